// Stand-in for Tencent X5's QbSdk (com.tencent.smtt.sdk, not served by any registry). There is no X5 core
// here: the X5 stand-in classes always run on the system android.webkit.WebView, which is what
// forceSysWebView asks for.
package com.tencent.smtt.sdk;

public class QbSdk {
    public static void forceSysWebView() {
    }
}
