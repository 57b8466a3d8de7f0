/*
 * Fixes the behaviour of AmountUtil and RuleUtil: amounts get comma grouping and two decimals,
 * counts get no decimals, missing input shows zero, and mobile numbers are checked for their
 * shape.
 */
package com.fenvetix.lib.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AmountAndRuleUtilTest {

    @Test
    fun amountsWithSeparatorsHaveTwoDecimals() {
        assertEquals("1,234,567.50", AmountUtil.formatTosepara("1234567.5"))
        assertEquals("999.00", AmountUtil.formatTosepara("999"))
        // 1000.005 becomes 1,000.01, so the third decimal rounds up.
        assertEquals("1,000.01", AmountUtil.formatTosepara("1000.005"))
        assertEquals("-12,345.67", AmountUtil.formatTosepara("-12345.67"))
    }

    @Test
    fun missingAmountsShowAsZero() {
        assertEquals("0.00", AmountUtil.formatTosepara(null))
        assertEquals("0.00", AmountUtil.formatTosepara(""))
        // The literal string "null" counts as missing, just like null and the empty string.
        assertEquals("0.00", AmountUtil.formatAmount("null"))
        assertEquals("0", AmountUtil.formatToseparaWithoutFloat("null"))
    }

    @Test
    fun plainAmountsAndCounts() {
        assertEquals("1234.50", AmountUtil.formatAmount("1234.5"))
        assertEquals("0.10", AmountUtil.formatAmount("0.1"))
        assertEquals("12,345", AmountUtil.formatToseparaWithoutFloat("12345"))
    }

    @Test
    fun mobileNumbers() {
        // A valid number has 11 digits with 3 or 9 as the second digit; a second digit of 2, ten
        // or twelve digits, a letter or empty input all fail.
        assertTrue(RuleUtil.isPhone("13800138000"))
        assertTrue(RuleUtil.isPhone("19912345678"))
        assertFalse(RuleUtil.isPhone("12800138000"))
        assertFalse(RuleUtil.isPhone("1380013800"))
        assertFalse(RuleUtil.isPhone("138001380001"))
        assertFalse(RuleUtil.isPhone("1380013800a"))
        assertFalse(RuleUtil.isPhone(""))
    }
}
