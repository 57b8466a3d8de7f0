package com.fenvetix.ztk.ui.proxy

import android.view.View

/**
 * "修改"/"关闭" of the expansion footer: switches the rows in or out of edit mode, restoring the
 * loaded values.
 */
class ModifyClickListener(binder: ProxyExpandBinder) :
    View.OnClickListener by EditToggleClickListener(AnimEndAction(binder.fragment))
