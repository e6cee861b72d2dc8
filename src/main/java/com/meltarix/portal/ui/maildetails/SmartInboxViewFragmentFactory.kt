/*
 * Chooses and builds the header fragment shown for a mail, based on the mail's smart header type.
 * createFragment dispatches on that type to one private builder per type. Most builders first
 * check a per-account feature toggle and return null when it is off. The newsletter, social media
 * and contract builders replace the mail's folder with the account's matching virtual folder when
 * the repository has one. That lookup goes through the repository's blocking call, so
 * createFragment waits on it.
 */
package com.meltarix.portal.ui.maildetails

import androidx.fragment.app.Fragment

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.SmartHeaderType
import com.meltarix.portal.smartinbox.contract.ContractSmartInboxHeaderFragment
import com.meltarix.portal.smartinbox.newsletter.NewsletterSmartInboxHeaderFragment
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment
import com.meltarix.portal.smartinbox.socialmedia.SocialMediaSmartInboxHeaderFragment
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Keeps no mutable state of its own. The feature manager answers the per-account toggle checks,
 * and the repository resolves the folder each header is opened on.
 */
class SmartInboxViewFragmentFactory(
    private val featureManager: FeatureManager,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val backgroundDispatcher: CoroutineDispatcher
) {

    /**
     * Returns null for IMPORTANT and NONE, or when the type's toggle is off for the mail's
     * account. callingFolder is passed through unchanged to every fragment that is built.
     */
    fun createFragment(
        smartHeaderFragmentData: SmartHeaderFragmentData,
        callingFolder: Folder
    ): Fragment? {
        // This when is used as an expression with no else branch, so the compiler requires a
        // branch for every SmartHeaderType value.
        return when (smartHeaderFragmentData.mailViewItem.smartHeaderType) {
            SmartHeaderType.TNT -> tnTSmartViewFragment(
                smartHeaderFragmentData, callingFolder)
            SmartHeaderType.NEWSLETTER -> {
                // The full smart view is built first and is null only when NEWSLETTER_SMART_VIEW
                // is off. Example: with that toggle off, onboarding required and the teaser toggle
                // on, the result is the teaser. If onboarding is not required, the result is null.
                val newsletterSmartViewFragment =
                    newsletterSmartViewFragment(smartHeaderFragmentData, callingFolder)

                // Show teaser, if the smart view is unavailable and onboarding is still required
                if (newsletterSmartViewFragment == null && smartHeaderFragmentData.isOnBoardingRequired) {
                    newsletterTeaserSmartViewFragment(
                        smartHeaderFragmentData, callingFolder)
                } else {
                    newsletterSmartViewFragment
                }
            }
            SmartHeaderType.SOCIAL_MEDIA -> socialMediaSmartInboxHeaderFragment(
                smartHeaderFragmentData, callingFolder)
            SmartHeaderType.IMPORTANT, SmartHeaderType.NONE -> null
            SmartHeaderType.CONTRACT -> contractsSmartInboxHeaderFragment(
                smartHeaderFragmentData, callingFolder)
        }
    }

    /**
     * Gated by NEWSLETTER_SMART_VIEW_TEASER. Unlike the full view, it gets the mail's own folder
     * with no virtual folder lookup, so the repository is never queried on this path.
     */
    private fun newsletterTeaserSmartViewFragment(
        smartHeaderFragmentData: SmartHeaderFragmentData,
        callingFolder: Folder
    ): Fragment? {
        return if (featureManager.isFeatureActivatedForAccount(
                smartHeaderFragmentData.mailViewItem.accountId,
                FeatureEnum.NEWSLETTER_SMART_VIEW_TEASER
            )) {
            NewsletterTeaserSmartViewFragment.newInstance(
                callingFolder,
                smartHeaderFragmentData.mailViewItem.folder,
                smartHeaderFragmentData.mailViewItem.mailId,
                smartHeaderFragmentData.mailViewItem.accountId
            )
        } else {
            null
        }
    }

    /**
     * Builds the newsletter header through the shared SmartInboxHeaderFragment factory by naming
     * the concrete subclass. The repository lookup runs only after the toggle check passes.
     */
    private fun newsletterSmartViewFragment(
        smartHeaderFragmentData: SmartHeaderFragmentData,
        callingFolder: Folder
    ): Fragment? {
        return if (featureManager.isFeatureActivatedForAccount(
                smartHeaderFragmentData.mailViewItem.accountId,
                FeatureEnum.NEWSLETTER_SMART_VIEW
            )) {
            // 10: folder type of the newsletter virtual folder
            val folder = getVirtualOrNonVirtualFolder(
                smartHeaderFragmentData.mailViewItem.accountId, smartHeaderFragmentData.mailViewItem.folder,
                FolderTypes.FOLDER_TYPE_NEWSLETTER
            )
            SmartInboxHeaderFragment.newInstance(
                NewsletterSmartInboxHeaderFragment::class.java,
                callingFolder,
                folder,
                smartHeaderFragmentData.mailViewItem.mailId,
                smartHeaderFragmentData.mailViewItem.accountId,
                smartHeaderFragmentData.smartActionsResponse
            )
        } else {
            null
        }
    }

    /**
     * Same shape as the newsletter builder but gated by SOCIAL_MEDIA_CATEGORY. It is the only
     * header here that also receives the mail's from value.
     */
    private fun socialMediaSmartInboxHeaderFragment(
        smartHeaderFragmentData: SmartHeaderFragmentData,
        callingFolder: Folder
    ): Fragment? {
        return if (featureManager.isFeatureActivatedForAccount(
                smartHeaderFragmentData.mailViewItem.accountId,
                FeatureEnum.SOCIAL_MEDIA_CATEGORY
            )) {
            // 14: folder type of the social media virtual folder
            val folder = getVirtualOrNonVirtualFolder(
                smartHeaderFragmentData.mailViewItem.accountId,
                smartHeaderFragmentData.mailViewItem.folder, FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA)
            SmartInboxHeaderFragment.newInstance(
                SocialMediaSmartInboxHeaderFragment::class.java,
                callingFolder,
                folder,
                smartHeaderFragmentData.mailViewItem.mailId,
                smartHeaderFragmentData.mailViewItem.accountId,
                smartHeaderFragmentData.smartActionsResponse,
                smartHeaderFragmentData.mailViewItem.from
            )
        } else {
            null
        }
    }

    /**
     * No feature toggle is checked in this builder, so a CONTRACT mail gets a header whenever
     * newInstance returns one.
     */
    private fun contractsSmartInboxHeaderFragment(
        smartHeaderFragmentData: SmartHeaderFragmentData,
        callingFolder: Folder
    ): Fragment? {
        // 17: folder type of the contracts virtual folder
        val folder = getVirtualOrNonVirtualFolder(smartHeaderFragmentData.mailViewItem.accountId,
            smartHeaderFragmentData.mailViewItem.folder,
            FolderTypes.FOLDER_TYPE_CONTRACTS)
        return SmartInboxHeaderFragment.newInstance(
            ContractSmartInboxHeaderFragment::class.java,
            callingFolder,
            folder,
            smartHeaderFragmentData.mailViewItem.mailId,
            smartHeaderFragmentData.mailViewItem.accountId,
            smartHeaderFragmentData.smartActionsResponse
        )
    }

    /**
     * Prefers the account's virtual folder of the given type and falls back to the mail's folder
     * when the repository returns null. Example: if account 5 has no contracts virtual folder, the
     * contract header opens on the mail's own folder.
     */
    private fun getVirtualOrNonVirtualFolder(accountId: Long, folder: Folder, folderType: Int): Folder =
        virtualFolderRepository.getVirtualFolderBlocking(accountId, folderType) ?: folder

    /**
     * Gated by TNT_SMART_VIEW and does no virtual folder lookup. Besides the ids, it passes the
     * mail uid and whether the mail fragment is visible.
     */
    private fun tnTSmartViewFragment(
        smartHeaderFragmentData: SmartHeaderFragmentData,
        callingFolder: Folder
    ): Fragment? {
        return if (featureManager.isFeatureActivatedForAccount(
                smartHeaderFragmentData.mailViewItem.accountId,
                FeatureEnum.TNT_SMART_VIEW
            )) {
            // Parcel tracking is a separate toggle, read only once the smart view is enabled. It
            // is passed to the fragment as a flag and does not stop the fragment from being built.
            val isParcelTrackingActivated =
                featureManager.isFeatureActivatedForAccount(
                    smartHeaderFragmentData.mailViewItem.accountId, FeatureEnum.TNT_PARCEL_TRACKING)

            TnTSmartViewFragment.newInstance(
                callingFolder,
                smartHeaderFragmentData.mailViewItem.accountId,
                smartHeaderFragmentData.mailViewItem.mailId,
                smartHeaderFragmentData.mailViewItem.mailUid,
                smartHeaderFragmentData.isMailFragmentVisible,
                isParcelTrackingActivated
            )
        } else {
            null
        }
    }
}
