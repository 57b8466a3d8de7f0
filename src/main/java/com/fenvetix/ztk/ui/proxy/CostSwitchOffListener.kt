package com.fenvetix.ztk.ui.proxy

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.fenvetix.ztk.model.resp.CostWashBean

/**
 * Keeps compat unchecked, so the value stays close; the uncheck after a check sets close again.
 */
class CostSwitchOffListener(private val bean: CostWashBean, private val compat: SwitchCompat) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            compat.isChecked = false
            return
        }
        bean.value = bean.close
    }

}
