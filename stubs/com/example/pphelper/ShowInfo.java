/*
 * The start under Robolectric (mvn -q test -Dtest=ShowInfo): sets up the stand-in phone, opens the
 * info screen and prints its rows. Named so that plain `mvn test` leaves it out.
 */
package com.example.pphelper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.pphelper.info.StandInPhone;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class ShowInfo {

    @Test
    public void show() {
        Context context = RuntimeEnvironment.getApplication();
        StandInPhone.battery(context, 2, 80, 2, 4200, 310, "Li-ion");
        StandInPhone.cameras(2);
        StandInPhone.sensor(context, Sensor.TYPE_ACCELEROMETER, "Stand-in accelerometer", "Stand-in Sensors");
        StandInPhone.sensor(context, Sensor.TYPE_LIGHT, "Stand-in light sensor", "Stand-in Sensors");
        StandInPhone.sensor(context, Sensor.TYPE_PROXIMITY, "Stand-in proximity sensor", "Stand-in Sensors");
        StandInPhone.storage(7_864_320, 3_145_728, 15_728_640, 9_437_184);
        StandInPhone.memory(context, 1_610_612_736L, 0x30002);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.listInfo);
        for (int position = 0; position < list.getCount(); position++) {
            print(list, position);
        }

        System.out.println("-- a new battery intent, then one second --");
        StandInPhone.battery(context, 2, 65, 0, 4100, 300, "Li-ion");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        print(list, 5);

        System.out.println("-- one GL frame drawn, then the screen opened anew --");
        StandInPhone.drawFrame(controller.get().gpuInfo, "Stand-in GPU", "Stand-in GPU Vendor", "OpenGL ES 3.2");
        controller.pause().stop().destroy();
        print(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.listInfo), 3);
    }

    /** The text of a row's view (title or content), as the screen shows it. */
    public static String rowText(ListView list, int position, int id) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void print(ListView list, int position) {
        System.out.println("[" + rowText(list, position, R.id.txtListTitle) + "]");
        System.out.println(rowText(list, position, R.id.txtListContent));
    }
}
