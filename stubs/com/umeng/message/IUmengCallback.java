// Stand-in for Umeng push's IUmengCallback (com.umeng.message): the answer to PushAgent.enable and disable.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String errorCode, String errorDesc);
}
