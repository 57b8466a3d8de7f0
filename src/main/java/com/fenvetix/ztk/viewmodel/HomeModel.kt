/*
 * Observable holder for home-screen base data; every assignment, null included, notifies bindings
 * under id 11.
 */
package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable
import com.fenvetix.ztk.model.resp.HomeAgentBaseBean

/**
 * 首页
 */
class HomeModel : BaseObservable() {

    /**
     * 首页公共数据
     */
    var homeAgentBaseBean : HomeAgentBaseBean? = null
        set(value) {
            field = value
            notifyPropertyChanged(11)
        }
}
