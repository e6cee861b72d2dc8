/*
 * Request body that carries an optional share update and a list of entries to remove. Because of
 * NON_NULL, a null update is left out of the JSON, while the non-null remove array is always
 * written.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class UpdateConnectedShareRequestBody(
        @get:JsonProperty("update") val update: UpdateConnectedShare? = null,
        @get:JsonProperty("remove") val remove: Array<String>) : Serializable {

    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateConnectedShareRequestBody) return false
        if (update != other.update) return false
        if (!remove.contentEquals(other.remove)) return false
        return true
    }

    override fun hashCode(): Int {
        // This hash matches the content-based equals, so equal bodies hash alike. For example, a
        // null update with an empty remove gives 0 * 31 + 1 = 1.
        return (update?.hashCode() ?: 0) * 31 + remove.contentHashCode()
    }
}
