// Stand-in for XXPermissions 6.x's OnPermission (com.hjq.permissions, not served by any registry): the
// result of XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** granted: the permissions held; isAll: every requested permission is held. */
    void hasPermission(List<String> granted, boolean isAll);

    /** denied: the permissions refused; quick: the system will not ask again (don't-ask-again). */
    void noPermission(List<String> denied, boolean quick);
}
