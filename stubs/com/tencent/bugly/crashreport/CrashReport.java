// Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly.crashreport): crash reporting that does
// nothing remote.
package com.tencent.bugly.crashreport;

public class CrashReport {
    public static void setUserId(String userId) {
    }
}
