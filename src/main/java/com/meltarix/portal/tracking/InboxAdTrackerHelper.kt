/*
 * Builds tracking pixel sections and ampersand-joined label strings for inbox ad events, then
 * sends them through Tracker. For mail list items, track turns the mail type into a pixel token
 * and picks a view, click or delete section. It then builds labels from the folder type, the
 * ONE_INBOX feature flag and the ad row that InboxAdDao returns for the item's uuid. trackDeletion
 * serves ad view items by another route: it glues its labels onto the pixel section string itself
 * instead of passing them as a separate argument. The companion's type-to-token mapping is shared
 * by both routes.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.ads.inboxad.InboxAdDbInserter
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.ui.maildetails.viewitem.InboxAdViewItem

import kotlin.jvm.JvmStatic

class InboxAdTrackerHelper(
    private val tracker: Tracker,
    private val inboxAdDao: InboxAdDao,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val featureManager: FeatureManager
) {

    /**
     * Returns null for items that are not MailListContentItem, or whose mail type has no token, so
     * track then sends nothing. For example, a CRITEO item with CLICK fills the format with
     * "criteo" and "click".
     */
    private fun getTrackerForInboxAdItem(mailListItem: MailListItem, trackerType: TrackerType): TrackerSection? {
        if (mailListItem is MailListContentItem) {
            val pixelSubstitutionString = getPixelSubstitutionStringForMailType(mailListItem.mailType)
            if (pixelSubstitutionString != null) {
                return when (trackerType) {
                    TrackerType.VIEW -> MailTrackerHelper.createTrackerSectionFromFormat("event.maillist.inboxad.%s.%s", pixelSubstitutionString, "view")
                    TrackerType.CLICK -> MailTrackerHelper.createTrackerSectionFromFormat("event.maillist.inboxad.%s.%s", pixelSubstitutionString, "click")
                    TrackerType.DELETE -> MailTrackerHelper.createTrackerSectionFromFormat("event.maillist.inboxad.%s.%s", pixelSubstitutionString, "delete")
                }
            }
        }
        return null
    }

    /**
     * Tracks the given tracker type for an inbox ad item.
     *
     * @param mailListItem the item that was interacted with
     * @param trackerType the kind of event to track
     * @param imagePosition the position of the image involved, or -1 if none
     */
    fun track(mailListItem: MailListItem, trackerType: TrackerType, imagePosition: Int = -1) {
        // When no section resolves, neither labels nor the DAO lookup are computed.
        getTrackerForInboxAdItem(mailListItem, trackerType)?.let { trackerSection ->
            val accountId = (mailListItem as? MailListContentItem)?.accountId ?: -1L
            tracker.callTracker(accountId, trackerSection , createLabelsForTracking(mailListItem, imagePosition))
        }
    }

    /**
     * Tracks the deletion of an InboxAdItem.
     *
     * @param inboxAdViewItem the item that was deleted
     * @param accountId the account the item belongs to
     */
    fun trackDeletion(inboxAdViewItem: InboxAdViewItem, accountId: Long) {
        // EMAIL_AD always maps to "adition_email", so this section is fixed apart from the
        // "delete" action.
        val pixels = MailTrackerHelper.createTrackerSectionFromFormat(
            "event.maillist.inboxad.%s.%s", getPixelSubstitutionStringForMailType(MessageType.EMAIL_AD.text), "delete")
        val labels = createLabelsForMailViewAdsTracking(inboxAdViewItem, accountId)
        // Labels are appended to the raw pixel string with "&", and callTracker is called without
        // a labels argument.
        val section = TrackerSection(pixels.brainPixelSection + "&" + labels)
        tracker.callTracker(accountId, section)
    }

    /**
     * With campaignId "", bannerId "b7" and position 3, this yields
     * "foldername=<label>&adcampaignid=unknown_b7&count=3". Here adcampaignid is always present,
     * unlike in createLabelsForTracking.
     */
    private fun createLabelsForMailViewAdsTracking(inboxAdViewItem: InboxAdViewItem, accountId: Long): String {
        val folderType = folderHelperWrapper.getFolderType(inboxAdViewItem.folder)
        val mailOnlineOnly = featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)
        return listOf(
            "foldername=" + MailListTrackerHelper.folderTypeToAdsPixelLabel(folderType, mailOnlineOnly),
            "adcampaignid=${inboxAdViewItem.campaignId.ifEmpty { "unknown" }}_${inboxAdViewItem.bannerId.ifEmpty { "unknown" } }",
            "count=${inboxAdViewItem.position}"
        ).joinToString("&")
    }

    /**
     * Label order is source, foldername, smartcategory, adcampaignid, count, uivariant, then
     * eventposition. Items that are not MailListContentItem give an empty string.
     */
    private fun createLabelsForTracking(mailListItem: MailListItem, imagePosition: Int): String {
        val list = ArrayList<String>()
        if (mailListItem is MailListContentItem) {
            val isFallbackAd = mailListItem is MailListInboxAdItem && mailListItem.isFallback
            if (isFallbackAd) {
                list.add("source=fallback")
            }
            val messageFolder = getFolder(mailListItem)
            val featureOneInboxActivated = featureManager.isFeatureActivatedForAccount(mailListItem.let { it as? MailListContentItem }?.accountId ?: -1L, FeatureEnum.ONE_INBOX)
            val pixelSubstitutionString = MailListTrackerHelper.folderTypeToAdsPixelLabel(folderHelperWrapper.getFolderType(messageFolder), featureOneInboxActivated)
            list.add("foldername=$pixelSubstitutionString")
            // Only a resolved virtual folder adds smartcategory, and it repeats the foldername
            // value; a null folder skips it.
            if (null != messageFolder?.isVirtual && messageFolder.isVirtual) {
                list.add("smartcategory=$pixelSubstitutionString")
            }
            // Without a uuid or a stored row, the campaign, count, variant and position labels are
            // all left out.
            val inboxAdData = mailListItem.uuid?.let { inboxAdDao.getInboxAdByUuidBlocking(it) }
            if (inboxAdData != null) {
                // Added only when at least one id is non-empty; the missing one becomes "unknown",
                // so both empty omits the label entirely.
                if (inboxAdData.campaignId.isNotEmpty() || inboxAdData.bannerId.isNotEmpty()) {
                    list.add("adcampaignid=${inboxAdData.campaignId.ifEmpty { "unknown" }}_${inboxAdData.bannerId.ifEmpty { "unknown" }}")
                }
                list.add("count=${inboxAdData.position}")
                val pgaLabel = createPGALabel(mailListItem, inboxAdData)
                if (null != pgaLabel) {
                    list.add(pgaLabel)
                    // Position is sent one-based, and only alongside a variant label;
                    // imagePosition 0 gives eventposition=1, and the default -1 adds nothing.
                    if (imagePosition >= 0) {
                        list.add("eventposition=${imagePosition + 1}")
                    }
                }
            }
        }
        return list.joinToString("&")
    }

    /**
     * Inbox ad items pick the variant from their image count: one gives pga_big, two gives
     * pga_two, any other count gives none. Criteo and Google items instead use the stored aspect
     * ratio and their showVisuals flag.
     */
    private fun createPGALabel(mailListItem: MailListItem, adData: InboxAdData): String? {
      return if (mailListItem is MailListInboxAdItem) {
            when (mailListItem.images.size) {
                1 -> "uivariant=pga_big"
                2 -> "uivariant=pga_two"
                else -> null
            }
        } else if (mailListItem is MailListCriteoInboxAdItem) {
          getUiVariant(adData.pgaAspectRatio, mailListItem.showVisuals)
        } else if (mailListItem is MailListGoogleInboxAdItem) {
          getUiVariant(adData.pgaAspectRatio, mailListItem.showVisuals)
        } else {
            null
        }
    }

    /**
     * Deals with the different types of virtual folder
     */
    private fun getFolder(mailListContentItem: MailListContentItem): Folder? {
        // Branch order matters: the orders id is checked first and resolves the account's orders
        // folder. Any other id except the smart-category id is treated as a plain IMAP folder. The
        // smart-category id takes the first virtual folder of the mail, or null when it has none.
        return when {
            // Special folder id: resolve the folder of type 11 for the account
            mailListContentItem.folderId == InboxAdDbInserter.DEFAULT_FOLDER_ID_FOR_ORDERS_ADS -> {
                val mboxFolder = folderHelperWrapper.getFolderForType(FolderTypes.FOLDER_TYPE_ORDERS, mailListContentItem.accountId)
                mboxFolder
            }
            mailListContentItem.folderId != InboxAdDbInserter.DEFAULT_FOLDER_ID_FOR_SMART_CATEGORIES -> {
                Folder.ImapFolder(mailListContentItem.folderId)
            }
            // Virtual folder id: use the first virtual folder the mail belongs to
            else -> {
                val virtualFolders = folderHelperWrapper.getVirtualFoldersForMail(mailListContentItem.id)
                val virtualFolder = virtualFolders.firstOrNull()
                virtualFolder
            }
        }
    }

    /**
     * Track a given tracker section, with the media code attached if present.
     */
    fun track(accountId: Long, trackerSection: TrackerSection, trackingLabels: String, mediaCode: String?) {
        // Labels "count=2" with mediaCode "x1" become "count=2&mc=x1"; empty labels would give
        // "&mc=x1".
        val completeLabels = if (mediaCode != null) {
            "$trackingLabels&mc=$mediaCode"
        } else {
            trackingLabels
        }
        tracker.callTracker(accountId, trackerSection, completeLabels)
    }

    /**
     * Visuals shown with ratio exactly 1.0 give pga_square, and 1.5 gives pga_big. A ratio of 0.8,
     * or visuals off, gives null, so no eventposition label follows.
     */
    private fun getUiVariant(aspectRatio: Float, showVisuals: Boolean): String? {
        val showBigOrSquare = showVisuals && aspectRatio >= 1f
        return if (showBigOrSquare) {
            if (aspectRatio == 1f) "uivariant=pga_square" else "uivariant=pga_big"
        } else {
            null
        }
    }

    companion object {
        @JvmStatic
        fun getPixelSubstitutionStringForMailType(messageType: String?): String? {
            // Types not listed map to null, which makes track send nothing and leaves the deletion
            // pixel without a type token.
            return when(MessageType.fromString(messageType)) {
                MessageType.GOOGLE -> "google"
                MessageType.CRITEO -> "criteo"
                MessageType.EMAIL_AD -> "adition_email"
                MessageType.CHROMETAB -> "adition_external"
                MessageType.EMAIL_NEWS -> "news"
                MessageType.LEADGEN -> "leadgen"
                else -> null
            }
        }
    }

}
