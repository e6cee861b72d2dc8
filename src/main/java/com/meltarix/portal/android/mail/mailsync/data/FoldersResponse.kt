/*
 * Jackson-bound wrapper that holds the list read from a JSON "folders" field.
 */
package com.meltarix.portal.android.mail.mailsync.data

import com.fasterxml.jackson.annotation.JsonProperty

data class FoldersResponse(
    @param:JsonProperty("folders") val folders: List<Folders>
)
