package com.fenvetix.ztk.ui.proxy

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.fenvetix.ztk.model.resp.CostWashBean

/**
 * Keeps compat checked, so the value stays open; the re-check after an uncheck sets open again.
 */
class CostSwitchOnListener(private val bean: CostWashBean, private val compat: SwitchCompat) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (!isChecked) {
            compat.isChecked = true
            return
        }
        bean.value = bean.open
    }

}
