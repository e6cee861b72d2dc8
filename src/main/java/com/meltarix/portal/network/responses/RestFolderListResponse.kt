/*
 * Folder list response; JsonAlias also accepts the JSON key folder.
 */
package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonAlias

data class RestFolderListResponse(
        @JsonAlias("folder")
        val folders: List<RestFolderResponse>
)
