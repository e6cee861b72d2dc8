/*
 * Maps one folder node from JSON, with its quota, attributes, links and nested child folders, so a
 * response forms a tree through subFolders.
 */
package com.meltarix.portal.android.mail.mailsync.data

import com.fasterxml.jackson.annotation.JsonProperty

data class Folders(
        @JsonProperty("folderIdentifier") var folderIdentifier: String?,
        @JsonProperty("virtualFolderIdentifier") var virtualFolderIdentifier: String?,
        @JsonProperty("quota") var quota: Quota,
        @JsonProperty("attribute") var attribute: Attribute,
        @JsonProperty("_links") var links: Links?,
        @JsonProperty("folders") var subFolders: List<Folders>?
)
