/*
 * Callback receiving a chosen city as province code, city code and name.
 */
package com.fenvetix.ztk.util.listener

interface CityCallback {
    fun onCityCallback(provinceCode:Int,cityCode:Int,cityName:String)
}
