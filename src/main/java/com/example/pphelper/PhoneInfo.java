package com.example.pphelper;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

/**
 * The phone's kernel, CPU, memory, storage and display readings. A value that can't be read is
 * "N/A".
 */
public class PhoneInfo {
    private static final String NA = "N/A";

    /** The kernel release, the third word of /proc/version. */
    public static String getKernelVersion() {
        String line = readFirstLine("/proc/version");
        String[] words = line == null ? new String[0] : line.trim().split("\\s+");
        return words.length > 2 ? words[2] : NA;
    }

    /** The chip ("Hardware"), else the "model name" of /proc/cpuinfo. */
    public static String getCpuName() {
        String hardware = findValue("/proc/cpuinfo", "Hardware");
        if (hardware != null) return hardware;
        String modelName = findValue("/proc/cpuinfo", "model name");
        return modelName != null ? modelName : NA;
    }

    /** The core ("Processor" of /proc/cpuinfo), else the os.arch property. */
    public static String getCpuModel() {
        String processor = findValue("/proc/cpuinfo", "Processor");
        return processor != null ? processor : System.getProperty("os.arch", NA);
    }

    /** How many cpuN folders /sys/devices/system/cpu holds. */
    public static String getCpuNumCores() {
        String[] names = new File("/sys/devices/system/cpu").list();
        if (names == null) return NA;
        int cores = 0;
        for (String name : names) {
            if (name.matches("cpu[0-9]+")) cores++;
        }
        return String.valueOf(cores);
    }

    /** The file holds kHz; returns MHz, such as "1512MHz". */
    public static String getCpuFreq(String path) {
        String line = readFirstLine(path);
        try {
            return line == null ? NA : Long.parseLong(line.trim()) / 1000 + "MHz";
        } catch (NumberFormatException e) {
            return NA;
        }
    }

    /** MemTotal of /proc/meminfo. */
    public static String getTotalMemory() {
        String memTotal = findValue("/proc/meminfo", "MemTotal");
        try {
            return memTotal == null ? NA : formatSize(Long.parseLong(memTotal.split("\\s+")[0]) * 1024);
        } catch (NumberFormatException e) {
            return NA;
        }
    }

    public static String getFreeMemory(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager(context).getMemoryInfo(memoryInfo);
        return formatSize(memoryInfo.availMem);
    }

    public static String getTotalInternalMemory() {
        return storageSize(Environment.getDataDirectory(), false);
    }

    public static String getFreeInternalMemory() {
        return storageSize(Environment.getDataDirectory(), true);
    }

    public static String getTotalSDMemory() {
        return sdMounted() ? storageSize(Environment.getExternalStorageDirectory(), false) : NA;
    }

    public static String getFreeSDMemory() {
        return sdMounted() ? storageSize(Environment.getExternalStorageDirectory(), true) : NA;
    }

    /** The diagonal in inches, one decimal, from the real display metrics. */
    public static String getScreenPhysicalSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) wm.getDefaultDisplay().getRealMetrics(dm);
        else wm.getDefaultDisplay().getMetrics(dm);
        double width = dm.widthPixels / dm.xdpi, height = dm.heightPixels / dm.ydpi;
        return String.format(Locale.US, "%.1f", Math.sqrt(width * width + height * height));
    }

    public static String getOpenGl(Context context) {
        return activityManager(context).getDeviceConfigurationInfo().getGlEsVersion();
    }

    private static ActivityManager activityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    private static boolean sdMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Block count, or available blocks, times block size, through StatFs's int getters. */
    private static String storageSize(File dir, boolean available) {
        try {
            StatFs stat = new StatFs(dir.getPath());
            long blocks = available ? stat.getAvailableBlocks() : stat.getBlockCount();
            return formatSize(blocks * stat.getBlockSize());
        } catch (IllegalArgumentException e) {
            return NA;
        }
    }

    /** Such as "3.62GB", or "512.00MB" below a gigabyte. */
    private static String formatSize(long bytes) {
        double mb = bytes / (1024.0 * 1024.0);
        return mb >= 1024 ? String.format(Locale.US, "%.2fGB", mb / 1024) : String.format(Locale.US, "%.2fMB", mb);
    }

    /** The value after the colon of the first line of the file whose key is exactly key. */
    private static String findValue(String path, String key) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(path));
            try {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    int colon = line.indexOf(':');
                    if (colon > 0 && line.substring(0, colon).trim().equals(key)) {
                        return line.substring(colon + 1).trim();
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            // unreadable: as if the key were missing
        }
        return null;
    }

    /** The file's first line, or null when it can't be read. */
    public static String readFirstLine(String path) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(path));
            try {
                return reader.readLine();
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
