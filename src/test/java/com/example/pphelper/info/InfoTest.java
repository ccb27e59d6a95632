package com.example.pphelper.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.widget.ListView;

import com.example.pphelper.MainActivity;
import com.example.pphelper.R;
import com.example.pphelper.ShowInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class InfoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String content(int position) {
        StandInPhone.battery(context, 2, 50, 1, 4000, 300, "Li-ion");
        ListView list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.listInfo);
        return ShowInfo.rowText(list, position, R.id.txtListContent);
    }

    @Test
    public void camerasGiveOneSummaryEachAndTheStoredTextOutlivesThem() {
        StandInPhone.cameras(2);
        String cameras = content(4);
        assertEquals(2, cameras.split("摄像头").length - 1);
        assertTrue(cameras, cameras.contains("摄像头1\n") && cameras.contains("摄像头2\n"));

        String second = GetCameraInfo.GetCameraInfoById(context, 1);
        ShadowCamera.clearCameraInfo();
        assertEquals(second, GetCameraInfo.GetCameraInfoById(context, 1));
    }

    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        static boolean busy;

        @Implementation
        protected static Camera open(int id) {
            if (busy && id == 1) throw new RuntimeException("Fail to connect to camera service");
            return ShadowCamera.open(id);
        }
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void aCameraInUseShowsUndetectedAndIsTriedAgain() {
        StandInPhone.cameras(2);
        BusyCamera.busy = true;
        String cameras = content(4);
        assertTrue(cameras, cameras.contains("摄像头1\n最大") && cameras.contains("摄像头2\n无法检测！"));
        BusyCamera.busy = false;
        assertTrue(GetCameraInfo.GetCameraInfoById(context, 1).contains("摄像头2\n最大"));
    }

    @Test
    public void sensorsListOnlyThePresentOnesInTypeOrder() {
        assertEquals("", GetSensor.getDefineSensorAll(context));
        StandInPhone.sensor(context, Sensor.TYPE_LIGHT, "Light", "Vendor L");
        StandInPhone.sensor(context, Sensor.TYPE_ACCELEROMETER, "Accel", "Vendor A");
        assertEquals("加速度传感器: Accel\n环境光照传感器: Light\n", content(6));
        assertEquals("N/A", GetSensor.getDefineSensor(context, Sensor.TYPE_GYROSCOPE));
    }
}
