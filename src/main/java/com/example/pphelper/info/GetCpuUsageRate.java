package com.example.pphelper.info;

import com.example.pphelper.PhoneInfo;

/**
 * The CPU's busy share, from the first "cpu" line of /proc/stat, measured between two calls.
 */
public class GetCpuUsageRate {
    private static long lastBusy, lastTotal;

    /**
     * Returns the busy share in whole percent since the previous call (the first call: since
     * boot), or 0 when /proc/stat can't be read.
     */
    public static int readUsage() {
        String line = PhoneInfo.readFirstLine("/proc/stat");
        if (line == null) return 0;
        String[] fields = line.trim().split("\\s+");
        // cpu user nice system idle iowait irq softirq steal: idle and iowait are the idle time.
        long busy = 0, idle = 0;
        for (int i = 1; i <= 8 && i < fields.length; i++) {
            long ticks = Long.parseLong(fields[i]);
            if (i == 4 || i == 5) idle += ticks;
            else busy += ticks;
        }
        long busyDelta = busy - lastBusy, totalDelta = busy + idle - lastTotal;
        lastBusy = busy;
        lastTotal = busy + idle;
        if (totalDelta <= 0) return 0;
        return (int) Math.min(100, 100 * busyDelta / totalDelta);
    }
}
