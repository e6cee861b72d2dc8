/*
 * Builds a geo: URI that centres a map on the coordinates at zoom 17 and adds an encoded query
 * that labels the pin with a place name.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import android.net.Uri

object GeoIntentUriProvider {

    fun getGeoUri(locationData: LocationData): Uri {
        // A blank name falls back to the coordinate pair as the pin label.
        val placeName = if (locationData.locationName.isBlank()) {
            "${locationData.latitude}, ${locationData.longitude}"
        } else {
            locationData.locationName
        }
        return Uri.parse("geo:${locationData.latitude},${locationData.longitude}?q=${Uri.encode("${locationData.latitude},${locationData.longitude}($placeName)")}&z=17")
    }
}
