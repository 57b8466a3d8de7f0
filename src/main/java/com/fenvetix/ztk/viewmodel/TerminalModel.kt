/*
 * Observable holder of one POS bill update record; assignments notify bindings under id 28.
 */
package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable
import com.fenvetix.ztk.model.resp.PosBillUpdateBean

class TerminalModel : BaseObservable(){
    var posBillUpdateBean: PosBillUpdateBean? = null
        set(value) {
            field = value
            notifyPropertyChanged(28)
        }
}
