package com.meltarix.portal.android.mail.trusteddialog.cocosconfig

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The trusted dialog document of CoCoS: one entry per trusted sender logo id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrustedDialogConfigDocument(
    @JsonProperty("trustedDialogs") val trustedDialogs: List<TrustedDialogJson>?
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class TrustedDialogJson(
    @JsonProperty("id") val id: String?,
    @JsonProperty("avatars") val showAvatars: Boolean = false,
    @JsonProperty("senderNameImages") val showSenderNameImages: Boolean = false,
    @JsonProperty("avatarUrl") val avatarUrl: String?
)
