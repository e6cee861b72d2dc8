/*
 * Billing periods a Pricing can carry, each parcelled by constant name.
 */
package com.meltarix.portal.android.inapppurchase.data

enum class PricingPeriod {
    WEEK , WEEKS_4, MONTH, MONTH_3, MONTH_6, YEAR
}
