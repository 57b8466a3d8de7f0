// Stand-in for Umeng's MobclickAgent (com.umeng.analytics, not served by any registry): analytics events,
// which are sent nowhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }
}
