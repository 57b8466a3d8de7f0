// Stand-in for Tencent X5's ConsoleMessage (com.tencent.smtt.export.external.interfaces, not served by any
// registry): a console message of the page, handed on from android.webkit.
package com.tencent.smtt.export.external.interfaces;

public interface ConsoleMessage {
    String message();
}
