package com.fenvetix.ztk.ui.proxy

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.fenvetix.ztk.model.resp.CostWashBean

/**
 * Keeps compat checked. On a check, open swaps to close; any other value becomes open.
 */
class CostSwitchOnListener(private val bean: CostWashBean, private val compat: SwitchCompat) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (!isChecked) {
            compat.isChecked = true
            return
        }
        if (bean.open == bean.value) {
            bean.value = bean.close
        } else {
            bean.value = bean.open
        }
    }

}
