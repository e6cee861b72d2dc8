package com.meltarix.portal.android.inapppurchase

import com.meltarix.portal.android.inapppurchase.data.PricingPeriod

/**
 * Reads the ISO 8601 periods the Play Store gives for subscriptions (billing period "P1M",
 * free trial "P7D" ...).
 */
object PeriodHelper {

    private val ISO_PERIOD = Regex("^P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?$")

    /**
     * The billing period as one of the periods the screens can show: P1W, P4W, P1M, P3M, P6M and
     * P1Y (also written as days or months, e.g. P7D or P12M).
     *
     * @throws IllegalArgumentException for any other period
     */
    fun toPricingPeriod(isoPeriod: String): PricingPeriod {
        val (years, months, weeks, days) = parse(isoPeriod)
            ?: throw IllegalArgumentException("Not an ISO 8601 period: '$isoPeriod'")
        val totalMonths = years * 12 + months
        val totalDays = weeks * 7 + days
        return when {
            totalMonths == 0 && totalDays == 7 -> PricingPeriod.WEEK
            totalMonths == 0 && totalDays == 28 -> PricingPeriod.WEEKS_4
            totalDays == 0 && totalMonths == 1 -> PricingPeriod.MONTH
            totalDays == 0 && totalMonths == 3 -> PricingPeriod.MONTH_3
            totalDays == 0 && totalMonths == 6 -> PricingPeriod.MONTH_6
            totalDays == 0 && totalMonths == 12 -> PricingPeriod.YEAR
            else -> throw IllegalArgumentException("Unsupported billing period: '$isoPeriod'")
        }
    }

    /**
     * The length of a period in days (a month counted as 30 days, a year as 365); an empty or
     * unreadable period, as for products without a free trial, gives 0.
     */
    fun toDays(isoPeriod: String): Int {
        val (years, months, weeks, days) = parse(isoPeriod) ?: return 0
        return years * 365 + months * 30 + weeks * 7 + days
    }

    private fun parse(isoPeriod: String): List<Int>? {
        val match = ISO_PERIOD.matchEntire(isoPeriod.trim()) ?: return null
        if (match.groupValues.drop(1).all { it.isEmpty() }) return null
        return match.groupValues.drop(1).map { it.toIntOrNull() ?: 0 }
    }
}
