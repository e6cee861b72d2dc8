package com.meltarix.portal.database.repositories

private const val ATTACHMENT_FILE_PREFIX_PREVIEW = "attachment_preview_"
private const val MIME_PGP_KEYS = "application/pgp-keys"

/**
 * Name of the shared preferences file holding the supported file type list.
 */
private const val FILE_TYPE_PREFERENCES = "file_type_prefs"
private const val SUPPORTED_FILE_TYPES_PREF_KEY = "type_list"
