package com.example.pphelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.pphelper.info.GetCpuUsageRate;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PhoneInfoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void cpuFreqReadsKilohertzAsMegahertzAndNaForAMissingFile() throws Exception {
        File freq = folder.newFile("scaling_cur_freq");
        Files.write(freq.toPath(), "1512000\n".getBytes());
        assertEquals("1512MHz", PhoneInfo.getCpuFreq(freq.getPath()));
        assertEquals("N/A", PhoneInfo.getCpuFreq(new File(folder.getRoot(), "missing").getPath()));
    }

    @Test
    public void cpuUsageStaysWithinZeroToHundred() {
        int first = GetCpuUsageRate.readUsage();
        long sum = 0;
        for (long i = 0; i < 50_000_000L; i++) sum += i ^ sum;
        int second = GetCpuUsageRate.readUsage();
        assertTrue(first + " " + second + " " + sum, first >= 0 && first <= 100 && second >= 0 && second <= 100);
    }
}
