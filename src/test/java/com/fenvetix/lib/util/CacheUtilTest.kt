/*
 * Checks CacheUtil over Robolectric's shared preferences. Values written before a second init are
 * read back by the new instance, absent keys return their typed defaults, and storing null removes
 * a key.
 */
package com.fenvetix.lib.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CacheUtilTest {

    @Test
    fun valuesSurviveARestart() {
        val app = RuntimeEnvironment.getApplication()
        CacheUtil.init(app)
        CacheUtil.getInstance().setProperty("accessToken", "at-1")
        // A Long stays a Long; the read below passes 0L as its default so that the value comes
        // back as a Long.
        CacheUtil.getInstance().setProperty("expireTime", 1_700_000_000_000L)
        CacheUtil.getInstance().setProperty("agreement", true)

        // A restart creates a new instance over the same preferences.
        CacheUtil.init(app)
        val cache = CacheUtil.getInstance()
        assertEquals("at-1", cache.getProperty("accessToken"))
        assertEquals("at-1", cache.getProperty<String>("accessToken"))
        assertEquals(1_700_000_000_000L, cache.getProperty("expireTime", 0L))
        assertTrue(cache.getProperty("agreement", false))
    }

    @Test
    fun defaultsWhenNothingStoredAndNullRemoves() {
        CacheUtil.init(RuntimeEnvironment.getApplication())
        val cache = CacheUtil.getInstance()
        // For an absent key, the untyped read returns empty text while the typed String read
        // returns null.
        assertEquals("", cache.getProperty("refreshToken"))
        assertNull(cache.getProperty<String>("refreshToken"))
        assertFalse(cache.getProperty("agreement", false))
        assertEquals(0L, cache.getProperty("sms_time", 0L))
        assertEquals("http://", cache.getProperty("localUrl", "http://"))

        cache.setProperty("refreshToken", "rt")
        // Storing null removes the earlier value, so the typed read returns null again.
        cache.setProperty("refreshToken", null)
        assertNull(cache.getProperty<String>("refreshToken"))
    }
}
