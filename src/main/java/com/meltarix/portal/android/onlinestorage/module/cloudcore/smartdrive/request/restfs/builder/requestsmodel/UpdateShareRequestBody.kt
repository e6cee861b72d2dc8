/*
 * Request body that pairs an optional Share update with a list of entries to remove. Because of
 * NON_NULL, a null update is left out of the JSON, while remove is always written.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class UpdateShareRequestBody (@get:JsonProperty("update") val update: Share? = null,
                                   @get:JsonProperty("remove") val remove: Array<String>) : Serializable {

    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateShareRequestBody) return false
        if (update != other.update) return false
        if (!remove.contentEquals(other.remove)) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the array's content hash to stay consistent with equals; the update hash counts as
        // 0 when update is null.
        return (update?.hashCode() ?: 0) * 31 + remove.contentHashCode()
    }
}
