package com.fenvetix.lib.util

import java.util.regex.Pattern

/**
 * Input rules.
 */
object RuleUtil {
    private val PHONE = Pattern.compile("^1[3-9]\\d{9}$")

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    @JvmStatic
    fun isPhone(phone: String?): Boolean {
        return phone != null && PHONE.matcher(phone).matches()
    }
}
