/*
 * Models one stored file or folder that can be built from a database row or from a Parcel, and
 * written back to a Parcel. Building from a Cursor reads named columns and picks an ETag column by
 * resource type. Building from a Parcel reads fields in exactly the order that writeToParcel
 * writes them. mimeType is worked out again on every access, with a fallback when no type is
 * stored. systemFolder links an alias container to a system folder only when the ID matches and
 * that folder's alias feature is enabled.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.android.lib.cursorutil.BetterCursor
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.DateFormatUtils
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

data class Resource(
        override val resourceId: String,
        override val name: String,
        val normalizedName: String,
        private val _mimeType: String?,
        override val resourceType: ResourceType,
        override val eTag: String?,
        val syncedETag: String?,
        val size: Long,
        val isKeepOffline: Boolean,
        override val thumbnailUri: String?,
        var downloadUri: String?,
        override val creationMillis: Long,
        val headerETag: String?,
        override val parentResourceId: String,
        val isShared: Boolean,
        val shareExpirationDateMillis: Long,
        @get:JvmName("hasSharePin")
        val hasSharePin: Boolean,
        override val description: String?,
        val modificationMillis: Long,
        val serverCreationMillis: Long = 0,
        val malware: String? = null) : ResourceBasic() {

    override val mimeType: String
        get() {
            return getNonEmptyMimeType(_mimeType, name, resourceType)
        }

    /**
     * The reads must match writeToParcel field for field. Any change in order shifts every later
     * value. The `!!` reads throw if the parcel holds null for resourceId, name, normalizedName or
     * parentResourceId. resourceType is stored as an enum ordinal, so the order of ResourceType
     * must be the same when writing and reading.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            ResourceType.values()[source.readInt()],
            source.readString(),
            source.readString(),
            source.readLong(),
            source.readByte().toInt() == 1,
            source.readString(),
            source.readString(),
            source.readLong(),
            source.readString(),
            source.readString()!!,
            source.readByte().toInt() == 1,
            source.readLong(),
            source.readByte().toInt() == 1,
            source.readString(),
            source.readLong(),
            source.readLong(),
            source.readString()
    ) {
    }

    /**
     * Wraps the raw Cursor so that the private constructor can read columns by name.
     */
    constructor(cursor: Cursor) : this(BetterCursor(cursor))

    /**
     * If resourceURI, name, name_normalized or parent_id are null, they become "".
     * serverCreationMillis is not read and keeps its default of 0. isShared is true whenever the
     * row has any resource_share_id.
     */
    private constructor(cursor: BetterCursor) : this(
            getNonNullString(cursor, "resourceURI"),
            getNonNullString(cursor, "name"),
            getNonNullString(cursor, "name_normalized"),
            cursor.getString("mimetype"),
            ResourceType.fromCursor(cursor),
            cursor.getString(if (isContainer(ResourceType.fromCursor(cursor))) "metaETag" else "contentETag"),
            cursor.getString("synced_etag"),
            cursor.getLong("size"),
            cursor.getInt("keep_offline") == 1,
            cursor.getString("thumbnailURI"),
            cursor.getString("downloadURI"),
            cursor.getLong("creationMillis"),
            cursor.getString("headerETag"),
            getNonNullString(cursor, "parent_id"),
            cursor.getString("resource_share_id") != null,
            cursor.getLong("expirationMillis"),
            cursor.getInt("hasPin") == 1,
            cursor.getString("description"),
            cursor.getLong("modificationMillis"),
            malware = cursor.getString("malware")
    )

    /**
     * Alias containers count as containers here, the same as in the companion helper.
     */
    val isContainer: Boolean
        get() = ResourceType.CONTAINER == resourceType || ResourceType.ALIASCONTAINER == resourceType

    val isFile: Boolean
        get() = ResourceType.FILE == resourceType

    /**
     * The loop returns the first enabled match in SystemFolder declaration order. Any type other
     * than ALIASCONTAINER, or an ID that matches no enabled folder, gives null.
     */
    val systemFolder: Contract.SystemFolder?
        get() {
            if (ResourceType.ALIASCONTAINER != resourceType) {
                return null
            }
            for (folder in Contract.SystemFolder.values()) {
                if (isOfType(folder)) {
                    return folder
                }
            }
            return null
        }

    /**
     * A folder matches only if all three hold: this is an alias container, the IDs are equal, and
     * the aliases service reports the feature for that folder as enabled.
     */
    private fun isOfType(sysFolder: Contract.SystemFolder): Boolean {
        return ResourceType.ALIASCONTAINER == resourceType
                && sysFolder.resourceId == resourceId
                && SmartDriveCommunicator.getAliases().isFeatureEnabled(sysFolder)
    }

    /**
     * Shows only the ID, the formatted creation date and the name, so two resources that differ in
     * other fields can print the same.
     */
    override fun toString(): String {
        return "Resource(" +
                "resourceId=" + resourceId + ", " +
                "date=" + DateFormatUtils.formatDateWithoutTimezone(creationMillis) + ", " +
                "name=" + name + ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The computed mimeType is written in place of _mimeType, so a resource read back from the
     * parcel already holds the filled-in type. Each Boolean is written as byte 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resourceId)
        dest.writeString(name)
        dest.writeString(normalizedName)
        dest.writeString(mimeType)
        dest.writeInt(resourceType.ordinal)
        dest.writeString(eTag)
        dest.writeString(syncedETag)
        dest.writeLong(size)
        dest.writeByte((if (isKeepOffline) { 1 } else { 0 }).toByte())
        dest.writeString(thumbnailUri)
        dest.writeString(downloadUri)
        dest.writeLong(creationMillis)
        dest.writeString(headerETag)
        dest.writeString(parentResourceId)
        dest.writeByte((if (isShared) { 1 } else { 0 }).toByte())
        dest.writeLong(shareExpirationDateMillis)
        dest.writeByte((if (hasSharePin) { 1 } else { 0 }).toByte())
        dest.writeString(description)
        dest.writeLong(modificationMillis)
        dest.writeLong(serverCreationMillis)
        dest.writeString(malware)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Resource> = object : Parcelable.Creator<Resource> {
            override fun createFromParcel(source: Parcel): Resource {
                return Resource(source)
            }

            override fun newArray(size: Int): Array<Resource?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        private fun getNonNullString(cursor: BetterCursor, columnName: String): String {
            return cursor.getString(columnName) ?: ""
        }

        @JvmStatic
        private fun isContainer(resourceType: ResourceType): Boolean {
            return ResourceType.CONTAINER == resourceType || ResourceType.ALIASCONTAINER == resourceType
        }

        /**
         * The stored value is returned unchanged whenever StringUtils.isEmpty reports it
         * non-empty, and no check is made that it is a valid type.
         */
        private fun getNonEmptyMimeType(mimeType: String?, name: String, resourceType: ResourceType): String {
            return if (StringUtils.isEmpty(mimeType)) {
                if (isContainer(resourceType)) {
                    "*/*"
                } else {
                    MimeUtils.guessContentTypeFromName(name)
                }
            } else {
                mimeType as String
            }
        }
    }

}
