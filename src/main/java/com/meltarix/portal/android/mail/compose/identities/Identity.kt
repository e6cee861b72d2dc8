/*
 * Stores mail sender identities per account as rows of a Room table, with the email column indexed
 * but not unique. Each row carries default sender and receiver flags, a PGP flag, a type, a uri,
 * an entry date, a deletable flag and an optional signature. A companion factory builds a fixed
 * local fallback identity for an account. An extension turns a stored row into the ComposeIdentity
 * shape: a display string plus the separate address, name, signature, account and PGP values.
 */
package com.meltarix.portal.android.mail.compose.identities

import android.text.util.Rfc822Token
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity

/**
 * The email index is declared non-unique, so several rows may share one address; only the id
 * primary key is unique.
 */
@Entity(tableName = IDENTITY_TABLE_NAME, indices = [Index(value = ["email"], unique = false)])
@QueryRepresentation
data class Identity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = IDENTITY_COLUMN_ID)
    @QueryRepresentation(IDENTITY_COLUMN_ID)
    val id: Long = 0,

    @ColumnInfo(name = IDENTITY_COLUMN_ACCOUNT_ID)
    @QueryRepresentation(IDENTITY_COLUMN_ACCOUNT_ID)
    val accountId: Long,

    @ColumnInfo(name = IDENTITY_COLUMN_NAME)
    @QueryRepresentation(IDENTITY_COLUMN_NAME)
    val name: String,

    @ColumnInfo(name = IDENTITY_COLUMN_EMAIL)
    @QueryRepresentation(IDENTITY_COLUMN_EMAIL)
    val email: String,

    @ColumnInfo(name = IDENTITY_COLUMN_IS_DEFAULT)
    @QueryRepresentation(IDENTITY_COLUMN_IS_DEFAULT)
    val isDefaultSender: Boolean = false,

    @ColumnInfo(name = IDENTITY_COLUMN_IS_DEFAULT_RECEIVER)
    @QueryRepresentation(IDENTITY_COLUMN_IS_DEFAULT_RECEIVER)
    val isDefaultReceiver: Boolean = false,

    @ColumnInfo(name = IDENTITY_COLUMN_HAS_PGP_ENABLED)
    @QueryRepresentation(IDENTITY_COLUMN_HAS_PGP_ENABLED)
    val hasPGPEnabled: Boolean = false,

    @ColumnInfo(name = IDENTITY_COLUMN_TYPE)
    @QueryRepresentation(IDENTITY_COLUMN_TYPE)
    val type: String,

    @ColumnInfo(name = IDENTITY_COLUMN_URI)
    @QueryRepresentation(IDENTITY_COLUMN_URI)
    val uri: String,

    @ColumnInfo(name = IDENTITY_COLUMN_ENTRY_DATE)
    @QueryRepresentation(IDENTITY_COLUMN_ENTRY_DATE)
    val entryDate: String,

    @ColumnInfo(name = IDENTITY_COLUMN_IS_DELETABLE)
    @QueryRepresentation(IDENTITY_COLUMN_IS_DELETABLE)
    val isDeletable: Boolean,

    @ColumnInfo(name= IDENTITY_COLUMN_SIGNATURE)
    @QueryRepresentation(IDENTITY_COLUMN_SIGNATURE)
    val signature: String? = null
) {
    // Leaves out name, email, uri and signature
    override fun toString(): String {
        // The equals and hashCode generated for the data class still compare every constructor
        // field, including the ones this string leaves out.
        return "Identity(id=$id, accountId=$accountId, isDefaultSender=$isDefaultSender, " +
            "isDefaultReceiver=$isDefaultReceiver, hasPGPEnabled=$hasPGPEnabled, type='$type', " +
            "entryDate='$entryDate', isDeletable=$isDeletable)"
    }

    // The fallback also sets type to the literal LOCAL and turns PGP off, while the signature,
    // null or not, is stored as given.
    companion object {
        /**
         * A local identity is marked as default sender and receiver and is not deletable. Its uri
         * and entryDate are empty, and its id is 0, so the database gives it one on insert.
         */
        @JvmStatic
        fun localFallbackIdentity(accountId: Long, name: String, email: String, signature: String?) = Identity(
            accountId = accountId,
            name = name,
            email = email,
            isDefaultSender = true,
            isDefaultReceiver = true,
            hasPGPEnabled = false,
            type = "LOCAL",
            uri = "",
            entryDate = "",
            isDeletable = false,
            signature = signature
        )
    }
}

fun Identity.toComposeIdentity() = ComposeIdentity(
    id = id,
    identity = Rfc822Token(name, email, null).toString(),
    address = email,
    name = name,
    signature = signature ?: "",
    accountId = accountId,
    pgpEnabled = hasPGPEnabled
)
