/*
 * Holds the smart actions state as either one of two marker objects or a parsed response, and
 * converts it to and from JSON with one shared Jackson mapper.
 */
package com.meltarix.portal.android.mail.mailsync.response

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

sealed interface SmartActionsLoadingState {
    companion object {
        val mapper = ObjectMapper().registerKotlinModule()

        fun deserialize(jsonString: String): SmartActionsLoadingState {
            return when (jsonString) {
                // The marker strings are checked first. Any other string goes to Jackson, which
                // throws if it does not parse as SmartActionsResponse.
                Loading.serialize() -> Loading
                NotLoaded.serialize() -> NotLoaded
                else -> mapper.readValue(jsonString, SmartActionsResponse::class.java)
            }
        }
    }

    @Throws(JsonProcessingException::class)
    fun serialize(): String {
        return mapper.writeValueAsString(this)
    }
}
