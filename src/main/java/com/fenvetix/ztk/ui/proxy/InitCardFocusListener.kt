/*
 * When the stepper's input gains focus, asks the fragment to scroll llCard so that field is
 * visible; losing focus does nothing.
 */
package com.fenvetix.ztk.ui.proxy

import android.view.View
import com.fenvetix.ztk.model.resp.CostWashBean

class InitCardFocusListener(private val adapter :InitCardAdapter<*>) : View.OnFocusChangeListener{
    override fun onFocusChange(v: View?, hasFocus: Boolean) {

        if (hasFocus) {
           adapter.fragment.autoScrollView(adapter.fragment.mBinding.llCard, v!!)
        }
    }
}
