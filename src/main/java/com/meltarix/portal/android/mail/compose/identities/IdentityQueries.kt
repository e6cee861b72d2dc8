package com.meltarix.portal.android.mail.compose.identities

// The table of the sender identities of the accounts, its columns, and the queries IdentityDao
// runs on it. Values are bound as query parameters.

const val IDENTITY_TABLE_NAME = "identities"

const val IDENTITY_COLUMN_ID = "id"
const val IDENTITY_COLUMN_ACCOUNT_ID = "account_id"
const val IDENTITY_COLUMN_NAME = "name"
const val IDENTITY_COLUMN_EMAIL = "email"
const val IDENTITY_COLUMN_IS_DEFAULT = "is_default_sender"
const val IDENTITY_COLUMN_IS_DEFAULT_RECEIVER = "is_default_receiver"
const val IDENTITY_COLUMN_HAS_PGP_ENABLED = "has_pgp_enabled"
const val IDENTITY_COLUMN_TYPE = "type"
const val IDENTITY_COLUMN_URI = "uri"
const val IDENTITY_COLUMN_ENTRY_DATE = "entry_date"
const val IDENTITY_COLUMN_IS_DELETABLE = "is_deletable"
const val IDENTITY_COLUMN_SIGNATURE = "signature"

/** The type of the identity made on this device when the server has none (see localFallbackIdentity). */
const val IDENTITY_TYPE_LOCAL = "LOCAL"

const val SELECT_IDENTITIES = "SELECT * FROM $IDENTITY_TABLE_NAME"

const val SELECT_IDENTITIES_OF_ACCOUNT =
    "SELECT * FROM $IDENTITY_TABLE_NAME WHERE $IDENTITY_COLUMN_ACCOUNT_ID = :accountId"

const val SELECT_ACCOUNT_ID_OF_EMAIL =
    "SELECT * FROM $IDENTITY_TABLE_NAME WHERE $IDENTITY_COLUMN_EMAIL = :email LIMIT 1"

const val DELETE_IDENTITIES_OF_ACCOUNT =
    "DELETE FROM $IDENTITY_TABLE_NAME WHERE $IDENTITY_COLUMN_ACCOUNT_ID = :accountId"

const val UPDATE_IDENTITIES_NAME =
    "UPDATE $IDENTITY_TABLE_NAME SET $IDENTITY_COLUMN_NAME = :name WHERE $IDENTITY_COLUMN_ACCOUNT_ID = :accountId"

const val UPDATE_SIGNATURE_OF_IDENTITIES =
    "UPDATE $IDENTITY_TABLE_NAME SET $IDENTITY_COLUMN_SIGNATURE = :signature WHERE $IDENTITY_COLUMN_ACCOUNT_ID = :accountId"

const val REMOVE_LOCAL_FALLBACK_IDENTITIES =
    "DELETE FROM $IDENTITY_TABLE_NAME WHERE $IDENTITY_COLUMN_ACCOUNT_ID = :accountId AND $IDENTITY_COLUMN_TYPE = '$IDENTITY_TYPE_LOCAL'"
