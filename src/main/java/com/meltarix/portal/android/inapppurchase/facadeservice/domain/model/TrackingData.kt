/*
 * Wraps tracking string pairs in a private property; equality still compares the map.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

data class TrackingData(private val tracking: Map<String, String>)
