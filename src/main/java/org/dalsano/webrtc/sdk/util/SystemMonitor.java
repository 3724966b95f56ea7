/*
 * Reports CPU and memory use as integer percentages, for the whole device and for the current
 * process. On Android O and later, the CPU getters only drain queues that sampleTopCpuUsage fills
 * by parsing one run of top, so values appear only after it runs. On older versions, the getters
 * compute the change since the previous call from /proc/stat and the process stat file. The open
 * files and previous counters are static fields shared by all callers, and both CPU paths read
 * through one /proc/stat handle.
 */
package org.dalsano.webrtc.sdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.Queue;

public class SystemMonitor {

    /**
     * Opened on first use and kept open; each read seeks back to 0 so the current contents are
     * read again.
     */
    public static RandomAccessFile statFile = null;
    public static RandomAccessFile processStatFile = null;
    public static RandomAccessFile memInfoFile = null;
    /**
     * Counters from the previous compute call; they stay null until the first call stores them,
     * which is why that call returns 0.
     */
    public static Long prevTotalCpuTime;
    public static Long prevProcessCpuTime;
    public static Long prevTotalJiffies;
    public static Long prevIdleJiffies;
    /**
     * Filled by sampleTopCpuUsage and drained one value per poll, oldest first.
     */
    public static Queue<Integer> processCpuUsageQueue = new LinkedList<>();
    public static Queue<Integer> systemCpuUsageQueue = new LinkedList<>();
    /**
     * MemTotal in bytes; 0 means not yet read, so a failed read is retried on the next
     * getMemoryUsage.
     */
    public static long cachedTotalMemory = 0;

    /**
     * Going through Double.toString gives BigDecimal each double's short decimal form, which is
     * then rounded half up to scale digits; for example, 1 divided by 3 at scale 2 gives 0.33.
     */
    public static double divideScaled(double dividend, double divisor, int scale) {
        if (scale<0){
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(dividend));
        BigDecimal b2 = new BigDecimal(Double.toString(divisor));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static int getProcessCpuUsage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return pollProcessCpuUsage();
        }
        return computeProcessCpuUsage();
    }

    /**
     * Returns 0 when nothing is queued; each call removes the value it returns, so separate
     * callers get different samples.
     */
    public static int pollProcessCpuUsage() {
        if (processCpuUsageQueue == null || processCpuUsageQueue.size() <= 0) {
            return 0;
        }
        try {
            int result = processCpuUsageQueue.poll();
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * The cpu line of /proc/stat has two spaces after its label, so splitting on one space leaves
     * an empty token at index 1; that is why summing starts at index 2. Indexes 13 and 14 of the
     * process line are utime and stime. For example, if the total grew by 400 ticks and the
     * process by 60, the result is 60*100/400 = 15.
     */
    public static int computeProcessCpuUsage() {
        try {
            if (statFile == null) statFile = new RandomAccessFile("/proc/stat", "r");
            if (processStatFile == null) { processStatFile = new RandomAccessFile("/proc/" + android.os.Process.myPid() + "/stat", "r"); }
            if (statFile == null || processStatFile == null) return 0;
            statFile.seek(0);
            processStatFile.seek(0);
            String line = statFile.readLine();
            String processLine = processStatFile.readLine();
            if (line == null || line.isEmpty() || processLine == null || processLine.isEmpty()) return 0;
            String[] tokens = line.split(" ");
            String[] processTokens = processLine.split(" ");
            long cpuTime = 0;
            for (int i = 2; i < tokens.length; i++) {
                try {
                    cpuTime += Long.parseLong(tokens[i]);
                } catch (NumberFormatException ex) {
                    return 0;
                }
            }
            long utime = 0;
            long stime = 0;
            try {
                if (processTokens.length >= 14) {
                    utime = Long.parseLong(processTokens[13]);
                    stime = Long.parseLong(processTokens[14]);
                }
            } catch (NumberFormatException ex) { return 0; }
            long processCpuTime = utime + stime;
            if (prevTotalCpuTime == null && prevProcessCpuTime == null) {
                prevTotalCpuTime = cpuTime;
                prevProcessCpuTime = processCpuTime;
                return 0;
            }
            int cpuUsage = 0;
            // If no ticks have elapsed, the division is skipped and the result stays 0.
            if (cpuTime - prevTotalCpuTime > 0) {
                cpuUsage = (int) ((processCpuTime - prevProcessCpuTime) * 100 / (cpuTime - prevTotalCpuTime));
            }
            prevTotalCpuTime = cpuTime;
            prevProcessCpuTime = processCpuTime;
            return cpuUsage;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * If no ActivityManager is returned, the unfilled MemoryInfo reports 0 available.
     */
    public static long getAvailableMemory(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            if(am != null){ am.getMemoryInfo(mi); }
            return mi.availMem;
        }catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the used share, truncated. With 4,000,000,000 bytes total and 1,000,000,000
     * available, the result is 75; it is 0 while the total is unknown.
     */
    public static int getMemoryUsage(Context context) {
        if (context == null) return 0;
        long availMemory = getAvailableMemory(context);
        if (cachedTotalMemory == 0) { cachedTotalMemory = getTotalMemory(); }
        long totalMemory = cachedTotalMemory;
        double usedMemory = 0;
        if (0 != totalMemory) {
            usedMemory = divideScaled((totalMemory - availMemory) * 100L,totalMemory,2);
        }
        return (int)usedMemory;
    }

    /**
     * Reads only the first line, expected as MemTotal followed by kilobytes. Stripping non-digits
     * leaves that number, which is then multiplied by 1024, so 3867000 gives 3,959,808,000 bytes;
     * any failure leaves 0.
     */
    public static long getTotalMemory(){
        long totalMemory = 0;
        try {
            if(memInfoFile == null){
                memInfoFile = new RandomAccessFile("/proc/meminfo", "r");
                if(memInfoFile == null) return 0;
            }else{
                memInfoFile.seek(0);
            }
            String firstLine = memInfoFile.readLine();
            int index = firstLine.indexOf("MemTotal:");
            if (index < 0) return 0;
            firstLine = firstLine.substring(index);
            firstLine = firstLine.replaceAll("\\D+", "");
            totalMemory = Integer.parseInt(firstLine);
        }catch (Exception e){
            e.printStackTrace();
        }
        return totalMemory*1024L;
    }

    public static int getSystemCpuUsage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return pollSystemCpuUsage();
        }
        return computeSystemCpuUsage();
    }

    public static int pollSystemCpuUsage() {
        if (systemCpuUsageQueue == null || systemCpuUsageQueue.size() <= 0) {
            return 0;
        }
        return systemCpuUsageQueue.poll();
    }

    /**
     * Tokens 2 to 8 are the user through softirq jiffies, and token 5 is idle. If the total goes
     * from 1000 to 1100 while idle goes from 800 to 860, busy rises from 200 to 240, so the result
     * is 40*100/100 = 40.
     */
    public static int computeSystemCpuUsage() {
        try {
            if (statFile == null) { statFile = new RandomAccessFile("/proc/stat", "r"); }
            if(statFile == null) { return 0; }
            statFile.seek(0);
            String line = statFile.readLine();
            if (line == null || line.isEmpty()) return 0;
            String[] tokens = line.split(" ");
            if (tokens.length < 9) return 0;
            Long jiffies = Long.parseLong(tokens[2]) + Long.parseLong(tokens[3])
                    + Long.parseLong(tokens[4]) + Long.parseLong(tokens[5])
                    + Long.parseLong(tokens[6]) + Long.parseLong(tokens[7])
                    + Long.parseLong(tokens[8]);
            Long idle = Long.parseLong(tokens[5]);
            if (prevTotalJiffies == null && prevIdleJiffies == null) {
                prevTotalJiffies = jiffies;
                prevIdleJiffies = idle;
                return 0;
            }
            int cpuUsage = 0;
            if (jiffies - prevTotalJiffies > 0) {
                cpuUsage = (int) ((jiffies - idle - (prevTotalJiffies - prevIdleJiffies)) * 100 / (jiffies - prevTotalJiffies));
            }
            prevTotalJiffies = jiffies;
            prevIdleJiffies = idle;
            return cpuUsage;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Treats a line mentioning CPU as the header and returns the index of its first
     * whitespace-separated token containing CPU; PID USER PR NI VIRT RES SHR S %CPU gives 8.
     */
    public static int findCpuColumnIndex(String topOutputWithTitles) {
        if (!topOutputWithTitles.contains("CPU")) return -1;
        String[] tokens = topOutputWithTitles.split("\\s+");
        for (int i = 0; i < tokens.length; ++i) {
            if (tokens[i].contains("CPU")) return i;
        }
        return -1;
    }

    /**
     * Runs top once and reads it line by line. The latest header sets the CPU column, rows before
     * any header are skipped, and every later row's CPU value is summed and then divided by the
     * core count.
     */
    public static void sampleTopCpuUsage() {
        Process p = null;

        try {
            p = Runtime.getRuntime().exec("top -n 1");

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            int processCpuUsage = 0;
            int columnIndex = -1;
            float totalCpuUsage = 0;
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if (TextUtils.isEmpty(line)) {
                    Thread.sleep(1);
                    continue;
                }
                int tempColumnIndex = findCpuColumnIndex(line);
                if (tempColumnIndex != -1) {
                    columnIndex = tempColumnIndex;
                    Thread.sleep(1);
                    continue;
                }
                if (columnIndex == -1) {
                    Thread.sleep(1);
                    continue;
                }

                String[] tokens = line.split("\\s+");
                if (tokens.length <= columnIndex) {
                    Thread.sleep(1);
                    continue;
                }
                String cpuStr = tokens[columnIndex];
                if (cpuStr.endsWith("%")) {
                    cpuStr = cpuStr.substring(0, cpuStr.lastIndexOf("%"));
                }
                // Rows starting with this process id give the process value, divided by the core
                // count. Once a nonzero value has been queued, later matches are ignored.
                if (line.startsWith("" + android.os.Process.myPid()) && processCpuUsage == 0) {
                    float processCpuEventUsage = Float.parseFloat(cpuStr);
                    // On multi-core devices the reported usage is summed over all cores and may exceed 100
                    processCpuUsage = Math.round(processCpuEventUsage / Runtime.getRuntime().availableProcessors());
                    processCpuUsageQueue.offer(processCpuUsage);
                }
                float cpu = 0;
                try {
                    cpu = Float.parseFloat(cpuStr);
                } catch (NumberFormatException ignored) {
                }

                totalCpuUsage += cpu;
            }
            // For example, rows summing to 240 on 8 cores give 30.
            int cpuUsage = Math.round(totalCpuUsage / Runtime.getRuntime().availableProcessors());
            systemCpuUsageQueue.offer(cpuUsage);
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (p != null) p.destroy();
        }
    }
}
