package com.fenvetix.ztk.util

import java.util.regex.Pattern

/**
 * Fills the placeholders of a web URL. A placeholder is a name in angle brackets, e.g.
 * "https://h5.example/page?<TEMPORARY_TOKEN>&<CHANNEL_ID>", and is replaced by the map's value for
 * that name ("temporaryToken=abc"). Placeholders without a value are removed together with the '&'
 * that joined them.
 */
object PathUtil {
    private val PLACEHOLDER = Pattern.compile("<([A-Za-z0-9_]+)>")

    @JvmStatic
    fun parse(url: String?, map: Map<String, String>?): String {
        if (url == null) return ""
        val matcher = PLACEHOLDER.matcher(url)
        val sb = StringBuffer()
        while (matcher.find()) {
            val value = map?.get(matcher.group(1)) ?: ""
            matcher.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(value))
        }
        matcher.appendTail(sb)
        // Removing a placeholder can leave "&&", "?&" or a trailing '&'.
        return sb.toString()
            .replace(Regex("&{2,}"), "&")
            .replace("?&", "?")
            .replace(Regex("&(?=#|$)"), "")
    }
}
