/*
 * Decides, per folder type, whether inbox ads should be requested and for which targeting section,
 * then starts a blocking download or clears stored ads. retrieveInboxAdsForAllFolders walks the
 * inbox and then the smart folder types. retrieveInboxAdsForFolderType checks the config block's
 * inbox-ad flag and maps the type to a section. For smart folders it also checks the permission
 * and the allowed-category list before loadInboxAd runs. Both disabled paths wipe ads from the
 * mail repository and from the inbox ad DAO.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.account.Account
import com.meltarix.portal.ads.AdController
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

import timber.log.Timber

/**
 * Retrieves inbox ads for the inbox and the smart inbox folders.
 */
class UimInboxAdLoader(
    private val mailRepository: MailRepository,
    private val inboxAdDownloader: InboxAdDownloader,
    private val inboxAdDao: InboxAdDao,
    private val smartCategoriesForInboxAdProvider: SmartCategoriesForInboxAdProvider,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val advertisementConfigBlock: AdvertisementConfigBlock,
    private val adController: AdController
) {

    /**
     * Folders are handled one after another on the calling thread; with inbox ads disabled, the
     * full wipe runs once per folder.
     */
    fun retrieveInboxAdsForAllFolders(account: Account) {
        retrieveInboxAdsForFolderType(
            account,
            FolderTypes.FOLDER_TYPE_INBOX
        )
        // folder type 16 gets no ads
        FolderTypes.smartInboxFolderTypes.forEach {
            if (it != FolderTypes.FOLDER_TYPE_UNDEFINED_SMART_FOLDER) retrieveInboxAdsForFolderType(account, it)
        }
    }

    /**
     * The disabled check runs before the type mapping, so an unsupported type only throws while
     * ads are enabled.
     */
    fun retrieveInboxAdsForFolderType(account: Account, folderType: Int) {
        if (!advertisementConfigBlock.isInboxAdEnabled()) {
            Timber.d("Inbox ads disabled from CoCos, all inbox ads removed")
            mailRepository.deleteAllInboxAds()
            inboxAdDao.deleteAllMessagesBlocking()
            return
        }

        // Example: FOLDER_TYPE_INBOX and FOLDER_TYPE_UNKNOWN both map to app_and/inbox, while a
        // smart folder maps to app_and/ followed by its name from FOLDER_TYPE_TO_NAME.
        val targetingSection = when (folderType) {
            FolderTypes.FOLDER_TYPE_INBOX, FolderTypes.FOLDER_TYPE_UNKNOWN -> "app_and/inbox"
            FolderTypes.FOLDER_TYPE_NEWSLETTER,
            FolderTypes.FOLDER_TYPE_ORDERS,
            FolderTypes.FOLDER_TYPE_GENERAL,
            FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA,
            FolderTypes.FOLDER_TYPE_CONTRACTS -> {
                val currentSmartFolderName = FolderTypes.FOLDER_TYPE_TO_NAME[folderType]
                    ?: throw IllegalArgumentException("Unknown smart folder type: $folderType")

                if (isSmartCategoryCapableToShowAds(account, currentSmartFolderName)) {
                    "app_and/$currentSmartFolderName"
                } else {
                    Timber.d("Smart category $currentSmartFolderName is not allowed to display ads")
                    // Returning here skips loadInboxAd, so ads already stored for this folder are
                    // neither refreshed nor deleted.
                    return
                }
            }
            else -> {
                // This throw happens outside loadInboxAd's try block, so it propagates to the
                // caller.
                throw IllegalArgumentException("Unsupported folder type for ads: $folderType")
            }
        }
        loadInboxAd(account, targetingSection)
    }

    /**
     * Ads are shown in a smart category only with a valid smart inbox permission
     * and when the category is allowed by [SmartCategoriesForInboxAdProvider].
     */
    private fun isSmartCategoryCapableToShowAds(account: Account, category: String): Boolean {
        val specificSmartInboxPermissionData =
            smartInboxPermissionStore.readPermission(account.uuid, PermissionType.SI_SMART_INBOX)

        // A missing permission record yields null, which fails the VALID comparison and so denies
        // ads.
        return if (specificSmartInboxPermissionData?.state == PermissionStatus.VALID) {
            smartCategoriesForInboxAdProvider.smartCategoriesAllowedToDisplayAds.contains(category)
        } else {
            false
        }
    }

    /**
     * Exceptions from the ad check, the download or the deletion are logged and swallowed here, so
     * they do not reach the caller.
     */
    private fun loadInboxAd(account: Account, targetingSection: String) {
        try {
            if (adController.shouldShowAds()) {
                Timber.d("Request Inbox Ads download for targetingSection %s", targetingSection)
                inboxAdDownloader.downloadInboxAdsBlocking(account, targetingSection)
            } else {
                // This path depends on the ad controller rather than the config flag, but it
                // clears both stores the same way.
                Timber.d("No Inbox ad allowed, all inbox ads removed")
                mailRepository.deleteAllInboxAds()
                inboxAdDao.deleteAllMessagesBlocking()
            }
        } catch (e: Exception) {
            Timber.e(e, "Exception while loading Inbox Ads")
        }
    }

}
