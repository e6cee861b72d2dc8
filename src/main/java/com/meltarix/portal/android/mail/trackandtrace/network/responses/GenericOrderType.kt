/*
 * String constants for the order type, compared against GenericOrderResponse.type; the annotation
 * itself exists only at compile time.
 */
package com.meltarix.portal.android.mail.trackandtrace.network.responses

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class GenericOrderType {
    companion object {
        const val MAIL = "mail"
        const val SHIPMENT = "shipment"
        const val ORDER = "order"
    }
}
