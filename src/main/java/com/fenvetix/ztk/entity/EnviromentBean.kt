/*
 * One selectable environment entry: name, value and a checked flag.
 */
package com.fenvetix.ztk.entity

import com.velrorio.base.model.BaseBean

/**
 * 工作环境
 */
class EnviromentBean : BaseBean() {
    var name: String = ""
    var value: String = ""
    var checked = false
}
