/*
 * Mutable campaign and variant pair; either field can be reassigned after construction.
 */
package com.meltarix.portal.android.inapppurchase.persistence.entities

data class TrackingInfo(
    var campaign: String,
    var variant: String
)
