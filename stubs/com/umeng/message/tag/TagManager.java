// Stand-in for Umeng push's TagManager (com.umeng.message.tag): the device's push tags, which are
// registered nowhere.
package com.umeng.message.tag;

public class TagManager {
    public interface TCallBack {
        void onMessage(boolean isSuccess, Object result);
    }

    public void addTags(TCallBack callBack, String... tags) {
    }

    public void deleteTags(TCallBack callBack, String... tags) {
    }
}
