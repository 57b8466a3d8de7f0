// Stand-in for Tencent X5's SslError (com.tencent.smtt.export.external.interfaces): the certificate error
// that android.webkit reports (android.net.http.SslError). Callers only pass it on.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
    int getPrimaryError();
}
