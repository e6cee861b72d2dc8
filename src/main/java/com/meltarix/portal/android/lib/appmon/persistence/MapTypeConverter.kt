/*
 * Serializes string-keyed maps to JSON text and parses them back with one shared Jackson mapper. A
 * null map becomes an empty string.
 */
package com.meltarix.portal.android.lib.appmon.persistence

import androidx.annotation.Keep
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import kotlin.jvm.JvmStatic

/**
 * Map( Primitive, Primitive)
 * Converts "stringMap" to "String" and back from "String" to "stringMap"
 */
@Keep
object MapTypeConverter {
    /**
     * Registering the Kotlin module lets Jackson handle Kotlin types.
     */
    private val objectMapper = ObjectMapper().registerKotlinModule()

    @JvmStatic
    fun stringToStringStringMap(value: String): Map<String, String> =
        objectMapper.readValue(value, object : TypeReference<Map<String, String>>() {})

    /**
     * The anonymous TypeReference keeps the generic value type, so the values are read as Long and
     * not Integer.
     */
    @JvmStatic
    fun stringToStringLongMap(value: String): Map<String, Long> =
        objectMapper.readValue(value, object : TypeReference<Map<String, Long>>() {})

    @JvmStatic
    fun stringStringMapToString(map: Map<String, String>?): String =
        map?.let { objectMapper.writeValueAsString(it) } ?: ""

    @JvmStatic
    fun stringLongMapToString(map: Map<String, Long>?): String =
        map?.let { objectMapper.writeValueAsString(it) } ?: ""
}
