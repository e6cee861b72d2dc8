/*
 * Geographic levels, each carrying a fixed string value, such as countryId for COUNTRY.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

enum class GeoLocationType (val value: String) {
    COUNTRY("countryId"),
    STATE("stateId"),
    COUNTY("countyId"),
    CITY("cityId"),
    SUBURB("suburbId"),
    STREET("streetId"),
    ISLAND("islandId")
}
