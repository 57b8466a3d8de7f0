package com.fenvetix.ztk.ui.proxy

import android.widget.CompoundButton
import com.fenvetix.ztk.model.resp.CostWashBean

/**
 * A switch with no disabled value: every change toggles the value between open and close.
 */
class CheckedChangeFallback(washBean: CostWashBean) :
    CompoundButton.OnCheckedChangeListener by WashBeanToggleListener(washBean)
