/*
 * Refuses to let the switch be turned off; each time it is turned on, the bean's value flips
 * between its open and close values.
 */
package com.fenvetix.ztk.ui.proxy

import android.widget.CompoundButton
import android.widget.Switch
import com.fenvetix.ztk.model.resp.CostWashBean

class DayOffToggleListener(private val washBean: CostWashBean ,private val swDay: Switch) : CompoundButton.OnCheckedChangeListener  {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (!isChecked) {
            swDay.isChecked = true
            return
        }
        // A value that matches neither open nor close becomes open.
        if (washBean.open == washBean.value) {
            washBean.value = washBean.close
        } else {
            washBean.value = washBean.open
        }
    }
}
