/*
 * Observable holder of partner base info and a nullable invoice integer defaulting to 0, each with
 * its own binding id.
 */
package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable
import com.fenvetix.ztk.model.resp.PartnerBaseInfoBean

class ProxyModel : BaseObservable() {
    var partnerBaseModel: PartnerBaseInfoBean? = null
        set(value) {
            field = value
            notifyPropertyChanged(24)
        }

    var invoice: Int? = 0
        set(value) {
            field = value
            notifyPropertyChanged(17)
        }
}
