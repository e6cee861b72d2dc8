/*
 * Builds the stream of adapter updates for a mail list screen. It first picks a source flow of
 * mail entities from the list kind (search query, order or folder) and, for IMAP folders, from the
 * folder type. That flow then takes one of three routes: plain mail mapping with a subfolder-count
 * step, a combination with inbox ads and one-inbox folder items, or the dedicated drafts and
 * outbox mappers. Each mapper class receives the source flow, the use case itself and the shared
 * CreateFlowParameters. In the ad route, trustedImageVisibilityDefiner is fed each new entity list
 * before createMailItem reads visibility from it.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.flow.filterIterable
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.ads.AdType
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.InboxAdWithImages
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterFolderUpdate
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import com.meltarix.portal.ui.maillist.view.TrustedImageVisibilityDefiner
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

/**
 * The constructor is internal, and several dependencies are internal vals, so code in the same
 * module can reach the repository, adapters and converters through the instance.
 */
class CollectMailListUseCase internal constructor(
    internal val mailListRepo: MailListRepository,
    private val draftRepo: DraftRepo,
    private val outboxRepo: OutboxRepo,
    private val trustedDialogRepo: TrustedDialogRepo,
    internal val mailListModuleAdapter: MailListModuleAdapter,
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    internal val draftItemConverter: DraftItemConverter,
    internal val outboxItemConverter: OutboxItemConverter,
    private val inboxAdsRepository: InboxAdsRepository,
    internal val trustedImageVisibilityDefiner: TrustedImageVisibilityDefiner,
    private val programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
    private val contactBadgeHelper: ContactBadgeHelper
) {

    /**
     * Returns a cold flow, so no repository work starts until it is collected.
     */
    operator fun invoke(
        accountId: Long,
        accountUuid: String?,
        list: MailList,
        currentMailList: MailListRepresentation?,
        filterFlags: Set<MailFilter>,
        folderType: Int
    ): Flow<MailListAdapterUpdate> {
        // Bundles the arguments once, so every branch and the helpers it reaches see the same
        // values; currentMailList travels as mailListRepresentation.
        val mailListUpdaterParameters = CreateFlowParameters(
            accountId = accountId,
            accountUuid = accountUuid,
            list = list,
            mailListRepresentation = currentMailList,
            folderType = folderType,
            filterFlags = filterFlags
        )
        // Only the Folder branch can reach createCombinedWithAds; search and order lists always go
        // through createFromFlow. cancellable() makes collection check for cancellation on each
        // emission.
        return when (list) {
            is SearchQuery ->
                createFromFlow(
                    mailListUpdaterParameters,
                    if (mailListModuleAdapter.isFullTextSearchFeatureEnabled(accountId)) {
                        // The feature check uses the accountId argument, while the query runs with
                        // the account id stored in the SearchQuery.
                        mailListRepo.getVisibleMailsFlowForFullTextSearch(list.accountId, list.query)
                    } else {
                        mailListRepo.getVisibleMailsFlowForSearchQuery(list.accountId, list.query)
                    }
                )
            is Order ->
                createFromFlow(
                    mailListUpdaterParameters,
                    mailListRepo.getVisibleMailsFlowByRemoteMailUids(list.remoteMailUids)
                )
            is Folder ->
                createForFolder(mailListUpdaterParameters)
        }.cancellable()
    }

    /**
     * Called only from the Folder branch of invoke here; the cast below throws ClassCastException
     * for any other list kind.
     */
    internal fun createForFolder(
        parameters: CreateFlowParameters
    ): Flow<MailListAdapterUpdate> {
        val folder = parameters.list as Folder
        return when (folder) {
            is Folder.VirtualFolder -> {
                // If the repository has no such virtual folder, or its type is null, the result is
                // flowOf(), which completes without emitting. The type string is also passed on as
                // the ad folder key. For example, "general" fetches ads for "general" instead of
                // the default "inbox".
                mailListRepo.getVirtualFolder(folder)?.type?.let { virtualFolderType ->
                    createCombinedWithAds(
                        parameters,
                        when (virtualFolderType) {
                            "general" -> mailListRepo.getVisibleMailsFlowForGeneral(
                                parameters.accountId,
                                folder,
                                parameters.filterFlags
                            )
                            else -> mailListRepo.getVisibleMailsFlowForSmartFolder(
                                parameters.accountId, folder, parameters.filterFlags
                            )
                        },
                        virtualFolderType
                    )
                } ?: flowOf()
            }
            is Folder.ImapFolder -> {
                // IMAP folders are routed by parameters.folderType, not by the folder object, so a
                // wrong type sends the folder down the wrong path.
                when (parameters.folderType) {
                    // drafts
                    FolderTypes.FOLDER_TYPE_DRAFTS -> {
                        // Drafts come from the draft repository instead of the mail list
                        // repository.
                        CollectMailListUseCaseDraftsMapper(
                            draftRepo.getDraftsFlow(parameters.accountId), this, folder, parameters
                        )
                    }
                    // outbox
                    FolderTypes.FOLDER_TYPE_OUTBOX -> {
                        // Outbox mails likewise come from their own repository.
                        CollectMailListUseCaseOutboxMapper(
                            outboxRepo.getMailsFlow(parameters.accountId), this, folder, parameters
                        )
                    }
                    // Only inbox and unknown folders are combined with ads; ads are looked up with
                    // the default key "inbox".
                    FolderTypes.FOLDER_TYPE_INBOX, FolderTypes.FOLDER_TYPE_UNKNOWN -> {
                        createCombinedWithAds(
                            parameters,
                            mailListRepo.getVisibleMailsFlowByFolder(folder, parameters.filterFlags)
                        )
                    }
                    // favorites
                    FolderTypes.FOLDER_TYPE_FAVORITES -> {
                        createFromFlow(
                            parameters, mailListRepo.getVisibleMailsFlowForFavoritesFolder(
                                parameters.accountId, parameters.filterFlags
                            )
                        )
                    }
                    // unified inbox
                    FolderTypes.FOLDER_TYPE_UNIFIED_INBOX -> {
                        // This query is not scoped to an account; only the filter flags narrow it.
                        createFromFlow(
                            parameters,
                            mailListRepo.getVisibleUnifiedInboxMailsFlow(parameters.filterFlags)
                        )
                    }
                    else -> {
                        createFromFlow(
                            parameters,
                            mailListRepo.getVisibleMailsFlowByFolder(folder, parameters.filterFlags)
                        )
                    }
                }
            }
        }
    }

    /**
     * This is the route without ads, used for search, order, favorites, unified inbox and any
     * other IMAP folder type.
     */
    internal fun createFromFlow(
        parameters: CreateFlowParameters,
        mailsFlow: Flow<List<MailListEntity>>
    ): Flow<MailListAdapterUpdate> {
        // Entities rejected by CollectMailListUseCaseEmailFilter are dropped before any mapping
        // happens.
        val filteredMailsFlow = mailsFlow.filterIterable(CollectMailListUseCaseEmailFilter)

        // transformLatest cancels work on the previous list as soon as a newer one arrives, so a
        // slow subfolder-count step for an outdated list never emits.
        return CollectMailListUseCaseMailItemsMapper(filteredMailsFlow, this, parameters)
            .transformLatest(CollectMailListUseCaseSubFolderCountTransform(parameters, this))
    }

    internal fun createCombinedWithAds(
        parameters: CreateFlowParameters,
        mailsFlow: Flow<List<MailListEntity>>,
        folderTypeString: String = "inbox"
    ): Flow<MailListAdapterUpdate> {
        // Each source is made distinct so that an identical re-emission does not rerun the batch
        // lookups inside combine.
        val mailListItemsFlow = mailsFlow.distinctUntilChanged()
        val inboxAdsFlow = inboxAdsRepository.getAllInboxAdFlow(
            parameters.accountUuid,
            folderTypeString
        ).distinctUntilChanged()
        val oneInboxFolderItemsFlow =
            getOneInboxFolderItemsFlow(parameters.accountId).distinctUntilChanged()

        // combine emits nothing until all three flows have emitted at least once. After that, any
        // new value reruns the block with the latest values of the other two. If the ad flow never
        // emits, no update is produced.
        val combinedFlow = combine(
            mailListItemsFlow,
            inboxAdsFlow,
            oneInboxFolderItemsFlow
        ) { mailListDbEntities: List<MailListEntity>, inboxAds: List<InboxAdWithImages>,
            oneInboxFolderItems: List<MailListVirtualFolderItem> ->

            val cocosFolderName = mapToCocosFolderName(parameters.accountId, parameters.mailListRepresentation)
            val mailList = parameters.list
            // This must run before the mapping below, because createMailItem asks the same definer
            // whether trusted images are visible. Lists that are not folders report
            // FOLDER_ID_INVALID.
            trustedImageVisibilityDefiner.onMailListCollect(
                mailListDbEntities,
                if (mailList is Folder) mailList.folderId else FolderTypes.FOLDER_ID_INVALID,
                cocosFolderName
            )
            // Ids are gathered once, so attachments, trusted images, offers and schema.org flags
            // are fetched in batches per emission rather than per mail.
            val mailIds = mailListDbEntities.map { it.id }
            val attachmentsByMailId = mailListRepo.getNonInlineAttachmentsForMails(mailIds)
            val trustedDialogImageUrlsByMailId = mailListRepo.getTrustedDialogImageUrls(mailIds)
            // Offers are loaded only when a representation is known and the adapter allows offers
            // for that folder. Otherwise an empty map gives every mail an empty offers list.
            val showDiscountOffers = cocosFolderName != null &&
                    mailListModuleAdapter.shouldShowTrustedDiscountOffersInFolder(cocosFolderName)
            val trustedDialogDiscountOffersByMailId: Map<Long, List<TrustedDialogDiscountOfferEntity>> =
                if (showDiscountOffers) {
                    mailListRepo.getTrustedDialogDiscountOffers(mailIds)
                } else emptyMap()
            val schemaOrgMails = mailListRepo.getSchemaOrgMails(mailIds)

            // Category header items are kept only for FOLDER_TYPE_GENERAL with the one-inbox
            // feature active. An inbox folder type therefore always gets an empty list, even
            // though the folder-item flow was still combined.
            val oneInboxFolderItemsResult = if (isCategoryHeaderVisible(parameters.accountId, parameters.folderType)) {
                oneInboxFolderItems
            } else emptyList()

            // The mapping keeps the entity order. Ad entities whose data is missing from inboxAds
            // become null entries.
            val mailListItems = mailListDbEntities.map { mailDBEntity ->
                when {
                    MessageType.isEmail(mailDBEntity.mailType) ->
                        createMailItem(
                            mailDBEntity,
                            attachmentsByMailId = attachmentsByMailId,
                            trustedDialogImageUrlsByMailId = trustedDialogImageUrlsByMailId,
                            trustedDialogDiscountOffersByMailId = trustedDialogDiscountOffersByMailId,
                            schemaOrgMails = schemaOrgMails
                        )
                    // Inbox ads and news are matched by their uuid equal to the entity's
                    // remoteMailUid; without a match, createAdItem returns null.
                    MessageType.isInboxAd(mailDBEntity.mailType) || MessageType.isNews(mailDBEntity.mailType) -> {
                        createAdItem(
                            mailDBEntity,
                            inboxAdData = inboxAds.find { inboxAd ->
                                inboxAd.inboxAdData.uuid == mailDBEntity.remoteMailUid
                            }
                        )
                    }
                    // Programmatic ads are built by the loader wrapper with an AdType made from
                    // the entity's mail type, and only when matching ad data exists. Any type not
                    // handled here throws, which fails the combined flow.
                    MessageType.isGoogleAd(mailDBEntity.mailType) || MessageType.isCriteoAd(mailDBEntity.mailType) -> {
                        inboxAds.find { inboxAd -> inboxAd.inboxAdData.uuid == mailDBEntity.remoteMailUid }?.let {
                            programmaticInboxAdLoaderWrapper.createAdItem(
                                AdType(mailDBEntity.mailType), mailDBEntity, it.inboxAdData
                            )
                        }
                    }
                    else -> throw IllegalArgumentException("Unsupported mail type")
                }
            }

            // The pair carries raw items, nulls included, together with the folder items to
            // CollectMailListUseCaseCombinedWithAdsMapper.
            return@combine mailListItems to oneInboxFolderItemsResult
        }

        return CollectMailListUseCaseCombinedWithAdsMapper(combinedFlow, this, parameters)
    }

    /**
     * Returns null when no ad data matched the entity.
     */
    private fun createAdItem(mailDBEntity: MailListEntity, inboxAdData: InboxAdWithImages?): MailListInboxAdItem? {
        return inboxAdData?.run { MailListInboxAdItem.from(inboxAdData, mailDBEntity) }
    }

    /**
     * schemaOrgMails defaults to empty, so callers that omit it get isSchemaOrgMail false on every
     * mail.
     */
    internal fun createMailItem(
        mailDBEntity: MailListEntity,
        attachmentsByMailId: Map<Long, List<MailListAttachmentView.DataItem>>,
        trustedDialogImageUrlsByMailId: Map<Long, List<String>>,
        trustedDialogDiscountOffersByMailId: Map<Long, List<TrustedDialogDiscountOfferEntity>>,
        schemaOrgMails: List<Long> = emptyList()
    ): MailListMailItem {
        // Field order inside apply matters: showTrustedImage reads the trustedImages set just
        // above, and createTrustedConfiguration receives the item only after those fields are
        // filled in.
        return MailListMailItem.from(mailDBEntity).apply {
            attachments = attachmentsByMailId.getOrDefault(id, emptyList())
            // Trusted image URLs are attached only if the definer marks this mail visible;
            // otherwise the list is empty and showTrustedImage becomes false.
            trustedImages = if (trustedImageVisibilityDefiner.getVisible(this.id)) {
                trustedDialogImageUrlsByMailId.getOrDefault(id, emptyList())
            } else listOf()
            // contains scans the list, so the cost of this check grows with the number of
            // schema.org mails in the batch.
            isSchemaOrgMail = schemaOrgMails.contains(id)
            discountOffers = trustedDialogDiscountOffersByMailId.getOrDefault(id, emptyList())
            showTrustedImage = trustedImages.isNotEmpty()
            trustedConfiguration = trustedDialogRepo.createTrustedConfiguration(this)
            // The folder name is resolved by wrapping the mail's own folderId. For example, a mail
            // in folder 7 is looked up as ImapFolder(7), whatever list is being shown.
            mailFolderName = mailListModuleAdapter.extractFolderNameFromId(
                accountId,
                Folder.ImapFolder(folderId)
            )
        }
    }

    /**
     * A null representation yields null, which turns off discount offers and passes a null folder
     * name to the visibility definer.
     */
    internal fun mapToCocosFolderName(accountId: Long, currentMailList: MailListRepresentation?): String? =
        currentMailList?.let { mailListModuleAdapter.getFolderEnglishName(it.type, accountId) }

    /** The items of the list (which may hold other values) styled as by List.style(). */
    internal fun style(data: List<*>): List<MailListItem> = data.filterIsInstance<MailListItem>().style()

    /**
     * filterNotNull builds a new list, but the items are shared, so contactColor is set on the
     * original objects. Mail items are colored from from, inbox ads from sender, and every other
     * item is returned unchanged.
     */
    fun List<MailListItem?>.style(): List<MailListItem> {
        return filterNotNull().apply {
            forEach {
                when (it) {
                    is MailListMailItem -> it.contactColor = contactBadgeHelper.generateContactColor(it.from)
                    is MailListInboxAdItem -> it.contactColor = contactBadgeHelper.generateContactColor(it.sender)
                    else -> {
                        // Ignore other types
                    }
                }
            }
        }
    }

    /**
     * Maps the adapter's smart inbox folders into the virtual folder items combined in
     * createCombinedWithAds.
     */
    private fun getOneInboxFolderItemsFlow(accountId: Long): Flow<List<MailListVirtualFolderItem>> {
        return CollectMailListUseCaseOneInboxFolderItemsMapper(
            mailListModuleAdapter.getSmartInboxMailListFolders(accountId)
        )
    }

    private fun isCategoryHeaderVisible(accountId: Long, folderType: Int) =
        folderType == FolderTypes.FOLDER_TYPE_GENERAL &&
                featureManagerModuleAdapter.isOneInboxFeatureActivatedForAccount(accountId)

    /**
     * Lists that are not folders report folderId 0, and a missing representation gives 0 expiry
     * days. The folder items and trash count default to empty and 0 for routes that do not supply
     * them.
     */
    internal fun toAdapterUpdate(
        parameters: CreateFlowParameters,
        data: List<MailListItem>,
        mailListFolderItems: List<MailListVirtualFolderItem> = emptyList(),
        trashSubFoldersCount: Int = 0
    ): MailListAdapterUpdate = MailListAdapterUpdate(
        accountId = parameters.accountId,
        mailList = parameters.list,
        newListItems = data,
        folderUpdate = MailListAdapterFolderUpdate(
            folderId = when (parameters.list) {
                is Folder -> parameters.list.folderId
                else -> 0
            },
            folderType = parameters.folderType,
            folderExpiryDays = parameters.mailListRepresentation.getFolderExpiryDays()
        ),
        containsAds = isListContainsAds(data),
        oneInboxFolders = mailListFolderItems,
        trashSubFoldersCount = trashSubFoldersCount
    )

    /**
     * True as soon as any item is an inbox, Google or Criteo ad, or one of the two placeholder
     * types. For example, a list of only mail items gives false.
     */
    private fun isListContainsAds(list: List<MailListItem>): Boolean = list.find { mailListItem ->
        mailListItem is MailListInboxAdItem
                || mailListItem is MailListGoogleInboxAdItem
                || mailListItem is MailListGoogleInboxAdItemPlaceholder
                || mailListItem is MailListCriteoInboxAdItem
                || mailListItem is MailListCriteoInboxAdItemPlaceholder
    } != null

    /**
     * Returns 0 both when the representation is null and when its expiryDays is null.
     */
    private fun MailListRepresentation?.getFolderExpiryDays(): Int =
        this?.expiryDays ?: 0
}
