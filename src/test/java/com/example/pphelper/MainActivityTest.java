package com.example.pphelper;

import static com.example.pphelper.ShowInfo.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.example.pphelper.info.AdapterItem;
import com.example.pphelper.info.StandInPhone;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String content(MainActivity activity, int position) {
        return rowText(activity.findViewById(R.id.listInfo), position, R.id.txtListContent);
    }

    private void battery(int level) {
        StandInPhone.battery(context, 2, level, 1, 4200, 305, "Li-ion");
    }

    @Test
    public void screenShowsSevenRowsFromThePhone() {
        battery(77);
        MainActivity activity = launch();
        String[] titles = context.getResources().getStringArray(R.array.Phoneinfo_content_title_string);
        assertEquals(7, titles.length);
        for (int position = 0; position < 7; position++) {
            assertEquals(titles[position],
                    rowText(activity.findViewById(R.id.listInfo), position, R.id.txtListTitle));
        }
        assertTrue(content(activity, 0).contains("机器型号：" + Build.MODEL));
        String battery = content(activity, 5);
        assertTrue(battery, battery.contains("当前电量：77%") && battery.contains("电池电压： 4.2V\n电池温度：30.5度"));
    }

    @Test
    public void batteryShowsTheWordsOfTheHighestHealthAndPlugValues() {
        StandInPhone.battery(context, 7, 50, 8, 4000, 300, "Li-ion");
        String battery = content(launch(), 5);
        assertTrue(battery, battery.contains("电池状态：温度过低") && battery.contains("充电状态： 底座充电"));
    }

    @Test
    public void storageRowShowsTheStandInSizesAndNaWhenUnmounted() {
        battery(50);
        StandInPhone.storage(1 << 20, 1 << 19, 1 << 18, 1 << 17);
        String storage = content(launch(), 2);
        assertTrue(storage, storage.contains("内部存储（可用/总量）：2.00GB/4.00GB"));
        assertTrue(storage, storage.contains("外部存储（可用/总量）：512.00MB/1.00GB"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertTrue(content(launch(), 2).contains("外部存储（可用/总量）：N/A/N/A"));
    }

    @Test
    public void batteryRowShowsANewLevelAfterOneSecond() {
        battery(40);
        MainActivity activity = launch();
        battery(41);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(content(activity, 5).contains("当前电量：41%"));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void updateLeavesARowOffScreenUntilItIsBoundAgain() {
        battery(40);
        MainActivity activity = launch();
        ListView list = activity.findViewById(R.id.listInfo);
        assertTrue(list.getLastVisiblePosition() < 5);
        battery(41);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.setSelection(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(activity, 5).contains("当前电量：41%"));
    }

    @Test
    public void displayTextCarriesTheGpuAfterOneDrawnFrame() {
        battery(50);
        StandInPhone.memory(context, 1 << 30, 0x30002);
        MainActivity activity = launch();
        StandInPhone.drawFrame(activity.gpuInfo, "Stand-in GPU", "Stand-in Vendor", "OpenGL ES 3.2");
        String display = new AdapterItem(activity).getContent(3);
        assertTrue(display, display.contains("显卡：Stand-in GPU\nOpenGL版本：3.2\n制造商：Stand-in Vendor"));
    }
}
