/*
 * Keeps a local store of track-and-trace orders, shipments, tracking history and per-item metadata
 * in step with a remote service, and turns it into Shippable items for the UI. Network responses
 * from the per-account communicator pass through persistGenericOrders, which merges them with
 * stored orders, asks the module adapter to fetch the referenced mails, writes every table in one
 * transaction and then pulls tracking history per shipment. getGenericOrders builds a paged list
 * of metadata rows, resolved into Shippables page by page, plus refresh and retry hooks. Deletion
 * runs in two phases: markToBeDeleted flags rows, undoDelete clears the flag,
 * deleteMarkedGenericOrders removes flagged rows.
 */
package com.meltarix.portal.android.mail.trackandtrace

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceScope
import com.meltarix.portal.android.mail.trackandtrace.network.AttachmentsFilter
import com.meltarix.portal.android.mail.trackandtrace.network.Filter
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceCommunicator
import com.meltarix.portal.android.mail.trackandtrace.network.UnreadFilter
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.TrackingResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.mapToDatabaseEntity
import com.meltarix.portal.android.mail.trackandtrace.network.responses.mapToGenericOrderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.paging.GenericOrdersBoundaryCallback
import com.meltarix.portal.android.mail.trackandtrace.paging.Listing
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo
import com.meltarix.portal.model.MessageType
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Maps each [MailEntity] by its remote mail uid.
 */
internal fun List<MailEntity>.toRemoteUidToMailEntityMap(): Map<String, MailEntity> =
    associateBy { it.remoteMailUid }

/**
 * Reads and writes both the track-and-trace database and the mail database. persistGenericOrders
 * locks on this instance, so merges started from executor threads, the paging persister and
 * synchronise run one at a time.
 */
@TrackAndTraceScope
class TrackAndTraceRepo(
    private val trackAndTraceDatabase: TrackAndTraceDatabase,
    private val moduleAdapter: TrackAndTraceModuleAdapter,
    internal val shippableConverter: ShippableConverter,
    private val genericOrderDao: GenericOrderDao,
    private val genericOrderMetaDao: GenericOrderMetaDao,
    private val shipmentDao: ShipmentDao,
    private val trackingDao: TrackingDao,
    private val mailDatabase: MailDatabase,
    private val genericOrderShipmentCrossRefDao: GenericOrderShipmentCrossRefDao,
    private val folderMetaDao: FolderMetaDao,
    private val executorService: ExecutorService,
    private val context: Context,
    private val trustedDialogRepo: TrustedDialogRepo,
    private val backgroundDispatcher: CoroutineDispatcher,
) {

    /**
     * Runs on the caller's thread. Because it persists with deleteStaleOrders false, it only adds
     * to or merges into the stored orders. Request and login failures are rethrown wrapped in
     * TrackAndTraceException with one shared message.
     */
    fun synchronise(
        accountUid: String,
        mailUid: String,
    ) {
        try {
            val response = getCommunicator(accountUid).requestGenericOrders(mailUid).body()
            if (response != null) {
                persistGenericOrders(accountUid, response, deleteStaleOrders = false)
            } else {
                throw TrackAndTraceException(ERR_MSG_NULL_BODY)
            }
        } catch (e: RequestException) {
            throw TrackAndTraceException(COULD_NOT_REQUEST_ORDERS_SHIPMENTS, e)
        } catch (e: LoginException) {
            throw TrackAndTraceException(COULD_NOT_REQUEST_ORDERS_SHIPMENTS, e)
        }
    }

    /**
     * Returns at once with LOADING posted. The request and persist run on executorService, which
     * is why every state is set with postValue. Only the first FIRST_PAGE_SIZE (30) items from
     * offset 0 are requested here.
     */
    fun synchroniseGenericOrders(accountUid: String, filter: Set<Filter>): LiveData<NetworkState> {
        val result = MutableLiveData<NetworkState>()
        result.postValue(NetworkState.LOADING)

        executorService.execute {
            try {
                // The filter set is reduced to two request parameters. For example, {ATTACHMENT}
                // gives ATTACHMENT plus UnreadFilter.ALL, and an empty set gives ALL for both.
                val requestedAttachmentsFilter =
                    if (filter.contains(AttachmentsFilter.ATTACHMENT)) {
                        AttachmentsFilter.ATTACHMENT
                    } else {
                        AttachmentsFilter.ALL
                    }
                val requestedUnreadFilter =
                    if (filter.contains(UnreadFilter.UNREAD)) {
                        UnreadFilter.UNREAD
                    } else {
                        UnreadFilter.ALL
                    }
                val response =
                    getCommunicator(accountUid)
                        .requestGenericOrders(0, FIRST_PAGE_SIZE, requestedAttachmentsFilter, requestedUnreadFilter)
                when (val body = response.body()) {
                    null -> {
                        // Example: a 204 with no body posts LOADED and persists nothing, so the
                        // stored orders stay as they are. A 503, or any code outside 200..499,
                        // posts an error.
                        val code = response.code()
                        // A missing body below a server error code still counts as loaded
                        if (code in 200..499) {
                            result.postValue(NetworkState.LOADED)
                        } else {
                            result.postValue(NetworkState.error(TrackAndTraceException(ERR_MSG_NULL_BODY)))
                        }
                    }
                    else -> {
                        // A full first-page sync replaces the account's stored orders and
                        // shipments inside the transaction, rather than merging with them.
                        persistGenericOrders(accountUid, body, deleteStaleOrders = true)
                        result.postValue(NetworkState.LOADED)
                    }
                }
            } catch (e: RequestException) {
                result.postValue(NetworkState.error(e))
            } catch (e: LoginException) {
                result.postValue(NetworkState.error(e))
            } catch (e: CommandException) {
                result.postValue(NetworkState.error(e))
            }
        }
        return result
    }

    /**
     * Gathers every order that references any of the given mails and keeps each order once. It
     * then recounts unread mail over all of that order's mail uids, not only the uids passed in.
     * Example: mailUids [a, b] and order O with [a, b, c] gives one update, with
     * getUnreadCount([a, b, c]).
     */
    fun recalculateUnreadCounts(
        mailUids: List<String>,
        getUnreadCount: (uids: List<String>) -> Int,
    ) {
        val orders = mutableListOf<GenericOrderEntity>()
        mailUids.forEach { mailUid ->
            orders.addAll(genericOrderDao.getGenericOrdersByMailUid(mailUid))
        }
        val mutableSet = mutableSetOf<String>()
        val distinctList = mutableListOf<GenericOrderEntity>()
        // An order linked to several of the given mails is fetched once per mail. set.add returns
        // false for an id already seen, so only the first copy is kept.
        orders.forEach { entity ->
            if (mutableSet.add(entity.genericOrderId)) {
                distinctList.add(entity)
            }
        }
        distinctList.forEach { order ->
            val count = getUnreadCount.invoke(order.mailUids)
            genericOrderDao.updateUnreadCount(order.genericOrderId, count)
        }
    }

    /**
     * Builds every entity in memory first, then writes in one transaction, then fetches tracking
     * history. The lock is held for all of it, including the mail fetch and the per-shipment
     * network requests at the end.
     */
    @Synchronized
    internal fun persistGenericOrders(
        accountUid: String,
        genericOrdersListResponse: GenericOrdersListResponse,
        deleteStaleOrders: Boolean = false,
    ) {
        // Linked hash sets drop entities equal to ones already added and keep first-seen order.
        // This covers a shipment shared by two orders in one response.
        val allShipments = LinkedHashSet<ShipmentEntity>()
        val allGenericOrders = LinkedHashSet<GenericOrderEntity>()
        val allGenericOrdersMeta = LinkedHashSet<GenericOrderMetaEntity>()
        val allOrdersShipmentsCrossRef = LinkedHashSet<GenericOrderShipmentCrossRefEntity>()
        // Ids the user has flagged for deletion. Each rewritten meta row keeps that flag, so a
        // pending delete survives a sync.
        val staleOrdersList = genericOrderMetaDao.getOrderIdsMarkedToDelete(accountUid)
        val mailUds = mutableListOf<String>()
        genericOrdersListResponse.genericOrders.forEach { genericOrderResponse ->
            val existingOrdersById =
                genericOrderDao.getGenericOrderById(genericOrderResponse.genericOrderId)

            var order = genericOrderResponse.mapToDatabaseEntity(accountUid)

            // The stored order keeps its own fields apart from modification time, unread counts
            // and mail uids, and the mail uids are unioned. Example: stored [m1, m2] and response
            // [m2, m3] give [m1, m2, m3].
            if (existingOrdersById != null) {
                val allMailUids = existingOrdersById.mailUids.toSet() + order.mailUids
                val distinctMailUids = allMailUids.toList()
                order =
                    existingOrdersById.copy(
                        modificationTime = order.modificationTime,
                        unreadMailCounts = order.unreadMailCounts,
                        mailUids = distinctMailUids,
                    )
            }

            allGenericOrders.add(order)
            allGenericOrdersMeta.add(genericOrderResponse.mapToGenericOrderMetaEntity(accountUid, staleOrdersList.contains(genericOrderResponse.genericOrderId)))
            genericOrderResponse.shipments.forEach { shipment ->
                allShipments.add(shipment.mapToDatabaseEntity(accountUid))
                allOrdersShipmentsCrossRef.add(
                    GenericOrderShipmentCrossRefEntity(
                        genericOrderId = order.genericOrderId,
                        shipmentId = shipment.shipmentId,
                    ),
                )
            }
            // Can hold the same uid more than once when several orders share a mail.
            mailUds += order.mailUids
        }
        // The mails behind the orders are fetched and stored through the adapter, outside the
        // transaction. This step is skipped when no order references a mail.
        if (mailUds.isNotEmpty()) {
            moduleAdapter.searchAndPersistMailsByUids(mailUds, accountUid)
        }

        // Readers never see the state between the deletes and the inserts of a full sync.
        trackAndTraceDatabase.runInTransaction {
            if (deleteStaleOrders) {
                // Full synchronisation: everything but the ads is replaced
                genericOrderMetaDao.deleteIfNotAd(accountUid)
                genericOrderDao.deleteAll(accountUid)
                shipmentDao.deleteAll(accountUid)
            }

            // Shipments and orders are written before the cross-references that link them, and the
            // meta rows that page the list are written after those.
            shipmentDao.insertOrUpdate(allShipments.toMutableList())
            genericOrderDao.insertOrUpdate(allGenericOrders.toList())
            genericOrderShipmentCrossRefDao.insertOrUpdate(allOrdersShipmentsCrossRef.toList())
            genericOrderMetaDao.insertOrUpdate(allGenericOrdersMeta.toList())
            // Upserts the account's folder meta row, which getLastSynced reads.
            folderMetaDao.insertOrUpdate(listOf(FolderMetaEntity(accountUid)))
            moduleAdapter.handleOrderAds(accountUid)
        }

        // Runs after the commit, with one sequential history request per shipment in this
        // response.
        allShipments.forEach {
            updateTrackingHistory(accountUid, it.shipmentId)
        }
    }

    /**
     * Skips quietly when the shipment is no longer stored, the response is unsuccessful, or the
     * history is null or empty. A RequestException is only logged, while other exceptions reach
     * the caller.
     */
    fun updateTrackingHistory(
        accountUid: String,
        shipmentId: String,
    ) {
        try {
            if (shipmentDao.shipmentExists(shipmentId)) {
                val response =
                    getCommunicator(accountUid)
                        .requestTrackingHistory(shipmentId)
                if (response.isSuccessful) {
                    response.body()?.trackingHistory?.let { trackingHistories ->
                        if (trackingHistories.isNotEmpty()) {
                            persistHistory(shipmentId, trackingHistories)
                        }
                    }
                }
            }
        } catch (e: RequestException) {
            Timber.w(e, "failed to request history")
        }
    }

    private fun persistHistory(
        shipmentId: String,
        trackingHistoriesToPersist: List<TrackingResponse>,
    ) {
        val trackingHistoriesToStore = mutableListOf<TrackingEntity>()

        trackingHistoriesToPersist.forEach {
            trackingHistoriesToStore.add(it.mapToDatabaseEntity(shipmentId))
        }

        // Every entity is tagged with shipmentId, and insertAndReplace overwrites rows that are
        // already stored.
        trackingDao.insertAndReplace(trackingHistoriesToStore)
    }

    /**
     * The subset comparator drops any list already contained in the last emitted one. Example:
     * after [A, B], [A] is dropped but [A, B, C] is emitted. The newest order by creation time is
     * then chosen, an empty list yields nothing, and flowOn runs the whole chain on
     * backgroundDispatcher.
     */
    fun getOrderForMail(
        accountUid: String,
        mailUid: String,
    ): Flow<Shippable> {
        val orderForMailListFlow =
            genericOrderDao
                .getGenericOrdersByMailId(accountUid, mailUid)
                .distinctUntilChanged(TrackAndTraceRepoOrderListSubsetComparator)
        return TrackAndTraceRepoShippableMapper(
            TrackAndTraceRepoLatestOrderMapper(orderForMailListFlow)
                .filterNotNull(),
            this,
        ).flowOn(backgroundDispatcher)
    }

    /**
     * Each refresh call pushes filters into refreshTrigger. switchMap then resets the boundary
     * callback's offset and end flag and starts synchroniseGenericOrders, and refreshState follows
     * the latest run. The filters lambda lets the callback read the current filters whenever it
     * loads.
     */
    fun getGenericOrders(
        accountId: Long,
        accountUid: String,
        filters: () -> Set<Filter>,
    ): Listing<Shippable> {
        val boundaryCallback =
            GenericOrdersBoundaryCallback(
                accountUid,
                moduleAdapter,
                TrackAndTraceRepoGenericOrdersPersister(this),
                filters,
                executorService,
            )
        // Holds no value until refresh is first called, so refreshState stays empty until then.
        val refreshTrigger = MutableLiveData<Set<Filter>>()
        val refreshState =
            refreshTrigger.switchMap(
                TrackAndTraceRepoGenericOrdersResynchroniser(boundaryCallback, this, accountUid),
            )
        val returnedOrders: LiveData<PagedList<Shippable>> =
            genericOrderMetaDao
                .getGenericOrdersByAccountUid(accountUid)
                .mapByPage { orders ->
                    if (orders.isNotEmpty()) {
                        // Mail rows are resolved in one batch per page, not with one query per
                        // row.
                        val mainMetaEntities = orders.filter { it.type == "mail" }

                        val mailEntityAndAttachmentsMap =
                            if (mainMetaEntities.isNotEmpty()) runBlocking {
                                // The page is read as newest first: the last mail row gives the
                                // earliest date and the first gives the latest. Example: dates 400
                                // and 1000 query [400, 1000]. If the last mail is missing, the
                                // range becomes [0, 1000], and a missing first mail widens the end
                                // to now. runBlocking completes these lookups on the thread
                                // loading the page.
                                val earliestDate = mailDatabase.mailDao().getMail(accountUid, mainMetaEntities.last().referenceId)?.internalDate ?: 0L
                                val latestDate = mailDatabase.mailDao().getMail(accountUid, mainMetaEntities.first().referenceId)?.internalDate ?: System.currentTimeMillis()

                                // Keyed by remote uid. getShippableFromGenericOrderMeta builds the
                                // lookup key from the meta referenceId.
                                val mailsByUuids =
                                    mailDatabase.mailDao().getShoppingMailsInTimeInterval(
                                        accountId,
                                        earliestDate,
                                        latestDate,
                                    ).toRemoteUidToMailEntityMap()
                                // Attachments are queried only for mails flagged as having them,
                                // keyed by local mail id.
                                val mailsWithAttachments = mailsByUuids.values.filter { it.hasAttachments }.map { it.id }
                                val attachmentsMap =
                                    mailDatabase.attachmentDao().getAttachmentsForMultipleMailIdsBlocking(
                                        mailsWithAttachments,
                                    )
                                Pair(mailsByUuids, attachmentsMap)
                            } else {
                                Pair(
                                    emptyMap<String, MailEntity>(),
                                    emptyMap<Long, List<AttachmentEntity>>(),
                                )
                            }
                        val mailsByUuids = mailEntityAndAttachmentsMap.first
                        val attachmentsMap = mailEntityAndAttachmentsMap.second

                        // Gives one Shippable per row, in page order, since mapByPage expects a
                        // list of the same size.
                        orders.map { orderMeta ->
                            getShippableFromGenericOrderMeta(orderMeta, mailsByUuids, attachmentsMap)
                        }
                    } else {
                        emptyList()
                    }
                }.toLiveData(
                    pageSize = DEFAULT_PAGE_SIZE,
                    boundaryCallback = boundaryCallback,
                )
        val networkState = boundaryCallback.networkState
        return Listing(
            pagedList = returnedOrders.asFlow(),
            networkState = networkState,
            refreshState = refreshState,
            refresh = TrackAndTraceRepoGenericOrdersRefreshAction(refreshTrigger),
            retry = TrackAndTraceRepoGenericOrdersRetryAction(boundaryCallback),
        )
    }

    /**
     * Picks the conversion by row type, checking mail, then order or shipment, then the ad and
     * news predicates. A mail missing from the page's map, for example because it lies outside the
     * queried interval, becomes EmptyOrder, as do unknown types. This keeps one item per row.
     */
    private fun getShippableFromGenericOrderMeta(
        genericOrderMeta: GenericOrderMetaEntity,
        mailsByUuids: Map<String, MailEntity>,
        attachmentsMap: Map<Long, List<AttachmentEntity>>,
    ): Shippable =
        when {
            genericOrderMeta.type == "mail" -> {
                val mailEntity = mailsByUuids["../../Mail/${genericOrderMeta.referenceId}"]
                if (mailEntity != null) {
                    Mail
                        .fromMailListEntity(
                            genericOrderMeta.genericOrderId,
                            mailEntity,
                            attachmentsMap,
                            context,
                        ).also { mail ->
                            mail.trustedConfiguration = trustedDialogRepo.createTrustedConfiguration(mail)
                        }
                } else {
                    EmptyOrder()
                }
            }
            genericOrderMeta.type == "order" || genericOrderMeta.type == "shipment" -> {
                val genericOrderWithShipments =
                    genericOrderDao.getGenericOrderWithShipments(genericOrderMeta.referenceId)
                shippableConverter.convertEntityToOrderWithTracking(
                    genericOrderWithShipments,
                )
            }
            MessageType.isInboxAd(genericOrderMeta.type) || MessageType.isNews(genericOrderMeta.type) -> {
                OrderInboxAdItem(
                    id = genericOrderMeta.genericOrderId,
                    mailType = genericOrderMeta.type,
                    accountUid = genericOrderMeta.accountUid,
                )
            }
            MessageType.isGoogleAd(genericOrderMeta.type) || MessageType.isCriteoAd(genericOrderMeta.type) -> {
                OrderPibaAdItem(
                    id = genericOrderMeta.genericOrderId,
                    mailType = genericOrderMeta.type,
                    accountUid = genericOrderMeta.accountUid,
                )
            }
            else -> {
                Timber.w("Type ${genericOrderMeta.type} is not allowed!")
                EmptyOrder()
            }
        }

    fun setFavoriteState(
        accountId: Long,
        mailId: Long,
        newFavoriteState: Boolean,
    ) {
        moduleAdapter.setFavoriteState(accountId, mailId, newFavoriteState)
    }

    /**
     * The meta row is flagged first, so the item can leave the list before its mails are removed.
     * For an email ad, the order id itself is used as the mail uid to delete. The flag stays until
     * deleteMarkedGenericOrders, and undoDelete can clear it before then.
     */
    suspend fun markToBeDeleted(
        accountId: Long,
        genericOrderId: String,
        mailIds: List<String>,
        isOrderEmailAd: Boolean = false,
    ) {
        // Mark the order as deleted locally
        genericOrderMetaDao.markItemToDelete(true, genericOrderId)

        if (isOrderEmailAd) {
            mailDatabase.mailDao().deleteByUids(listOf(genericOrderId))
        }

        // Delete the mails belonging to the order
        moduleAdapter.deleteMailsByUid(accountId, mailIds)
    }

    /**
     * Restores the mails through the adapter, passing along the uids that were starred, and only
     * then clears the delete flag on every given order.
     */
    suspend fun undoDelete(
        accountId: Long,
        genericOrderIdsToUndo: List<String>,
        mailId: List<String>,
        previouslyStarredMailUids: List<String>,
    ) {
        moduleAdapter.undoMailDeletion(accountId, mailId, previouslyStarredMailUids)
        genericOrderMetaDao.markToDelete(false, genericOrderIdsToUndo)
    }

    /**
     * Each single-mail or email-ad row gives its referenceId. A blank one is replaced by the
     * prefix plus the order id; for example, order "x" gives "ORDER_INBOX_AD_ID_PREFIX:x". A null
     * DAO result gives an empty list.
     */
    fun getAllMailUuIdsOfSingleMailsAndInboxAds(accountUid: String): List<String> {
        return genericOrderMetaDao.getGenericOrdersByTypeForAccountId(
            accountUid,
            listOf("mail", MessageType.EMAIL_AD.text),
        )?.map {
            it.referenceId.ifBlank { ORDER_INBOX_AD_ID_PREFIX + it.genericOrderId }
        } ?: run {
            emptyList<String>()
        }
    }

    suspend fun triggerDbUpdate(accountUid: String) {
        genericOrderMetaDao.triggerUIUpdate(accountUid)
    }

    suspend fun getLastSynced(accountUid: String): Long? {
        return folderMetaDao.getLastSynced(accountUid)
    }

    /**
     * Last phase of deletion. After it, undoDelete has no flagged row left to restore.
     */
    suspend fun deleteMarkedGenericOrders() {
        genericOrderMetaDao.deleteMarkedGenericOrders()
    }

    /**
     * Fetched from the adapter on every call, so each request uses the communicator the adapter
     * currently holds for that account.
     */
    private fun getCommunicator(accountUid: String): TrackAndTraceCommunicator {
        return moduleAdapter.getTrackAndTraceCommunicator(accountUid)
    }

    fun removeOldInboxAds(adsToDelete: List<GenericOrderMetaEntity>) {
        genericOrderMetaDao.deleteAds(adsToDelete)
    }

    fun getAllOrders(accountUid: String) = genericOrderMetaDao.getAllOrders(accountUid)

    fun insertAdsPlaceHolders(adsPlaceHoldersList: List<GenericOrderMetaEntity>) {
        genericOrderMetaDao.insert(adsPlaceHoldersList)
    }

    fun getGenericOrdersOfType(
        accountUid: String,
        type: String,
    ) = genericOrderMetaDao.getOrdersOfType(accountUid, type)

    fun getOrderAds(accountUid: String) = genericOrderMetaDao.getOrderAds(accountUid)

    companion object {
        private const val COULD_NOT_REQUEST_ORDERS_SHIPMENTS = "Could not request orders and shipments"
        private const val ERR_MSG_NULL_BODY = "The response body was null"
        const val DEFAULT_PAGE_SIZE = 20
        const val FIRST_PAGE_SIZE = 30
        // Marks synthetic mail ids built for meta rows that have no referenceId.
        const val ORDER_INBOX_AD_ID_PREFIX = "ORDER_INBOX_AD_ID_PREFIX:"
    }
}
