package com.meltarix.portal.android.inapppurchase.ui

import com.android.billingclient.api.BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.DEVELOPER_ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_NOT_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_TIMEOUT
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED
import com.android.billingclient.api.BillingResult

/**
 * Maps a billing response code to its constant name for logs and tracking, e.g. ITEM_ALREADY_OWNED
 * gives "ITEM_ALREADY_OWNED".
 */
fun BillingResult.getReadableError(): String =
  when (this.responseCode) {
    FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
    SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
    OK -> "OK"
    USER_CANCELED -> "USER_CANCELED"
    SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
    BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
    ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
    DEVELOPER_ERROR -> "DEVELOPER_ERROR"
    ERROR -> "ERROR"
    ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
    ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
    SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
    else -> this.responseCode.toString()
  }
