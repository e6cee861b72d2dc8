/*
 * Names a PGP outcome: NONE, or one of three error kinds.
 */
package com.meltarix.portal.android.mail.compose

enum class PgpError {
    NONE,
    INCOMPATIBLE_IDENTITY,
    INCOMPATIBLE_ATTACHMENT,
    MESSAGE_TOO_BIG
}
