package com.fenvetix.ztk.ui.proxy

import android.widget.CompoundButton
import android.widget.Switch
import com.fenvetix.ztk.model.resp.CostWashBean

/**
 * A switch whose only disabled value is "open": it stays off, and turning it off toggles the value.
 */
class CheckedChangeOff(washBean: CostWashBean, checkBox: Switch) :
    CompoundButton.OnCheckedChangeListener by DayOnToggleListener(washBean, checkBox)
