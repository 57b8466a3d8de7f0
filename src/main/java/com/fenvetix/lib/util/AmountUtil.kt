package com.fenvetix.lib.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Formats amounts given as text. Empty, "null" or non-numeric text counts as zero.
 */
object AmountUtil {

    /**
     * Thousands separators and two decimals, e.g. "1234567.5" -> "1,234,567.50".
     */
    @JvmStatic
    fun formatTosepara(amount: String?): String {
        return DecimalFormat("#,##0.00").format(toDecimal(amount).setScale(2, RoundingMode.HALF_UP))
    }

    /**
     * Thousands separators and no decimals, e.g. "1234567" -> "1,234,567".
     */
    @JvmStatic
    fun formatToseparaWithoutFloat(amount: String?): String {
        return DecimalFormat("#,##0").format(toDecimal(amount).setScale(0, RoundingMode.HALF_UP))
    }

    /**
     * Two decimals without separators, e.g. "1234.5" -> "1234.50".
     */
    @JvmStatic
    fun formatAmount(amount: String?): String {
        return toDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString()
    }

    private fun toDecimal(amount: String?): BigDecimal {
        val text = amount?.trim()?.replace(",", "")
        if (text.isNullOrEmpty()) return BigDecimal.ZERO
        return try {
            BigDecimal(text)
        } catch (e: NumberFormatException) {
            BigDecimal.ZERO
        }
    }
}
