/*
 * Declares the tracking calls that the mail list makes into the host. Suspend methods set or
 * report the current account and folder, and getLastKnownFolder returns the folder last stored, or
 * null. Blocking methods send single events for trusted, PGA and acted-on mails.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.model.Folder

interface MailModuleTrackerInterface {
    suspend fun onPullToRefresh()
    suspend fun setAccountAndFolderAndTrack(accountId: Long, folder: Folder, usecase: String)
    fun getLastKnownFolder(): Folder?
    fun trackingTrustedMail(
        trustedLogoId: String,
        trustedSenderCheckId: String,
        section: HostTrackerSection,
        folderType: Int,
        accountId: Long
    )

    /**
     * The default of additionalLabels applies only to Kotlin callers. Java callers must pass every
     * argument.
     */
    fun trackMailAction(
        trackerSection: HostTrackerSection,
        folderType: Int,
        mailIds: Set<Long>,
        accountId: Long,
        additionalLabels: String = ""
    )

    fun trackingPGAMail(pgaMailData: TrackingData.PGAMailData, section: TrackerSection)
    /**
     * This overload identifies the mail only by id, while the other passes the full PGAMailData.
     */
    fun trackingPGAMail(mailId: Long, section: TrackerSection)
    fun trackingPGAMailLinkClick(trustedLogoId: String, trustedSenderCheckId: String, mailId: String, accountId: Long)
    suspend fun setAccountAndFolder(accountId: Long, folder: Folder)
    suspend fun afterMailtabJumpToOrders()
    suspend fun onTabSelectedMaillist(folder: Folder, accountId: Long)
    suspend fun onResumeMaillist(isFirstStartSinceConfigChange: Boolean)
}
