/*
 * Room entity for an attachment row tied to a mail by mailId, with conversion from Android
 * ContentValues. The companion extension builds a new entity from a full set of keys, and
 * updateByValues later patches an existing entity in place.
 */
package com.meltarix.portal.android.database.room.entities

import android.content.ContentValues
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "attachments")
data class AttachmentEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val mailId: Long,
    val contentType: String,
    val name: String? = null,
    val size: Long,
    var status: Int,
    val contentDescription: String? = null,
    var localPathUri: String? = null,
    var temporaryUri: String? = null,
    val androidStoreData: String? = null,
    var uri: String,
    val attachmentId: Int,
    val contentId: String?,
    val inline: Boolean
) {

    /**
     * Only uri, status and localPathUri are patched, and only when their key is present, so other
     * keys in values are ignored and absent keys leave the field unchanged.
     */
    fun updateByValues(values: ContentValues) {
        if (values.containsKey("uri")) {
            uri = values.getAsString("uri")
        }
        if (values.containsKey("status")) {
            status = values.getAsInteger("status")
        }
        if (values.containsKey("localPathUri")) {
            localPathUri = values.getAsString("localPathUri")
        }
    }

    companion object {
        /**
         * id stays 0 so that Room generates it on insert. Every non-null field needs its key
         * present, since a missing key would yield null.
         */
        fun ContentValues.toAttachmentEntity(): AttachmentEntity {
            return AttachmentEntity(
                mailId = getAsLong("mailId"),
                contentType = getAsString("contentType"),
                name = getAsString("name"),
                size = getAsLong("size"),
                status = getAsInteger("status"),
                contentDescription = getAsString("contentDescription"),
                localPathUri = getAsString("localPathUri"),
                temporaryUri = getAsString("temporaryUri"),
                androidStoreData = getAsString("androidStoreData"),
                uri = getAsString("uri"),
                attachmentId = getAsInteger("attachmentId"),
                contentId = getAsString("contentId"),
                inline = getAsBoolean("inline")
            )
        }
    }
}
