/*
 * Serializes one fixed PCLDisplayFilter to a JSON string whenever asked. A single Jackson
 * ObjectMapper is set up once in init with the Kotlin module, and it ignores unknown properties
 * when reading JSON.
 */
package com.meltarix.portal.pcl.local

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.meltarix.android.pcl.local.LocalPclDisplayFilterProvider
import com.meltarix.portal.pcl.PCLDisplayFilter

class GenericDisplayFilterProvider(private val displayFilter: PCLDisplayFilter) :
    LocalPclDisplayFilterProvider {

    private val objectMapper = ObjectMapper()

    init {
        // This setting only affects reading JSON; this class only writes.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        objectMapper.registerModule(KotlinModule())
    }

    override fun getDisplayFilterJson(): String =
        objectMapper.writeValueAsString(displayFilter)
}
