// Stand-in for Tencent X5's GeolocationPermissionsCallback (com.tencent.smtt.export.external.interfaces):
// the answer to a page's location request, handed on to android.webkit's GeolocationPermissions.Callback.
package com.tencent.smtt.export.external.interfaces;

public interface GeolocationPermissionsCallback {
    void invoke(String origin, boolean allow, boolean retain);
}
