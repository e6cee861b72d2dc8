package com.meltarix.portal.android.mail.tracking.data

import com.meltarix.portal.android.mail.tracking.TrackingPermissions

/**
 * All data concerning a tracking account.
 *
 * @property uuid Unique and persistent id for an account.
 */
data class TrackingAccountInfo(
    val accountName: String?,
    val uuid: String,
    val usesPushFolderMode: Boolean,
    val mobsiProfile: MobsiProfile,
    val brand: TrackingBrand,
    val testgroupsString: String = "",
    val tcStringAvailable: Boolean = false,
    val id: Long,
    val trackingPermissions: TrackingPermissions,
    val isPremium: Boolean = false,
    val isCloudAutoUploadEnabled: Boolean
) {

    // The account name is left out of the printed form.
    override fun toString(): String =
        "TrackingAccountInfo(uuid='$uuid', usesPushFolderMode=$usesPushFolderMode, mobsiProfile=$mobsiProfile, " +
            "brand=$brand, testgroupsString='$testgroupsString', tcStringAvailable=$tcStringAvailable, id=$id, " +
            "trackingPermissions=$trackingPermissions, isPremium=$isPremium, " +
            "isCloudAutoUploadEnabled=$isCloudAutoUploadEnabled)"
}
