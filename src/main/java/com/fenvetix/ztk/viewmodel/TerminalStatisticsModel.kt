/*
 * Observable holder of POS total statistics; each assignment, even null, notifies id 29.
 */
package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable
import com.fenvetix.ztk.model.resp.PosTotalTotalBean

class TerminalStatisticsModel : BaseObservable() {
    var posTotalTotalBean: PosTotalTotalBean? = null
        set(value) {
            field = value
            notifyPropertyChanged(29)
        }
}
