// Stand-in for Umeng push's PushAgent (com.umeng.message, not served by any registry at the API the code
// calls): push registration, aliases and tags that do nothing remote. register answers with a device token
// made here (one a process); enable and disable switch the delivery of messages to the service class and
// answer success.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.tag.TagManager;

import java.util.UUID;

public class PushAgent {
    private static PushAgent sInstance;

    private final TagManager mTagManager = new TagManager();
    private Class<?> mPushIntentServiceClass;
    private final String mDeviceToken = UUID.randomUUID().toString().replace("-", "");
    boolean mEnabled = true;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void onAppStart() {
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onSuccess(mDeviceToken);
    }

    public void enable(IUmengCallback callback) {
        mEnabled = true;
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        mEnabled = false;
        callback.onSuccess();
    }

    public Class<?> getPushIntentServiceClass() {
        return mPushIntentServiceClass;
    }

    public void setPushIntentServiceClass(Class<?> serviceClass) {
        mPushIntentServiceClass = serviceClass;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
    }

    public TagManager getTagManager() {
        return mTagManager;
    }
}
