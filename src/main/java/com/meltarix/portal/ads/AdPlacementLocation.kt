/*
 * Lists where mail list ads can be placed and marks which of them are banner positions.
 */
package com.meltarix.portal.ads

enum class AdPlacementLocation {
    MAILLIST_INTERSTITIAL,
    MAILLIST_SENT_FOLDER,
    MAILLIST_DRAFTS_FOLDER,
    MAILLIST_FAVORITES_FOLDER,
    MAILLIST_NEWSLETTER_FOLDER,
    MAILLIST_GENERAL_FOLDER,
    MAILLIST_SOCIAL_MEDIA_FOLDER,
    MAILLIST_OUTBOX_FOLDER,
    MAILLIST_SPAM_FOLDER,
    MAILLIST_USER_GENERATED_FOLDER,
    MAILLIST_TRASH_FOLDER,
    MAILLIST_UNIFIED,
    MAILLIST_INBOX_FOLDER;

    /**
     * This is true for every constant except MAILLIST_INTERSTITIAL. A newly added constant reads
     * false until it is listed here.
     */
    val isMailListBanner get() = this == MAILLIST_SENT_FOLDER || this == MAILLIST_DRAFTS_FOLDER || this == MAILLIST_FAVORITES_FOLDER ||
            this == MAILLIST_NEWSLETTER_FOLDER || this == MAILLIST_GENERAL_FOLDER || this == MAILLIST_SOCIAL_MEDIA_FOLDER ||
            this == MAILLIST_OUTBOX_FOLDER || this == MAILLIST_SPAM_FOLDER || this == MAILLIST_USER_GENERATED_FOLDER ||
            this == MAILLIST_TRASH_FOLDER || this == MAILLIST_UNIFIED || this == MAILLIST_INBOX_FOLDER

}
