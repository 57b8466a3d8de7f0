/*
 * Robolectric tests for several app helpers: timestamp formatting, cache sizing and clearing, the
 * main-process check, QR bitmaps and the two-step province and city picker. Each test drives one
 * helper through the real application context or a built activity. It checks only what the helper
 * returns, leaves on disk or passes to its callback.
 */
package com.fenvetix.ztk.util

import android.app.AlertDialog
import android.graphics.Color
import android.os.Looper
import com.fenvetix.ztk.util.listener.CityCallback
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ZtkUtilTest {

    @Test
    fun timestampsBecomeDates() {
        val millis = 1_700_000_000_000L
        // The expected text uses the same pattern, default locale and time zone, so the test holds
        // wherever it runs.
        val expected = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(millis))
        assertEquals(expected, TimeUtil.timestamp2Date(millis.toString()))
        // Both null and the literal text "null" give an empty string.
        assertEquals("", TimeUtil.timestamp2Date(null))
        assertEquals("", TimeUtil.timestamp2Date("null"))
    }

    @Test
    fun cacheSizeAndClearing() {
        val app = RuntimeEnvironment.getApplication()
        // Both cache directories are emptied first, so the 0.00KB baseline holds whatever earlier
        // tests left there.
        app.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        app.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        assertEquals("0.00KB", CleanDataUtils.getTotalCacheSize(app))

        File(app.cacheDir, "a.bin").writeBytes(ByteArray(2048))
        File(app.cacheDir, "web").mkdirs()
        File(app.cacheDir, "web/b.bin").writeBytes(ByteArray(1024))
        // 2048 + 1024 = 3072 bytes, and 3072 / 1024 = 3.00KB. So files in subdirectories count
        // too, and the size is shown in KB with two decimals.
        assertEquals("3.00KB", CleanDataUtils.getTotalCacheSize(app))

        CleanDataUtils.clearAllCache(app)
        assertEquals("0.00KB", CleanDataUtils.getTotalCacheSize(app))
        // Clearing removes what the cache holds, but the cache directory itself must still exist
        // afterwards.
        assertTrue(app.cacheDir.exists())
    }

    @Test
    fun theAppRunsInItsMainProcess() {
        assertTrue(PushHelper.isMainProcess(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun qrCodes() {
        val bitmap = QRCodeUtil.createQRCodeBitmap("https://h5.example/register?code=A1", 210, 210)
        assertNotNull(bitmap)
        assertEquals(210, bitmap!!.width)
        val pixels = IntArray(210 * 210)
        bitmap.getPixels(pixels, 0, 210, 0, 0, 210, 210)
        // Both colours must appear, so the code is drawn in black modules on white.
        assertTrue(pixels.contains(Color.BLACK))
        assertTrue(pixels.contains(Color.WHITE))
        // Empty content gives null instead of a bitmap.
        assertNull(QRCodeUtil.createQRCodeBitmap("", 210, 210))
    }

    @Test
    fun cityPickerGivesProvinceAndCityCodes() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        var result: Triple<Int, Int, String>? = null
        DialogSelectorUtil.showCityPickView(activity, object : CityCallback {
            override fun onCityCallback(provinceCode: Int, cityCode: Int, cityName: String) {
                result = Triple(provinceCode, cityCode, cityName)
            }
        })
        // The picker first shows a list dialog of provinces. The test finds 广东省 by its adapter
        // item, not by a fixed position.
        val provinces = ShadowAlertDialog.getLatestAlertDialog()
        val provinceIndex = (0 until provinces.listView.adapter.count)
            .first { provinces.listView.adapter.getItem(it) == "广东省" }
        shadowOf(provinces).clickOnItem(provinceIndex)
        // Running the main looper lets the province click open the city dialog before the test
        // looks it up.
        shadowOf(Looper.getMainLooper()).idle()
        val cities: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        val cityIndex = (0 until cities.listView.adapter.count)
            .first { cities.listView.adapter.getItem(it) == "深圳市" }
        shadowOf(cities).clickOnItem(cityIndex)
        // The callback gets province code 440000, city code 440300 and the joined name 广东省深圳市.
        assertEquals(Triple(440000, 440300, "广东省深圳市"), result)
    }
}
