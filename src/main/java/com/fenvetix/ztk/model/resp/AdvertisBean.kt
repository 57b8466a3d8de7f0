/*
 * One carousel image entry with its name, link and image URL.
 */
package com.fenvetix.ztk.model.resp

import com.velrorio.base.model.BaseBean

/**
 * 图片轮播Bean
 */
class AdvertisBean : BaseBean() {
    var name: String = ""
    var link: String = ""
    var imageUrl: String = ""
}
