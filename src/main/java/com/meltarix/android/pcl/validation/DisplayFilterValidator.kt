/*
 * Parses a JSON string into an instance of the given class with Jackson and passes that value,
 * with a display count and tag, to a subclass check. Null input and parse failures are logged
 * where relevant and yield false.
 */
package com.meltarix.android.pcl.validation

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.exc.UnrecognizedPropertyException
import com.fasterxml.jackson.module.kotlin.KotlinModule
import java.io.IOException
import timber.log.Timber

abstract class DisplayFilterValidator<T> constructor(private val type: Class<T>) {

    private val objectMapper: ObjectMapper = ObjectMapper()

    init {
        // Unknown JSON fields make parsing fail, which ends in false rather than partial
        // acceptance.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, true)
        objectMapper.registerModule(KotlinModule())
    }

    suspend fun checkValid(rawJson: String?, displayCount: Int, tag: String?): Boolean {
        if (rawJson == null) return false
        try {
            val displayFilter: T? = objectMapper.readValue(rawJson, type)
            return isValid(displayFilter, displayCount, tag)
        } catch (e: IOException) {
            // Unrecognized fields are logged as warnings, and other I/O or parse errors as errors.
            if (e is UnrecognizedPropertyException) {
                Timber.w(e, "Failed parsing filter")
            } else {
                Timber.e(e, "Failed parsing filter")
            }
        }
        return false
    }

    abstract suspend fun isValid(displayFilter: T?, displayCount: Int, tag: String?): Boolean
}
