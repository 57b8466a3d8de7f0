/*
 * Checks that PathUtil.parse fills each <NAME> placeholder in a URL with the map's value for NAME.
 * A placeholder with no value is dropped together with the "&" that joins it, and a null URL gives
 * "".
 */
package com.fenvetix.ztk.util

import org.junit.Assert.assertEquals
import org.junit.Test

class PathUtilTest {

    @Test
    fun placeholdersAreFilledFromTheMap() {
        val map = mapOf(
            "TEMPORARY_TOKEN" to "temporaryToken=abc",
            "CHANNEL_ID" to "channelId=ZTK_APP",
            "CLIENT_VERSION" to "clientVersion=1.0.4"
        )
        assertEquals(
            "https://h5.example/page?temporaryToken=abc&channelId=ZTK_APP&clientVersion=1.0.4",
            PathUtil.parse("https://h5.example/page?<TEMPORARY_TOKEN>&<CHANNEL_ID>&<CLIENT_VERSION>", map)
        )
    }

    @Test
    fun placeholdersWithoutValueAreRemoved() {
        // Without TEMPORARY_TOKEN, "?<TEMPORARY_TOKEN>&<CHANNEL_ID>" loses both that placeholder
        // and the "&" after it, which leaves one clean query parameter.
        assertEquals(
            "https://h5.example/page?channelId=ZTK_APP",
            PathUtil.parse("https://h5.example/page?<TEMPORARY_TOKEN>&<CHANNEL_ID>", mapOf("CHANNEL_ID" to "channelId=ZTK_APP"))
        )
        // A null map removes every placeholder. Here the "&" before it goes too, so the existing
        // "a=1" is left on its own.
        assertEquals("https://h5.example/page?a=1", PathUtil.parse("https://h5.example/page?a=1&<TEMPORARY_TOKEN>", null))
        assertEquals("https://h5.example/plain", PathUtil.parse("https://h5.example/plain", null))
        assertEquals("", PathUtil.parse(null, null))
    }
}
