// Stand-in for Baidu push's PushManager (com.baidu.android.pushservice, not served by any registry): the
// push service, which does nothing remote, so there is nothing to stop.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
    public static void stopWork(Context context) {
    }
}
