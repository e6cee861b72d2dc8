/*
 * Publishes a LocationData built from coordinates and an optional UiGeo address, joining the
 * address parts into one place name. Because postValue is used, resolveLocationData can be called
 * from any thread, and observers get the value later on the main thread. If several values are
 * posted before that happens, only the last one is delivered.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import androidx.lifecycle.LiveData
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UiGeo

class LocationDataLiveData : LiveData<LocationData>() {

    fun resolveLocationData(latitude: Double, longitude: Double, uiGeo: UiGeo?) {
        postValue(
            LocationData(
                latitude = latitude,
                longitude = longitude,
                locationName = convertGeoDataToString(uiGeo)
            )
        )
    }

    private fun convertGeoDataToString(uiGeo: UiGeo?): String {
        return if (uiGeo != null) {
            val infos: MutableList<String> = mutableListOf()
            uiGeo.streetName?.let { infos.add(it) }
            uiGeo.suburbName?.let { infos.add(it) }
            uiGeo.cityName?.let { infos.add(it) }
            uiGeo.countyName?.let { infos.add(it) }
            uiGeo.stateName?.let { infos.add(it) }
            uiGeo.countryName?.let { infos.add(it) }

            // Only the non-null parts are joined, in order from street to country, so city and
            // country alone give "City, Country". A null UiGeo or no parts at all gives an empty
            // name.
            return if (infos.isNotEmpty()) {
                infos.joinToString(", ")
            } else {
                ""
            }
        } else {
            ""
        }
    }
}
