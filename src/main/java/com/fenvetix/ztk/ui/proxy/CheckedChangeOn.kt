package com.fenvetix.ztk.ui.proxy

import android.widget.CompoundButton
import android.widget.Switch
import com.fenvetix.ztk.model.resp.CostWashBean

/**
 * A switch whose only disabled value is "close": it stays on, and turning it on toggles the value.
 */
class CheckedChangeOn(washBean: CostWashBean, checkBox: Switch) :
    CompoundButton.OnCheckedChangeListener by DayOffToggleListener(washBean, checkBox)
