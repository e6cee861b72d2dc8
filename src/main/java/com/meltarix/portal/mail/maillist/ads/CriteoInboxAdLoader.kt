/*
 * Loads Criteo native ads for stored inbox-ad rows, keeps received ads in memory keyed by the
 * row's uuid with a 30-minute expiry, and reports finished loads through a shared flow. A load
 * first looks up the database row off the main thread, then starts a CriteoNativeLoader on Main.
 * The loader's listener sends each result to cacheCriteoAdData, to the no-fill fallback, or to
 * click tracking. loadCriteoAd marks a uuid in loadingAds and handleOnAdFailedToLoad removes the
 * mark; preloadAds reloads only expired entries that are not marked. The bid map and the
 * load-finished flow live in the companion, so every instance shares them.
 */
package com.meltarix.portal.mail.maillist.ads

import com.criteo.publisher.Bid
import com.criteo.publisher.CriteoErrorCode
import com.criteo.publisher.advancednative.CriteoNativeAd
import com.criteo.publisher.advancednative.CriteoNativeAdListener
import com.criteo.publisher.advancednative.CriteoNativeLoader
import com.criteo.publisher.model.NativeAdUnit
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.util.MailListTimeProvider
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The database and criteoWrapper are used only during construction: the database supplies the DAO,
 * and criteoWrapper receives the image loader in init.
 */
class CriteoInboxAdLoader(
    private val moduleAdapter: MailListModuleAdapter,
    private val timeProvider: MailListTimeProvider,
    private val tracker: Tracker,
    inboxAdRoomDatabase: InboxAdRoomDatabase,
    private val dispatcher: CoroutineDispatcher,
    internal val productMediaHelper: CriteoProductMediaHelper,
    criteoWrapper: CriteoWrapper,
) : InboxAdLoader {

    companion object {
        /** Criteo's native ad expiry time is 30 min*/
        val CRITEO_IBA_EXPIRY_TIME: Long = TimeUnit.MINUTES.toMillis(30)
        const val CRITEO_PUBLISHER_ID = "<criteo-publisher-id>"
        /**
         * Because it sits in the companion, all instances read the same map.
         */
        val adUnitBidMap: HashMap<String, Bid> = hashMapOf<String, Bid>()

        /**
         * No replay and one extra buffer slot with DROP_OLDEST, so emitting never suspends; a
         * collector that falls behind sees only the newest result, and a collector that subscribes
         * later gets nothing earlier.
         */
        internal val onAdLoadedProcessor =
            MutableSharedFlow<AdLoadFinished>(0, 1, BufferOverflow.DROP_OLDEST)
    }

    private val inboxAdDao = inboxAdRoomDatabase.inboxAdDao()
    /**
     * In-memory cache keyed by inbox-ad uuid, kept in insertion order.
     */
    internal val ads = linkedMapOf<String, CriteoAdData>()
    /**
     * A uuid stays here while a Criteo load for it is in flight; the value is the callback passed
     * to loadCriteoAd.
     */
    internal val loadingAds = linkedMapOf<String, (CriteoNativeAd) -> Unit>()
    /**
     * SupervisorJob keeps one failed child from cancelling the others, and each launch installs
     * its own exception handler.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())
    /**
     * Holds every loader started by loadCriteoAd until cleanUp clears the list.
     */
    private val nativeLoadersList = mutableListOf<CriteoNativeLoader>()

    init {
        // Maps the image URL back to an inbox-ad uuid to store the reported aspect ratio; URLs the
        // helper does not know are ignored.
        criteoWrapper.setImageLoader(CriteoImageLoader { aspectRatio, url ->
            productMediaHelper.getUUID(url)?.let { saveAspectRatio(it, aspectRatio) }
        })
    }

    private val criteoNativeRenderer = CriteoInboxAdRowRenderer()

    /**
     * Only cached ads and loader references are dropped; loadingAds keeps its entries.
     */
    override fun cleanUp() {
        Timber.d("cleanUp existing ads")
        ads.clear()
        nativeLoadersList.clear()
    }

    /**
     * True only when a non-null ad is cached, has not expired, and was loaded for the same ad
     * unit.
     */
    override fun isAdReady(uuid: String, adUnitId: String): Boolean =
        ads[uuid]?.isPreloaded(adUnitId) ?: false

    override fun isLoadingAd(uuid: String) = loadingAds.containsKey(uuid)

    override fun subscribe(): Flow<AdLoadFinished> = onAdLoadedProcessor

    override fun preloadAds(accountId: Long) {
        val accountUUID = moduleAdapter.getAccountUUID(accountId)
        preloadCriteoAds(accountUUID)
    }

    private fun preloadCriteoAds(accountUuid: String) {
        // A blank account uuid does nothing.
        if (accountUuid.isNotBlank()) {
            // One counter is shared by the callbacks of all ads reloaded in this pass.
            val counter = AtomicReference<Int?>(0)
            scope.launch(CriteoInboxAdLoaderPreloadExceptionHandler(CoroutineExceptionHandler.Key)) {
                val dbAds = getValidCriteoAdsFromDB(accountUuid)
                // With map plus, an in-memory entry replaces the database entry that has the same
                // uuid.
                val allAds = dbAds + ads

                // Entries already loading are skipped, so this pass never starts a second loader
                // for a busy uuid; the rest are reloaded only once past expiry.
                val expiredAds = allAds.entries
                    .filterNot { isLoadingAd(it.key) }
                    .filter { it.value.isExpired() }
                expiredAds.forEach {
                    loadCriteoAd(
                        it.key,
                        it.value.adUnitId,
                        criteoInboxAdLoaded = CriteoInboxAdLoaderPreloadedAdCounter(counter, expiredAds)
                    )
                }
            }
        }
    }

    /**
     * Keeps CRITEO rows only; each becomes an entry with no ad, an expiry 30 minutes from now and
     * the row's contentUrl as its ad unit id.
     */
    private fun getValidCriteoAdsFromDB(accountUuid: String): Map<String, CriteoAdData> {
        return inboxAdDao.getAllInboxAdByAccountUuidBlocking(accountUuid)
            .filter { it.type == MessageType.CRITEO }
            .associate { it.uuid to CriteoAdData(null, getCriteoAdExpiryTime(), it.contentUrl) }
    }

    /**
     * Null when the uuid is not cached, when its entry has expired, or when the entry holds no ad.
     */
    fun getCached(uuid: String) = if (ads.containsKey(uuid) && ads[uuid]!!.isNotExpired()) ads[uuid]!!.unifiedNativeAd else null

    /**
     * Proceeds only if no load is marked for the uuid and the database still has its row; the
     * lookup runs on the injected dispatcher, and the load starts on Main.
     */
    override fun loadAd(uuid: String, adUnitId: String, inboxAdClickTracker: InboxAdClickTracker?) {
        if (!loadingAds.containsKey(uuid)) {
            scope.launch(CriteoInboxAdLoaderLoadAdExceptionHandler(CoroutineExceptionHandler.Key)) {
                inboxAdDao.getInboxAdByUuidBlocking(uuid)?.let {
                    launch(
                        Dispatchers.Main,
                        block = CriteoInboxAdLoaderAdLoadStarter(uuid, adUnitId, this@CriteoInboxAdLoader, inboxAdClickTracker)
                    )
                }
            }
        }
    }

    fun addProductMediaLoadedListener(uuid: String, listener: () -> Unit) {
        productMediaHelper.registerLoadedListener(uuid, listener)
    }

    internal fun loadCriteoAd(
        uuid: String,
        adUnitId: String,
        inboxAdClickTracker: InboxAdClickTracker? = null,
        criteoInboxAdLoaded: (CriteoNativeAd) -> Unit
    ) {
        // The mark is set before the loader is built, so isLoadingAd and the preload filter treat
        // the uuid as busy at once.
        loadingAds[uuid] = criteoInboxAdLoaded

        val loader = CriteoNativeLoader(
            NativeAdUnit(adUnitId),
            object : CriteoNativeAdListener {
                override fun onAdReceived(nativeAd: CriteoNativeAd) {
                    cacheCriteoAdData(nativeAd, uuid, adUnitId)
                }

                override fun onAdFailedToReceive(errorCode: CriteoErrorCode) {
                    super.onAdFailedToReceive(errorCode)
                    handleOnAdFailedToLoad(uuid, errorCode)
                }

                override fun onAdClicked() {
                    // The click report and the read tracking run as separate coroutines, so one
                    // failing does not stop the other.
                    scope.launch(
                        CriteoInboxAdLoaderAdClickExceptionHandler(CoroutineExceptionHandler.Key),
                        block = CriteoInboxAdLoaderAdClickReporter(inboxAdClickTracker, uuid)
                    )
                    trackAdClicked(uuid)
                }
            },
            criteoNativeRenderer
        )

        // Uses the stored bid for this ad unit when there is one and loads without a bid
        // otherwise.
        adUnitBidMap[adUnitId]?.let { bid ->
            loader.loadAd(bid)
        } ?: run {
            loader.loadAd()
        }
        nativeLoadersList.add(loader)
    }

    /**
     * Any error removes the loading mark, so a later loadAd can retry; only no-fill and network
     * errors reach the fallback path.
     */
    fun handleOnAdFailedToLoad(uuid: String, errorCode: CriteoErrorCode) {
        loadingAds.remove(uuid)
        if (listOf(CriteoErrorCode.ERROR_CODE_NO_FILL, CriteoErrorCode.ERROR_CODE_NETWORK_ERROR).contains(errorCode)) {
            scope.launch(CriteoInboxAdLoaderNoFillExceptionHandler(CoroutineExceptionHandler.Key)) {
                // A failed loading attempt activates the fallback of the stored IBA.
                val inboxAdWithoutContent = inboxAdDao.getInboxAdByUuidBlocking(uuid) ?: return@launch
                // The no-fill section is also recorded for network errors, and only when the
                // account uuid maps to an account id.
                moduleAdapter.getAccountId(inboxAdWithoutContent.accountUuid)?.let {
                    tracker.callTracker(it, MailListTrackerSections.CRITEO_INBOX_AD_NO_FILL)
                }

                Timber.d("Try to enable the fallback for $inboxAdWithoutContent")
                val isFallbackEnabled = inboxAdDao.enableFallbackOf(inboxAdWithoutContent)
                // The inbox is refreshed only when the DAO reports that it enabled the fallback.
                if (isFallbackEnabled) {
                    Timber.d("Enabled fallback")
                    moduleAdapter.refreshInboxAds(inboxAdWithoutContent.accountUuid)
                }
                // Launched whether or not the fallback was enabled.
                launch(Dispatchers.Main, block = CriteoInboxAdLoaderNoFillLoadFinishedEmitter())
            }
        }
    }

    /**
     * If the database row is gone by the time the lookup runs, the received ad is dropped here.
     */
    fun cacheCriteoAdData(nativeAd: CriteoNativeAd, uuid: String, adUnitId: String) {
        scope.launch(CriteoInboxAdLoaderLoadedAdExceptionHandler(CoroutineExceptionHandler.Key)) {
            inboxAdDao.getInboxAdByUuidBlocking(uuid)?.let {
                launch(
                    Dispatchers.Main,
                    block = CriteoInboxAdLoaderLoadedAdCacher(this@CriteoInboxAdLoader, uuid, nativeAd, adUnitId, it)
                )
            }
        }
    }

    internal fun saveAspectRatio(uuid: String, aspectRatio: Float) {
        scope.launch(CriteoInboxAdLoaderAspectRatioExceptionHandler(CoroutineExceptionHandler.Key)) {
            // The helper is told that loading finished only after the ratio update returns.
            inboxAdDao.updatePgaAspectRatio(uuid, aspectRatio)
            productMediaHelper.finishedLoading(uuid)
        }
    }

    private fun trackAdClicked(uuid: String) {
        scope.launch(CriteoInboxAdLoaderMarkReadExceptionHandler(CoroutineExceptionHandler.Key)) {
            // doWork completes before the log line runs.
            TrackInboxAdRead(
                moduleAdapter,
                inboxAdDao,
                uuid,
                dispatcher
            ).doWork()
            Timber.d("marked IBA as read")
        }
    }

    /**
     * For example, now = 1,000,000 ms gives 1,000,000 + 1,800,000 = 2,800,000 ms.
     */
    internal fun getCriteoAdExpiryTime(): Long = timeProvider.currentTimeMillis + CRITEO_IBA_EXPIRY_TIME

    /**
     * A cached Criteo ad together with the ad unit id it was loaded for.
     * */
    internal inner class CriteoAdData(val unifiedNativeAd: CriteoNativeAd?, val expiresAt: Long, val adUnitId: String) {

        fun isPreloaded(adUnitId: String): Boolean = unifiedNativeAd != null && isNotExpired() && this.adUnitId == adUnitId
        /**
         * An entry counts as expired at exactly expiresAt; for the same clock reading, isExpired
         * and isNotExpired always give opposite answers.
         */
        fun isExpired(): Boolean = timeProvider.currentTimeMillis >= expiresAt
        fun isNotExpired(): Boolean = timeProvider.currentTimeMillis < expiresAt
    }
}
