/*
 * Flips data.value between data.open and data.close on every check change and ignores isChecked.
 * Any value that is not data.open becomes data.open.
 */
package com.fenvetix.ztk.ui.proxy

import android.widget.CompoundButton

import com.fenvetix.ztk.model.resp.CostWashBean

class CostSwitchListener(private val data: CostWashBean) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        data.value = if (data.open == data.value) {
            data.close
        }else{
            data.open
        }

    }
}
