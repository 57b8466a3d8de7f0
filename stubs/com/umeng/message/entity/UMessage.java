// Stand-in for Umeng push's UMessage (com.umeng.message.entity): a push message read from its JSON
// {"body": {"title", "text", "url", "after_open", "activity"}, "extra": {key: value}} (the body fields are
// also read from the top level when there is no "body").
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public String title;
    public String text;
    public String url;
    public String after_open;
    public String activity;
    public Map<String, String> extra;

    public UMessage(JSONObject json) {
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = json;
        }
        title = body.optString("title");
        text = body.optString("text");
        url = body.optString("url");
        after_open = body.optString("after_open");
        activity = body.optString("activity");
        JSONObject extraJson = json.optJSONObject("extra");
        if (extraJson != null) {
            extra = new HashMap<>();
            Iterator<String> keys = extraJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, extraJson.optString(key));
            }
        }
    }
}
