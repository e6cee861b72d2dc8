/*
 * Holds an optional close-button delay read from JSON, with a zero default constant.
 */
package com.meltarix.portal.ads.inboxad

import com.fasterxml.jackson.annotation.JsonProperty

data class PlayOutPlatformParameters(
    @JsonProperty("closeButtonDelay")
    val closeButtonDelay: Long?
) {
    companion object {
        const val CLOSE_DELAY_DEFAULT = 0L
    }
}
