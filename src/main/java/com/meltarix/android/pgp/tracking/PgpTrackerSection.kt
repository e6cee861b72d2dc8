package com.meltarix.android.pgp.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection

/**
 * Tracking events of the PGP dialogs.
 */
object PgpTrackerSection {
    @JvmField
    val PGP_ENTER_PRIVATE_KEY_PHRASE = TrackerSection("event.pgp.private_key_phrase.enter")

    @JvmField
    val PGP_PRIVATE_KEY_PHRASE_WRONG = TrackerSection("event.pgp.private_key_phrase.wrong")

    @JvmField
    val PGP_PRIVATE_KEY_PHRASE_STORED = TrackerSection("event.pgp.private_key_phrase.stored")

    @JvmField
    val PGP_KEY_MANAGEMENT_IMPORT_PUBLIC_KEY = TrackerSection("event.pgp.key_management.import_public_key")
}
