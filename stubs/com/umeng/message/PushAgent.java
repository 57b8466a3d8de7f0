// Stand-in for Umeng push's PushAgent (com.umeng.message, not served by any registry at the API the code
// calls): push registration, aliases and tags that do nothing remote. Nothing registers, so the register
// callback is not called and no message arrives; the service class that would receive messages is kept.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.tag.TagManager;

public class PushAgent {
    private static PushAgent sInstance;

    private final TagManager mTagManager = new TagManager();
    private Class<?> mPushIntentServiceClass;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void onAppStart() {
    }

    public void register(IUmengRegisterCallback callback) {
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
