/*
 * Holds a coordinate pair and a place name, which may be blank.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

data class LocationData(val latitude: Double, val longitude: Double, val locationName: String)
