package com.meltarix.portal.android.inapppurchase.cocos.entities

/**
 * PlayStoreDetail class contains the details of the product fetched from the Play Store. The details
 * include the product title, description, price and subscription periods.
 */
data class PlayStoreDetail @JvmOverloads constructor(
    val productId: String,
    val description: String,
    val title: String,
    val price: String = "",
    val subscriptionPeriod: String = "",
    val freeTrialPeriod: String = "",
    val priceAmountMicros: Long = 0
)
