/*
 * Names the places that can open an upgrade offer, each pairing an in-app purchase identifier with
 * an optional campaign tag. Four variants fix both strings by default, while PclEntryPoint takes
 * them from the caller.
 */
package com.meltarix.portal.android.onlinestorage.upselling

sealed class UpsellingEntryPoint {

    abstract val iapIdentifier: String

    /**
     * Every variant overrides this, so a null campaign can only come from PclEntryPoint.
     */
    open val campaign: String? = null

    /**
     * As data classes, two instances holding equal strings compare equal.
     */
    data class AccountInfo(
        override val iapIdentifier: String = "cloud_profile",
        override val campaign: String = "premium_cloud_accountinfo"
    ) : UpsellingEntryPoint()

    data class DrawerBanner(
        override val iapIdentifier: String = "cloud_navdrawer",
        override val campaign: String = "premium_cloud_drawer"
    ) : UpsellingEntryPoint()

    data class Notification(
        override val iapIdentifier: String = "cloud_notification",
        override val campaign: String = "premium_cloud_notification"
    ) : UpsellingEntryPoint()

    data class UploadQueue(
        override val iapIdentifier: String = "cloud_upload_queue",
        override val campaign: String = "premium_cloud_queue"
    ) : UpsellingEntryPoint()

    data class PclEntryPoint(
        override val iapIdentifier: String,
        override val campaign: String?
    ) : UpsellingEntryPoint()
}
