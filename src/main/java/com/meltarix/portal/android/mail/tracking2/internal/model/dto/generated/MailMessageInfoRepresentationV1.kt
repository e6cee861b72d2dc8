/*
 * Carries one mail message's state to and from JSON through Jackson, including flags, sizes,
 * positions, schema.org property lists and nested attachment entries as FileInfoRepresentationV1
 * items. Every property is a nullable constructor parameter defaulting to null, so the class also
 * gets a no-argument constructor, and any property left unset stays null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class MailMessageInfoRepresentationV1(
    @field:JsonProperty(value = "mailId")
    val mailId: String? = null,
    @field:JsonProperty(value = "isUnread")
    val isUnread: Boolean? = null,
    @field:JsonProperty(value = "isFavorite")
    val isFavorite: Boolean? = null,
    @field:JsonProperty(value = "hasAttachments")
    val hasAttachments: Boolean? = null,
    @field:JsonProperty(value = "mailLogoType")
    val mailLogoType: String? = null,
    @field:JsonProperty(value = "tdCheckerId")
    val tdCheckerId: String? = null,
    @field:JsonProperty(value = "tdSenderId")
    val tdSenderId: String? = null,
    @field:JsonProperty(value = "schemaOrgProperties")
    val schemaOrgProperties: List<String>? = null,
    @field:JsonProperty(value = "schemaOrgPropertiesDisplayed")
    val schemaOrgPropertiesDisplayed: List<String>? = null,
    @field:JsonProperty(value = "mailPosition")
    val mailPosition: Int? = null,
    @field:JsonProperty(value = "imagesDisplayedCount")
    val imagesDisplayedCount: Int? = null,
    @field:JsonProperty(value = "mailImportance")
    val mailImportance: String? = null,
    @field:JsonProperty(value = "mailSensitivity")
    val mailSensitivity: String? = null,
    @field:JsonProperty(value = "mailSize")
    val mailSize: Int? = null,
    @field:JsonProperty(value = "attachments")
    val attachments: List<FileInfoRepresentationV1>? = null
)
