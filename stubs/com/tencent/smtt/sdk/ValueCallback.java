// Stand-in for Tencent X5's ValueCallback (com.tencent.smtt.sdk, not served by any registry): receives the
// value a WebView asks for (e.g. the files picked for an upload).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
