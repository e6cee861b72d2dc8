/*
 * Serializes a fixed PCLDisplayFilter to a JSON string with a Jackson mapper that has Kotlin
 * support, and hands it to the PCL library through LocalPclDisplayFilterProvider.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl.local

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.android.pcl.local.LocalPclDisplayFilterProvider
import com.meltarix.portal.android.lib.json.SafeObjectMapper
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilter

class GenericDisplayFilterProvider(
        private val displayFilter: PCLDisplayFilter
) : LocalPclDisplayFilterProvider {

    private val objectMapper: ObjectMapper = SafeObjectMapper().registerKotlinModule()

    /**
     * Serializes again on every call, so the JSON matches the filter object's state at the moment
     * it is requested.
     */
    override fun getDisplayFilterJson(): String = objectMapper.writeValueAsString(displayFilter)
}
