// Stand-in for Tencent Bugly's Beta (com.tencent.bugly.beta): the app-upgrade check, which does nothing
// remote, so no upgrade is ever found.
package com.tencent.bugly.beta;

public class Beta {
    public static boolean autoCheckUpgrade = true;

    public static void checkUpgrade() {
        checkUpgrade(true, false);
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
