/*
 * Checking the button unchecks swDay, and unchecking it flips the bean's value between its open
 * and close values, so only a turn-off changes data.
 */
package com.fenvetix.ztk.ui.proxy

import android.widget.CompoundButton
import android.widget.Switch
import com.fenvetix.ztk.model.resp.CostWashBean

class DayOnToggleListener(private val washBean: CostWashBean, private val swDay: Switch) : CompoundButton.OnCheckedChangeListener  {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when {
            isChecked -> {
                swDay.isChecked = false
            }
            else -> {
                // A value equal to open becomes close; anything else, whether close or neither,
                // becomes open.
                if (washBean.open == washBean.value) {
                    washBean.value = washBean.close
                } else {
                    washBean.value = washBean.open
                }
            }
        }
    }

}
