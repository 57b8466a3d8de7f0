package com.fenvetix.ztk.model.resp

import app.lib.core.bean.BaseBean

/**
 * 图片轮播Bean
 */
class AdvertisBean : BaseBean() {
    /**
     * All fields default to empty strings, never null.
     */
    var name: String = ""
    var link: String = ""
    var imageUrl: String = ""
}
