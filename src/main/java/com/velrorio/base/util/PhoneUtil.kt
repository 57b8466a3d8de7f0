/*
 * Phone number formatters for display: mask hides the middle four characters, and formatPhoneNo
 * removes spaces and groups an 11-digit number as 3-4-4.
 */
package com.velrorio.base.util

object PhoneUtil {

    /** 13812345678 -> 138****5678; numbers shorter than 11 digits are returned as they are. */
    @JvmStatic
    fun mask(phone: String): String {
        if (phone.length < 11) return phone
        // A longer string also keeps only its first three and last four characters; for example,
        // 12 digits lose five.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length - 4)
    }

    /** 13812345678 -> 138 1234 5678; null gives "". */
    @JvmStatic
    fun formatPhoneNo(phone: String?): String {
        if (phone == null) return ""
        val digits = phone.replace(" ", "")
        // Other lengths come back with their spaces removed but not grouped.
        if (digits.length != 11) return digits
        return digits.substring(0, 3) + " " + digits.substring(3, 7) + " " + digits.substring(7)
    }
}
