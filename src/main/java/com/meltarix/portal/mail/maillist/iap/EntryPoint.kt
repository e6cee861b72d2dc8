/*
 * Maps each in-app purchase entry point to a fixed string id, builds the id string sent for an
 * account, and parses a plain id back into its enum constant.
 */
package com.meltarix.portal.mail.maillist.iap

/**
 * Defines the valid EntryPoints for IAP purchases.
 */
enum class EntryPoint(val entryPointId: String) {
    MAIL_NAV_DRAWER("mail_navdrawer"),
    MAIL_ACCOUNT_SETTINGS("mail_accountsettings"),
    MAIL_SWIPE_TO_DELETE("mail_swipeToDelete"),
    MAIL_STORAGE_PCL("mail_storagePcl"),
    MAIL_COMPOSE_ATTACHMENT_SIZE("mail_composeAttachmentSize"),
    MAIL_COMPOSE_STORAGE_FULL("mail_composeMailStorageFull"),
    MAIL_TRACK_FREE("mail_trackFree"),
    MAIL_QUOTA_NOTIFICATION("mail_quotaFullNotification");

    companion object {
        /**
         * Appends "_int" only when isGMXCom is true: MAIL_TRACK_FREE gives "mail_trackFree_int" in
         * that case and "mail_trackFree" otherwise.
         */
        @JvmStatic
        fun getEntryPointForAccount(isGMXCom: Boolean, entryPoint: EntryPoint): String {
            val suffix = if (isGMXCom) "_int" else ""
            return "${entryPoint.entryPointId}$suffix"
        }

        /**
         * Matching is exact and case-sensitive, so "mail_swipetodelete" throws, and so does an id
         * that already carries the "_int" suffix, because the suffix is not stripped first.
         */
        fun fromString(value: String): EntryPoint {
            return when (value) {
                MAIL_NAV_DRAWER.entryPointId -> MAIL_NAV_DRAWER
                MAIL_ACCOUNT_SETTINGS.entryPointId -> MAIL_ACCOUNT_SETTINGS
                MAIL_SWIPE_TO_DELETE.entryPointId -> MAIL_SWIPE_TO_DELETE
                MAIL_STORAGE_PCL.entryPointId -> MAIL_STORAGE_PCL
                MAIL_COMPOSE_ATTACHMENT_SIZE.entryPointId -> MAIL_COMPOSE_ATTACHMENT_SIZE
                MAIL_COMPOSE_STORAGE_FULL.entryPointId -> MAIL_COMPOSE_STORAGE_FULL
                MAIL_TRACK_FREE.entryPointId -> MAIL_TRACK_FREE
                MAIL_QUOTA_NOTIFICATION.entryPointId -> MAIL_QUOTA_NOTIFICATION
                else -> throw IllegalArgumentException("$value is not a valid entryPointId")
            }
        }
    }
}
