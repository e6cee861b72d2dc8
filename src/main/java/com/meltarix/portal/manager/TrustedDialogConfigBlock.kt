/*
 * Copies trusted-dialog settings from a downloaded configuration document into a data store
 * manager and reads them back. persistConfiguration blocks the calling thread while it writes the
 * folder sets, the minimum distance and the maximum age. The suspend getters each take one
 * snapshot from the matching flow, and the debug drawer variants read flows of their own. The
 * manager is wrapped in Dagger Lazy, so it is created on the first get() and not when this block
 * is built.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import dagger.Reusable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@Reusable
class TrustedDialogConfigBlock(
    private val trustedDialogDataStoreManager: Lazy<TrustedDialogDataStoreManager>,
) : ConfigBlock<ConfigDocument> {

    /**
     * runBlocking makes persistence synchronous: the call returns only after all four setters have
     * finished, in the order shown.
     */
    override fun persistConfiguration(configDocument: ConfigDocument) {
        val trustedDialog = configDocument.trustedDialog
        Timber.d("Got OneInboxText configuration: %s", toString())
        runBlocking {
            trustedDialogDataStoreManager.get().apply {
                setFoldersWithImages(trustedDialog.foldersWithImages)
                setFoldersWithDiscountOffers(trustedDialog.foldersWithDiscountOffers)
                setMinDistanceBetweenImageTrustedMails(trustedDialog.minDistance)
                setMaxAgeInDaysImageTrustedMails(trustedDialog.maxAgeInDays)
            }
        }
    }

    /**
     * Left empty; nothing needs to run after persistence.
     */
    override fun postConfigHook() {
    }

    /**
     * first() suspends until the flow emits once and then stops collecting, so this returns a
     * single current value rather than updates.
     */
    suspend fun getFoldersWithImages(): Set<String> =
        trustedDialogDataStoreManager.get().foldersWithImagesFlow.first()

    suspend fun getFoldersWithDiscountOffers(): Set<String> =
        trustedDialogDataStoreManager.get().foldersWithDiscountOffersFlow.first()

    /**
     * The debug drawer values come from flows of their own, and persistConfiguration writes none
     * of them.
     */
    suspend fun getDebugDrawerFoldersWithImages(): Set<String> =
        trustedDialogDataStoreManager.get().debugDrawerFoldersWithImagesFlow.first()

    suspend fun getDebugDrawerFoldersWithDiscountOffers(): Set<String> =
        trustedDialogDataStoreManager.get().debugDrawerFoldersWithDiscountOffersFlow.first()

    suspend fun getMinDistanceBetweenTrustedImageMails(): Int =
        trustedDialogDataStoreManager.get().minDistanceFlow.first()

    suspend fun getDebugDrawerMinDistanceBetweenTrustedImageMails(): Int =
        trustedDialogDataStoreManager.get().debugDrawerMinDistanceFlow.first()

    suspend fun getMaxAgeInDaysTrustedImagedMails(): Int =
        trustedDialogDataStoreManager.get().maxAgeInDaysFlow.first()

    suspend fun getDebugDrawerMaxAgeInDaysTrustedImagedMails(): Int =
        trustedDialogDataStoreManager.get().debugDrawerMaxAgeInDaysFlow.first()
}
