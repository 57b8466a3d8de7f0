/*
 * Groups profit-share settings under one key as a list of Values. Each entry describes one
 * setting: its value and original value, minimum and maximum, title, unit and an editable flag.
 */
package com.fenvetix.ztk.model.resp

import com.velrorio.base.model.BaseBean

/**
 * 分润信息
 */
class AllianceDefaultBean {
    class Values : BaseBean {
        var key: String= ""
        var value: String= ""
        var maxValue: String= ""
        var minValue: String= ""
        var title: String= ""
        var unit: String= ""

        //可编辑
        var editAble: Boolean = false
        val isEditAble: Boolean get() = editAble

        var field: String= ""

        var originValue: String = ""

        constructor(){}
        /**
         * Sets the base item type and the key; the other fields stay empty.
         */
        constructor(type:Int,key:String):super(){
            setItemType(type)
            this.key = key
        }

    }

    var key: String = ""
    var value: ArrayList<Values>? = null
}
