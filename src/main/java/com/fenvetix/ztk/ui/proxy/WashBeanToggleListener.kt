/*
 * Flips the bean's value between its open and close values on every change, whatever the new
 * checked state is.
 */
package com.fenvetix.ztk.ui.proxy

import android.widget.CompoundButton
import com.fenvetix.ztk.model.resp.CostWashBean

class WashBeanToggleListener(private val washBean: CostWashBean ) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (washBean.open == washBean.value) {
            washBean.value = washBean.close
        } else {
            washBean.value = washBean.open
        }
    }
}
