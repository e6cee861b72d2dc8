/*
 * Jackson-mapped payload of a writable-share change push, carrying the time range and count of
 * modifications, an action string, the affected resource id and its changed children. Raw ids are
 * kept private and exposed through getters that add a "resource/" prefix when it is missing, so
 * callers get one id form whatever the sender sent.
 */
package com.meltarix.portal.android.onlinestorage.push

import com.fasterxml.jackson.annotation.JsonProperty

data class WritableShareChangedData(
    @JsonProperty("firstModificationMillis")
    val firstModificationMillis: Long,
    @JsonProperty("lastModificationMillis")
    val lastModificationMillis: Long,
    @JsonProperty("count")
    val count: Int,
    @JsonProperty("action")
    val action: String,
    @JsonProperty("resourceId")
    private val _resourceId: String,
    @JsonProperty("resources")
    val resources: List<WritableShareChangedChild>
) {
    data class WritableShareChangedChild(
        @JsonProperty("resourceId")
        private val _resourceId: String,
        @JsonProperty("parentResourceId")
        private val _parentResourceId: String
    ) {
        val resourceId: String
            get() {
                // Example: "abc" becomes "resource/abc", while "resource/abc" is returned
                // unchanged, so the prefix is never doubled.
                return if (_resourceId.startsWith("resource/")) {
                    _resourceId
                } else {
                    "resource/$_resourceId"
                }
            }

        val parentResourceId: String
            get() {
                return if (_parentResourceId.startsWith("resource/")) {
                    _parentResourceId
                } else {
                    "resource/$_parentResourceId"
                }
            }
    }

    val resourceId: String
        get() {
            return if (_resourceId.startsWith("resource/")) {
                _resourceId
            } else {
                "resource/$_resourceId"
            }
        }
}
