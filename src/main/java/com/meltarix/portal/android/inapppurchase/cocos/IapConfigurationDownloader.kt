/*
 * Downloads in-app purchase configuration from each CoCoS request executor in turn, pairs it with
 * Play Store details and replaces the stored products, entry points, highlights and
 * cross-references for that executor's module type. download() moves to the IO dispatcher and
 * turns each callback request into a suspend call. It lets ConfigValidator drop invalid products
 * and entry points, then persists the rest. An atomic flag turns away overlapping download() calls
 * until the last executor finishes, and a failure in one executor is logged without stopping the
 * others.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataException
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosEntryPoints
import com.meltarix.portal.android.inapppurchase.cocos.entities.IapCocosConfigDocument
import com.meltarix.portal.android.inapppurchase.cocos.entities.convertToHighlightEntityList
import com.meltarix.portal.android.inapppurchase.cocos.entities.convertToProductEntity
import com.meltarix.portal.android.inapppurchase.cocos.entities.mapToEntryPointEntity
import com.meltarix.portal.android.inapppurchase.cocos.entities.mapToXRefEntityList
import com.meltarix.portal.android.inapppurchase.di.IAPScope
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointProductXRefDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@IAPScope
class IapConfigurationDownloader(
    private val requestExecutors: CocosRequestExecutors,
    private val database: ProductsDatabase,
    private val playStoreDataFetcher: PlayStoreDataFetcher,
    private val configValidator: ConfigValidator,
    private val ioDispatcher: CoroutineDispatcher
) {

    private val productsDao: ProductDao = database.productsDao()
    private val entryPointDao: EntryPointDao = database.entryPointDao()
    private val productHighlightsDao: HighlightDao = database.productHighlightsDao()
    private val entryPointProductXRefDao: EntryPointProductXRefDao = database.entryPointProductXRefDao()
    /**
     * Set by compareAndSet when download() begins and cleared after the last executor's iteration;
     * while it is true, further download() calls return at once.
     */
    private val isDownloadStarted = AtomicBoolean(false)
    private val clearDatabase = AtomicBoolean(true)

    /**
     * Returns without work when no executors are configured or a download is already running;
     * otherwise executors run one after another, each in its own try block.
     */
    suspend fun download() = withContext(ioDispatcher) {
        if (requestExecutors.cocosRequestExecutorList.isEmpty() || !isDownloadStarted.compareAndSet(false, true)) {
            return@withContext
        }

        for ((index, cocosRequestExecutor) in requestExecutors.cocosRequestExecutorList.withIndex()) {
            try {
                // Executors that are not IapCocosRequestExecutor get an empty moduleType, which
                // then scopes every clear and insert for their data.
                val moduleType = (cocosRequestExecutor as? IapCocosRequestExecutor)?.moduleType.orEmpty()

                val cocosConfigDocument = requestCocosResult(cocosRequestExecutor)
                // IDs are merged across products and deduplicated, e.g. products listing [a, b]
                // and [b, c] yield [a, b, c], so each ID is requested once.
                val productIds = cocosConfigDocument.cocosProducts.flatMap { it.productIds }.distinct()

                val allPlayStoreDetails = playStoreDataFetcher.fetchPlayStoreData(productIds)

                // The returned map's keys are the kept products' IDs; entry points are then
                // filtered against exactly these keys.
                val filteredProductUnionsMap = configValidator.filterOutAndValidateProducts(
                    cocosProducts = cocosConfigDocument.cocosProducts,
                    playStoreData = allPlayStoreDetails
                )
                val filteredEntryPoints = configValidator.filterOutInvalidEntryPoints(
                    cocosEntryPoints = cocosConfigDocument.cocosEntryPoints,
                    validCocosProductIds = filteredProductUnionsMap.keys
                )
                persistCocosAndPlayStoreData(filteredProductUnionsMap, filteredEntryPoints, moduleType)

            } catch (e: PlayStoreDataException) {
                // Nothing is persisted for this executor, so rows stored earlier for its module
                // type stay in place.
                Timber.e("Error fetching PlayStoreData for productIds: ${e.message}. Skip storing IAP configuration.")
            } catch (e: Exception) {
                // Any other failure, including a CocosException thrown from requestCocosResult, is
                // logged and the loop moves to the next executor.
                Timber.e(e)
            } finally {
                // Release the download lock once the last executor has been processed
                if (index >= requestExecutors.cocosRequestExecutorList.lastIndex) {
                    // Because this sits in finally, the flag is released even when the last
                    // executor fails; with three executors that happens at index 2.
                    isDownloadStarted.set(false)
                    clearDatabase.set(true)
                }
            }
        }
    }

    /**
     * Suspends until the executor calls back; onSuccess resumes with the document, and onError
     * rethrows the CocosException into download().
     */
    private suspend fun requestCocosResult(cocosRequestExecutor: CocosRequestExecutor<IapCocosConfigDocument>): IapCocosConfigDocument =
        suspendCoroutine { continuation ->
            cocosRequestExecutor.executeCocosRequest(object : CocosCallback<IapCocosConfigDocument> {
                override fun onSuccess(result: IapCocosConfigDocument) {
                    Timber.d("DownloadIAPConfiguration got result: %s", result)
                    continuation.resume(result)
                }

                override fun onError(exception: CocosException) {
                    Timber.e(exception, "CoCoS config request failed.")
                    continuation.resumeWithException(exception)
                }
            })
        }

    private fun persistCocosAndPlayStoreData(
        products: Map<String, ProductUnion>,
        entryPoints: List<CocosEntryPoints>,
        moduleType: String
    ) {
        val entryPointEntities = entryPoints.map { it.mapToEntryPointEntity(moduleType) }
        val xRefs = entryPoints.flatMap { it.mapToXRefEntityList(moduleType) }
        // Highlights and products are converted with the device's language code as read at persist
        // time.
        val productHighlights = products.values.flatMap { productUnion: ProductUnion ->
            productUnion.cocos.convertToHighlightEntityList(Locale.getDefault().language, moduleType)
        }
        val productEntities = products.values.map { productUnion: ProductUnion ->
            productUnion.cocos.convertToProductEntity(
                playStoreDetail = productUnion.playStore,
                langCode = Locale.getDefault().language,
                moduleType = moduleType
            )
        }
        // All four clears run before any insert, each given moduleType, inside one
        // runInTransaction block, so a module's rows are replaced rather than merged with older
        // ones.
        database.runInTransaction {
            productsDao.clear(moduleType)
            entryPointDao.clear(moduleType)
            productHighlightsDao.clear(moduleType)
            entryPointProductXRefDao.clear(moduleType)
            productsDao.insert(productEntities)
            entryPointDao.insert(entryPointEntities)
            productHighlightsDao.insert(productHighlights)
            entryPointProductXRefDao.insert(xRefs)
        }
    }
}
