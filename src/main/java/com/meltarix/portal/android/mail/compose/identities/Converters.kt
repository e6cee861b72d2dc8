package com.meltarix.portal.android.mail.compose.identities

/**
 * The type converters of the identity database. Identity stores only numbers, texts and flags,
 * which need no conversion, so there are none yet.
 */
class Converters
