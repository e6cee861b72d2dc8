/*
 * Optional details sent with each in-app-purchase tracking action; every field defaults to null
 * when unknown.
 */
package com.meltarix.portal.android.inapppurchase.tracking

data class ExtendedTrackingInfo(
    val campaign: String? = null,
    val variant: String? = null,
    val totalPages: Int? = null,
    val selectedPage: Int? = null,
    val productId: String? = null,
    val errorType: String? = null,
)
