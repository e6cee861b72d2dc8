/*
 * Adapts a mixed mail list for a RecyclerView, covering mails, ad slots, One Inbox folder rows,
 * section headers, empty-folder and expiry headers, and a loading footer. updateMails stores the
 * mail list and folder metadata, builds the row list through a chain of extension builders, and
 * hands it to ListAdapter's diffing. Binding then reads that stored state together with the star,
 * attachment, loading and selection flags. getItemViewType maps each item class to a view-type
 * constant, and both onCreateViewHolder and onBindViewHolder switch on that constant. The same
 * list also answers item UUID, tracking and sticky-header queries by position.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.google.android.gms.ads.nativead.NativeAdView
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.tracking.ItemUuidCallback
import com.meltarix.portal.android.mail.tracking.PGATrackingDataCallback
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.tracking.TrackingDataCallback
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListEmptyFolderItem
import com.meltarix.portal.mail.maillist.data.MailListExpireDaysItem
import com.meltarix.portal.mail.maillist.data.MailListFooterItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.data.MailListSectionHeader
import com.meltarix.portal.mail.maillist.databinding.MailListFooterBinding
import com.meltarix.portal.mail.maillist.databinding.MailListInboxItemBinding
import com.meltarix.portal.mail.maillist.databinding.MailListItemBinding
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails
import com.meltarix.portal.mail.maillist.view.EmptyFolderHeaderView
import com.meltarix.portal.mail.maillist.view.ExpireDaysHeaderView
import com.meltarix.portal.model.MailList
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.ui.maillist.oneinbox.MailListOneInboxFolderViewHolder
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import com.meltarix.portal.ui.maillist.view.adapter.MailListItemDiffUtilCallBackNew
import com.meltarix.portal.ui.utils.MailTimeFormatter
import com.meltarix.portal.util.withEmptyFolderHeader
import com.meltarix.portal.util.withFooter
import com.meltarix.portal.util.withNewListItems
import com.meltarix.portal.util.withOneInboxFolders
import com.meltarix.portal.util.withSectionHeaders
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Rows are diffed by the injected callback, whose areAnimationsEnabled flag updateMails switches
 * off for folder changes. mailItemIdHasDeleteConfirmation marks at most one mail, and only that
 * mail is bound with its delete confirmation visible.
 */
class MailListAdapter(
    private val mailListItemActions: MailListItemActions,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val mailTimeFormatter: MailTimeFormatter,
    private val lifecycleScope: CoroutineScope,
    private val glideRequestManager: RequestManager,
    private val mailListModuleAdapter: MailListModuleAdapter,
    var mailItemIdHasDeleteConfirmation: Long? = null,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val diffCallback: MailListItemDiffUtilCallBackNew = MailListItemDiffUtilCallBackNew(),
    private val addressParser: AddressParser,
) : ListAdapter<MailListItem, RecyclerView.ViewHolder>(diffCallback), ItemUuidCallback, TrackingDataCallback,
    PGATrackingDataCallback, StickyHeaderInterface {
    /**
     * Read on each mail bind and changed without a notify, so a new value shows only on rows bound
     * afterwards.
     */
    private var isStarSupported = false
    private var showAttachmentsInMailList = false

    private var isLoading = false

    /**
     * Copied from the latest update, but only applied when a folder holder is created, so holders
     * that already exist keep their earlier count.
     */
    private var numberOfOneInboxFolders = 0
    var selectionTracker: SelectionTracker<Long>? = null

    /**
     * Selection state per position, consumed once on the next bind to animate the contact badge.
     */
    private val pendingContactBadgeAnimations = SparseBooleanArray()

    /**
     * Set only by updateMetaInfo. Mail binding reads its folderType through !!, so it must be
     * non-null before any mail row binds.
     */
    private var currentFolderMetaInfo: MailListAdapterFolderUpdate? = null
    /**
     * Dereferenced with !! when binding mail rows, so updateMails must have run before the first
     * mail row binds.
     */
    private var currentMailList: MailList? = null

    /**
     * Ad holders are added here on every bind and released together by
     * disposeDisposableInboxAdViews.
     */
    private val disposableViewHolderList = ArrayList<DisposableInboxAd>()
    /**
     * Passed to withSectionHeaders while the list is built. Its keys are adapter positions of
     * headers, which getHeaderPositionForItem searches.
     */
    private val mapOfSectionHeaderPositions = mutableMapOf<Int, MailListSectionHeader>()
    /**
     * The default of -1 is handed unchanged to each mail holder as it binds.
     */
    var lastDraggedRowHeight = -1

    /**
     * Each view type must have a branch here and a matching branch in onBindViewHolder. Any
     * unknown type throws instead of returning an empty holder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            VIEW_ITEM_MAIL -> MailListMailViewHolder(
                binding = MailListItemBinding.inflate(layoutInflater, viewGroup, false),
                mailTimeFormatter = mailTimeFormatter,
                mailListItemActions = mailListItemActions,
                contactBadgeHelper = contactBadgeHelper,
                lifecycleScope = lifecycleScope,
                glideRequestManager = glideRequestManager,
                backgroundDispatcher = backgroundDispatcher,
                convertToPunycode = MailListAdapterPunycodeConverter(mailListModuleAdapter),
                addressParser = addressParser,
            )
            VIEW_ITEM_ADITION_INBOX_AD -> MailListInboxAdViewHolder(
                binding = MailListInboxItemBinding.inflate(layoutInflater, viewGroup, false),
                mailListItemActions = mailListItemActions,
                contactBadgeHelper = contactBadgeHelper,
            )
            VIEW_ITEM_FOOTER -> MailListFooterViewHolder(
                binding = MailListFooterBinding.inflate(layoutInflater, viewGroup, false),
                mailListItemActions = mailListItemActions,
            )
            // Both auto-delete types share one holder class, and the hide flag is applied later,
            // at bind time.
            VIEW_ITEM_AUTO_DELETE_SHOW_EMPTY_BUTTON,
            VIEW_ITEM_AUTO_DELETE_HIDE_EMPTY_BUTTON,
            -> MailListEmptyFolderViewHolder(
                emptyFolderHeaderView = EmptyFolderHeaderView(viewGroup.context),
                emptyFolderClickListener = mailListItemActions,
            )
            // Real ads and their placeholders share a holder, so a placeholder row can be bound
            // again as a real ad without being inflated a second time.
            VIEW_ITEM_GOOGLE_INBOX_AD, VIEW_ITEM_GOOGLE_INBOX_AD_PLACEHOLDER ->
                GoogleInboxAdViewHolder(
                    nativeAdView = layoutInflater.inflate(
                        R.layout.mail_list_google_native_inbox_item,
                        viewGroup,
                        false,
                    ) as NativeAdView,
                    contactBadgeHelper = contactBadgeHelper,
                    mailListItemActions = mailListItemActions,
                )
            VIEW_ITEM_EXPIRE_DAYS_HEADER -> MailListExpireDaysViewHolder(
                expireDaysHeaderView = ExpireDaysHeaderView(viewGroup.context),
                changeExpiryDateClickListener = mailListItemActions,
            )
            VIEW_ITEM_FOLDER ->
                MailListOneInboxFolderViewHolder(
                    view = layoutInflater.inflate(
                        R.layout.mail_list_one_inbox_folder_item,
                        viewGroup,
                        false,
                    ),
                    mailListItemActions = mailListItemActions,
                ).apply {
                    // The folder count is fixed when the holder is created, not when it is bound.
                    oneInboxFolderCount = numberOfOneInboxFolders
                }

            VIEW_ITEM_SECTION_HEADER ->
                MailListHeaderViewHolder(
                    view = layoutInflater.inflate(
                        R.layout.mail_list_header_item,
                        viewGroup,
                        false,
                    ),
                )
            // Clicks are reported through the module adapter with the CLICK tracker type. The
            // holder runs its background work on the injected dispatcher.
            VIEW_ITEM_CRITEO_INBOX_AD, VIEW_ITEM_CRITEO_INBOX_AD_PLACEHOLDER ->
                CriteoInboxAdViewHolder(
                    criteoAdView = layoutInflater.inflate(
                        R.layout.mail_list_criteo_native_inbox_item,
                        viewGroup,
                        false,
                    ),
                    mailListItemActions = mailListItemActions,
                    backgroundDispatcher = backgroundDispatcher,
                    trackItemClick = {
                        mailListModuleAdapter.track(it, TrackerType.CLICK)
                    },
                )
            else -> throw IllegalArgumentException("Unsupported viewType: $viewType")
        }
    }

    /**
     * The view type is worked out again from the item at this position, so the cast to each holder
     * class matches what onCreateViewHolder built for that type.
     */
    override fun onBindViewHolder(mailListRecyclerViewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_ITEM_MAIL ->
                (mailListRecyclerViewHolder as MailListMailViewHolder).apply {
                    val mailListItem = getItem(position) as MailListMailItem
                    // Copied before bind, so the holder sees the current drag height during this
                    // bind.
                    lastDraggedRowHeightViewHolder = lastDraggedRowHeight
                    // Any pending badge animation for this position is used up inside bind,
                    // through createAnimationDetailsForPosition.
                    bind(
                        mailList = currentMailList!!,
                        mailListItem = mailListItem,
                        folderUpdate = currentFolderMetaInfo,
                        animationDetails = createAnimationDetailsForPosition(position),
                        mailViewHolderViewFlags = MailListMailViewHolderViewFlags(
                            showAttachmentsInMailList = shouldShowAttachmentsInMailList(),
                            isStarSupported = isStarSupported,
                            isSelected = selectionTracker?.isSelected(currentList[position].id) == true,
                            isDeleteConfirmationVisible =
                            (mailItemIdHasDeleteConfirmation == mailListItem.id),
                        ),
                        smartInboxAccountPermissions = mailListItem.accountId.smartInboxAccountPermissions(),
                    )
                    // Records the selection state after bind, for the next bind of this position
                    // to replay. If position 3 is selected, (3, true) is stored. The next bind of
                    // 3 then animates with the rear showing and removes the entry. With no
                    // selection tracker, nothing is recorded.
                    selectionTracker?.isSelected(currentList[position].id)?.run {
                        pendingContactBadgeAnimations.put(position, this)
                    }
                }
            VIEW_ITEM_AUTO_DELETE_SHOW_EMPTY_BUTTON -> {
                (mailListRecyclerViewHolder as MailListEmptyFolderViewHolder).apply {
                    // When folder metadata is null the holder is not bound at all and keeps
                    // whatever it showed before.
                    currentFolderMetaInfo?.let { bind(it) }
                }
            }
            VIEW_ITEM_AUTO_DELETE_HIDE_EMPTY_BUTTON -> {
                (mailListRecyclerViewHolder as MailListEmptyFolderViewHolder).apply {
                    currentFolderMetaInfo?.let { bind(it, hideEmptyButton = true) }
                }
            }
            VIEW_ITEM_FOOTER ->
                (mailListRecyclerViewHolder as MailListFooterViewHolder).apply {
                    // The footer shows the isLoading value from setLoading.
                    updateLoadingProgress(isLoading)
                }
            VIEW_ITEM_EXPIRE_DAYS_HEADER ->
                (mailListRecyclerViewHolder as MailListExpireDaysViewHolder).apply {
                    currentFolderMetaInfo?.let { bind(it) }
                }
            VIEW_ITEM_GOOGLE_INBOX_AD,
            VIEW_ITEM_GOOGLE_INBOX_AD_PLACEHOLDER,
            -> {
                (mailListRecyclerViewHolder as GoogleInboxAdViewHolder).apply {
                    bind(mailListItem = getItem(position))
                    // Kept so disposeDisposableInboxAdViews can release the ad's resources later.
                    disposableViewHolderList.add(this)
                }
            }
            VIEW_ITEM_ADITION_INBOX_AD ->
                (mailListRecyclerViewHolder as MailListInboxAdViewHolder).apply {
                    bind(
                        mailListItem = getItem(position),
                        animationDetails = createAnimationDetailsForPosition(position),
                    )
                }
            // Folder rows bind only when folder metadata exists.
            VIEW_ITEM_FOLDER -> (mailListRecyclerViewHolder as MailListOneInboxFolderViewHolder).apply {
                currentFolderMetaInfo?.let {
                    bind(
                        mail = getItem(position),
                        folderUpdate = it,
                        animationDetails = createAnimationDetailsForPosition(position),
                    )
                }
            }
            VIEW_ITEM_SECTION_HEADER -> (mailListRecyclerViewHolder as MailListHeaderViewHolder).apply {
                val header = getItem(position)
                (header as MailListSectionHeader).also {
                    // Both the title view and its context are null-safe here, so a missing view
                    // leaves the header text unset.
                    title?.run { text = context?.getString(it.getStringId()) }
                }
            }
            VIEW_ITEM_CRITEO_INBOX_AD,
            VIEW_ITEM_CRITEO_INBOX_AD_PLACEHOLDER,
            -> {
                (mailListRecyclerViewHolder as CriteoInboxAdViewHolder).apply {
                    bind(mail = getItem(position))
                    disposableViewHolderList.add(this)
                }
            }
            else -> Timber.e("Unexpected Mail List item to bind. Nothing will be done")
        }
    }

    /**
     * Runs once per mail bind, asking the module adapter for the three smart-inbox permissions of
     * the mail's account ID.
     */
    private fun Long.smartInboxAccountPermissions() = MailListMailViewHolder.SmartInboxAccountPermissions(
        isAccountNewsletterPermission = mailListModuleAdapter.isAccountNewsletterPermission(this),
        isAccountShoppingPermission = mailListModuleAdapter.isAccountShoppingPermission(this),
        isAccountSocialMediaPermission = mailListModuleAdapter.isAccountSocialMediaPermission(this),
    )

    /**
     * Attachments show only when the setting is on and the folder is not Drafts. Without folder
     * metadata, the !! throws.
     */
    private fun shouldShowAttachmentsInMailList(): Boolean {
        return when (showAttachmentsInMailList && (currentFolderMetaInfo!!.folderType != FolderTypes.FOLDER_TYPE_DRAFTS)) {
            true -> true
            else -> false
        }
    }

    /**
     * Rebinds every row, but only when the value actually changes. Repeating the same value costs
     * nothing.
     */
    fun updateShowAttachmentsInMailList(showAttachmentsInMailList: Boolean) {
        if (this.showAttachmentsInMailList != showAttachmentsInMailList) {
            this.showAttachmentsInMailList = showAttachmentsInMailList
            notifyDataSetChanged()
        }
    }

    fun setStarSupported(starSupported: Boolean) {
        this.isStarSupported = starSupported
    }

    /**
     * The branch order picks the view type for each item class. Any unmapped class throws, and
     * that stops getItemUuid and the tracking lookups too, since all of them call this method.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is MailListFooterItem -> VIEW_ITEM_FOOTER
            is MailListMailItem -> VIEW_ITEM_MAIL
            is MailListEmptyFolderItem -> if (item.hideEmptyButton)
                // One item class gives two view types, depending on the item's mutable
                // hideEmptyButton flag. hideEmptyButton() relies on this.
                VIEW_ITEM_AUTO_DELETE_HIDE_EMPTY_BUTTON else VIEW_ITEM_AUTO_DELETE_SHOW_EMPTY_BUTTON
            is MailListExpireDaysItem -> VIEW_ITEM_EXPIRE_DAYS_HEADER
            is MailListInboxAdItem -> VIEW_ITEM_ADITION_INBOX_AD
            is MailListGoogleInboxAdItem -> VIEW_ITEM_GOOGLE_INBOX_AD
            is MailListGoogleInboxAdItemPlaceholder -> VIEW_ITEM_GOOGLE_INBOX_AD_PLACEHOLDER
            is MailListCriteoInboxAdItem -> VIEW_ITEM_CRITEO_INBOX_AD
            is MailListCriteoInboxAdItemPlaceholder -> VIEW_ITEM_CRITEO_INBOX_AD_PLACEHOLDER
            is MailListVirtualFolderItem -> VIEW_ITEM_FOLDER
            is MailListSectionHeader -> VIEW_ITEM_SECTION_HEADER
            else -> throw IllegalArgumentException("do not know type for position $position")
        }
    }

    /**
     * Only holders that implement DisposableViewHolder release resources when they are recycled.
     * Other holders are left alone.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is DisposableViewHolder) holder.disposeResources()
    }

    /**
     * Order matters here. The mail list, folder count and metadata are stored first, then the new
     * rows are built from the update, and only then is the list submitted. executeAfterCommit runs
     * in the submitList commit callback, after the diff has been applied.
     */
    fun updateMails(
        adapterUpdate: MailListAdapterUpdate,
        showOneInboxFolders: Boolean,
        executeAfterCommit: () -> Unit,
    ) {
        currentMailList = adapterUpdate.mailList
        numberOfOneInboxFolders = adapterUpdate.oneInboxFolders.size
        val hasMetaInfoChanged = updateMetaInfo(adapterUpdate)
        val updatedMailList = createListItems(adapterUpdate, showOneInboxFolders)

        // Pending badge animations are keyed by position. A folder change, or an empty old or new
        // list, would make those positions point at unrelated rows, so they are dropped.
        if (hasMetaInfoChanged || currentList.isEmpty() || updatedMailList.isEmpty()) pendingContactBadgeAnimations.clear()
        // Switched off so a folder change does not animate as item moves. The commit callback
        // switches it back on.
        if (hasMetaInfoChanged) diffCallback.areAnimationsEnabled = false

        submitList(updatedMailList) {
            diffCallback.areAnimationsEnabled = true
            executeAfterCommit()
        }
    }

    /**
     * The builder chain fixes the row order: One Inbox folders, the empty-folder header, then the
     * update's list items, then the footer. Section headers are inserted last, into that full
     * list.
     */
    private fun createListItems(adapterUpdate: MailListAdapterUpdate, showOneInboxFolders: Boolean): List<MailListItem> {
        val currentMailItems = mutableListOf<MailListItem>().withOneInboxFolders(
            adapterUpdate = adapterUpdate,
            showOneInboxFolders = showOneInboxFolders,
        ).withEmptyFolderHeader(
            adapterUpdate = adapterUpdate,
        ).withNewListItems(
            adapterUpdate = adapterUpdate,
        ).withFooter(
            adapterUpdate = adapterUpdate,
        )

        return currentMailItems.withSectionHeaders(mapOfSectionHeaderPositions)
    }

    /**
     * Returns true when the new folder update does not compare equal to the stored one, and stores
     * the new one in that case. An equal update leaves the stored instance unchanged.
     */
    private fun updateMetaInfo(adapterUpdate: MailListAdapterUpdate): Boolean {
        if (adapterUpdate.folderUpdate != currentFolderMetaInfo) {
            currentFolderMetaInfo = adapterUpdate.folderUpdate
            return true
        }
        return false
    }

    /**
     * Only mails, folder rows and real ads count as content. A list holding only a footer, section
     * headers, empty-folder or expiry headers, or ad placeholders returns true, and so does an
     * empty list.
     */
    fun isListEmptyOfMailsAndAds(): Boolean {
        return currentList.none {
            it is MailListMailItem
                || it is MailListVirtualFolderItem
                || it is MailListGoogleInboxAdItem
                || it is MailListCriteoInboxAdItem
                || it is MailListInboxAdItem
        }
    }

    /**
     * Refreshes only the last row, and only when the state changes and that row is a footer. Any
     * other layout just stores the flag.
     */
    fun setLoading(loading: Boolean) {
        if (this.isLoading != loading) {
            this.isLoading = loading
            if (itemCount != 0 && getItem(itemCount - 1) is MailListFooterItem) {
                notifyItemChanged(itemCount - 1)
            }
        }
    }

    /**
     * Each recorded entry is used only once. An entry of (5, false) yields shouldAnimate true and
     * isShowingRear false, and is then deleted, so the next bind of 5 does not animate.
     */
    private fun createAnimationDetailsForPosition(position: Int): ContactBadgeAnimationDetails {
        return if (pendingContactBadgeAnimations.indexOfKey(position) >= 0) {
            val shouldAnimate = pendingContactBadgeAnimations[position]
            pendingContactBadgeAnimations.delete(position)
            ContactBadgeAnimationDetails(
                shouldAnimate = true,
                isShowingRear = shouldAnimate,
            )
        } else {
            ContactBadgeAnimationDetails(
                shouldAnimate = false,
                isShowingRear = false,
            )
        }
    }

    /**
     * Disposes every collected ad holder before clearing the list, so later binds start a fresh
     * collection.
     */
    fun disposeDisposableInboxAdViews() {
        disposableViewHolderList.forEach { it.disposeResources() }
        disposableViewHolderList.clear()
    }

    /**
     * Non-mail rows, and mails without a uuid, both report an empty string.
     */
    override fun getItemUuid(position: Int): String {
        return when (getItemViewType(position)) {
            VIEW_ITEM_MAIL -> (getItem(position) as MailListMailItem).uuid ?: ""
            else -> ""
        }
    }

    /**
     * Returns null unless the row is a mail, folder metadata exists, and both trusted IDs are
     * present and non-empty.
     */
    override fun getTrackingData(position: Int): TrackingData? {
        if (getItemViewType(position) != VIEW_ITEM_MAIL) return null
        val folderMetaInfo = currentFolderMetaInfo ?: return null
        val mailItem = getItem(position) as MailListMailItem
        val trustedLogoId = mailItem.trustedLogoId ?: return null
        val trustedCheckId = mailItem.trustedCheckId ?: return null
        return TrackingData.TrustedMailData(
            trustedLogoId = trustedLogoId,
            trustedCheckId = trustedCheckId,
            folderType = folderMetaInfo.folderType,
            folderId = folderMetaInfo.folderId,
        )
            .takeIf {
                trustedLogoId.isNotEmpty() && trustedCheckId.isNotEmpty()
            }
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return getItem(itemPosition) is MailListSectionHeader
    }

    /**
     * Returns -1 when there are no headers, or when itemPosition comes before the first key.
     * Otherwise it returns the last key, in the map's iteration order, that is not above
     * itemPosition. With keys 0, 5 and 12 and itemPosition 7, that gives 5.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        if (mapOfSectionHeaderPositions.isEmpty()) return -1
        return mapOfSectionHeaderPositions.keys.lastOrNull { it <= itemPosition } ?: -1
    }

    /**
     * Writes the header title into the given view. If the position does not hold a section header,
     * the view is left untouched.
     */
    override fun bindHeaderData(context: Context, header: View, headerPosition: Int) {
        val sectionHeader = getItem(headerPosition)
        if (sectionHeader is MailListSectionHeader) {
            header.findViewById<TextView>(R.id.title).text = context.getString(sectionHeader.getStringId())
        }
    }

    /**
     * Returns ListAdapter's current list, not a copy.
     */
    fun getMailList(): List<MailListItem> {
        return currentList
    }

    /**
     * Sets the flag on the list items in place and notifies each changed row, with no diffing. On
     * rebind, getItemViewType then reports the hide-button type.
     */
    fun hideEmptyButton() {
        currentList.forEachIndexed { index, mailListItem ->
            if (mailListItem is MailListEmptyFolderItem) {
                (mailListItem.apply { hideEmptyButton = true })
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Returns data only for mail rows that have both trusted IDs, a folder type and a uuid, and
     * that carry schema.org data, trusted images or discount offers.
     */
    override fun getPGATrackingData(position: Int): TrackingData.PGAMailData? {
        if (getItemViewType(position) != VIEW_ITEM_MAIL) return null
        val mailItem = getItem(position) as MailListMailItem
        val trustedLogoId = mailItem.trustedLogoId ?: return null
        val trustedCheckId = mailItem.trustedCheckId ?: return null
        val folderType = currentFolderMetaInfo?.folderType ?: return null
        // The folder label comes from the folder type together with the mail's account ID.
        val extractedFolder = MailListTrackerHelper.folderTypeToPixelLabel(folderType, mailItem.accountId)
        // The uuid is sent with that path prefix removed. A mail with no uuid gets no tracking
        // data.
        val uuid = mailItem.uuid?.replace("../../Mail/", "") ?: return null
        val isPgaMail = mailItem.isSchemaOrgMail || mailItem.trustedImages.isNotEmpty() || mailItem.discountOffers.isNotEmpty()
        if (!isPgaMail) return null
        val trackingParams = extractTrackingParams(mailItem)

        // The pair is crossed on purpose by position: the full scenario goes to
        // schemaOrgProperties and the filtered one to schemaOrgPropertiesDisplayed.
        return TrackingData.PGAMailData(
            trustedLogoId = trustedLogoId,
            trustedSenderCheckId = trustedCheckId,
            folderType = folderType,
            accountId = mailItem.accountId,
            mailId = mailItem.id,
            mailUID = uuid,
            schemaOrgProperties = trackingParams.second,
            schemaOrgPropertiesDisplayed = trackingParams.first,
            folderName = extractedFolder,
            eventPosition = position.toString(),
            uuid = trustedLogoId,
            cid = trustedCheckId,
        )
    }

    /**
     * The second value lists every scenario present. The first keeps only the scenarios actually
     * shown: images only when showTrustedImage is set, and discount offers only when the first
     * offer has not expired. With images hidden and a live offer, the result is ("discountoffer",
     * "images|discountoffer").
     */
    internal fun extractTrackingParams(mail: MailListMailItem): Pair<String, String> {
        var scenario = ""
        var scenarioWithExpiredOffer = ""

        if (mail.trustedImages.isNotEmpty()) {
            if (mail.showTrustedImage) scenarioWithExpiredOffer = "images"
            scenario = "images"
        }

        if (mail.discountOffers.isNotEmpty()) {
            val discountValue = "discountoffer"
            scenario = if (scenario.isEmpty()) discountValue else "$scenario|$discountValue"
            if (!mail.discountOffers.first().isExpired()) {
                scenarioWithExpiredOffer = if (scenarioWithExpiredOffer.isEmpty())
                    discountValue else "$scenarioWithExpiredOffer|$discountValue"
            }
        }

        return Pair(scenarioWithExpiredOffer, scenario)
    }

    /**
     * The values only need to stay distinct from one another, because each one selects a holder in
     * both onCreateViewHolder and onBindViewHolder.
     */
    companion object {
        const val VIEW_ITEM_MAIL = 0
        const val VIEW_ITEM_FOOTER = 2
        const val VIEW_ITEM_ADITION_INBOX_AD = 1
        const val VIEW_ITEM_AUTO_DELETE_SHOW_EMPTY_BUTTON = 4
        const val VIEW_ITEM_AUTO_DELETE_HIDE_EMPTY_BUTTON = 5
        const val VIEW_ITEM_EXPIRE_DAYS_HEADER = 8
        const val VIEW_ITEM_FOLDER = 9
        const val VIEW_ITEM_GOOGLE_INBOX_AD = 6
        const val VIEW_ITEM_GOOGLE_INBOX_AD_PLACEHOLDER = 7
        const val VIEW_ITEM_CRITEO_INBOX_AD = 11
        const val VIEW_ITEM_CRITEO_INBOX_AD_PLACEHOLDER = 12
        const val VIEW_ITEM_SECTION_HEADER = 10
    }
}
