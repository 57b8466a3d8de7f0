/*
 * Lets the user pick a province and then one of its cities from two chained system list dialogs,
 * built from the bundled city.json. The callback is called only after a city is chosen. Closing
 * either dialog leaves it uncalled.
 */
package com.fenvetix.ztk.util

import android.app.AlertDialog
import android.content.Context

import com.fenvetix.ztk.R
import com.fenvetix.ztk.util.listener.CityCallback

import org.json.JSONArray

object DialogSelectorUtil {

    /**
     * Picks a province, then one of its cities, from res/raw/city.json (administrative division
     * codes). The callback gets both codes and the address "<province><city>".
     */
    @JvmStatic
    fun showCityPickView(context: Context, callback: CityCallback) {
        // The whole file is read and parsed on every call, on the calling thread.
        val provinces = context.resources.openRawResource(R.raw.city).bufferedReader(Charsets.UTF_8).use {
            JSONArray(it.readText())
        }
        // Names keep file order, so the tapped index p is also the province's index in the array.
        val provinceNames = Array(provinces.length()) { provinces.getJSONObject(it).getString("name") }
        AlertDialog.Builder(context)
            .setTitle("选择省份")
            .setItems(provinceNames) { _, p ->
                val province = provinces.getJSONObject(p)
                // The city dialog is built from the province that was tapped, in the same way as
                // the province dialog.
                val cities = province.getJSONArray("cities")
                val cityNames = Array(cities.length()) { cities.getJSONObject(it).getString("name") }
                AlertDialog.Builder(context)
                    .setTitle("选择城市")
                    .setItems(cityNames) { _, c ->
                        val city = cities.getJSONObject(c)
                        callback.onCityCallback(
                            province.getInt("code"),
                            city.getInt("code"),
                            province.getString("name") + city.getString("name")
                        )
                    }
                    .show()
            }
            .show()
    }
}
