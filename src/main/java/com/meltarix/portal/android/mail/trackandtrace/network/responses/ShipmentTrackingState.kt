package com.meltarix.portal.android.mail.trackandtrace.network.responses

/**
 * Marks a String holding a shipment's tracking state as the service sends it. Source retention:
 * only lint looks at it, at run time any value can arrive.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class ShipmentTrackingState
