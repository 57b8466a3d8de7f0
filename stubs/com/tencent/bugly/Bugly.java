// Stand-in for Tencent Bugly's Bugly (com.tencent.bugly; the served crashreport_upgrade uploads crash
// reports and checks for upgrades on Tencent's servers): a crash-report and upgrade service that does
// nothing remote.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
    }

    public static void setAppChannel(Context context, String channel) {
    }
}
