/*
 * Reads and updates inbox ads in a lazily obtained Room database and pairs each ad with its
 * images. The ad flow emits a new list whenever the stored ads change. For each emission, the
 * images of all listed ads are loaded in chunked queries and attached to their parent ads.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.database.room.dao.InboxAdImageDao
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.InboxAdImage
import com.meltarix.portal.android.database.utils.QueryUtils
import com.meltarix.portal.mail.maillist.data.InboxAdWithImages
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

open class InboxAdsRepository(
    private val inboxAdDatabase: Lazy<InboxAdRoomDatabase>
) {

    private fun inboxAdDao(): InboxAdDao =
        inboxAdDatabase.get().inboxAdDao()

    private fun inboxAdImageDao(): InboxAdImageDao =
        inboxAdDatabase.get().inboxAdImageDao()

    fun getAllInboxAdFlow(accountUuid: String?, folderType: String): Flow<List<InboxAdWithImages>> {
        val adsFlow: Flow<List<InboxAdData>> =
            inboxAdDao().getAllInboxAdFlow(accountUuid, folderType)
        return adsFlow.map { ads ->
            val imagesByAdIds = getImagesByAdIds(ads.map { it.adId })
            ads.map { ad ->
                val imageForAd = imagesByAdIds.filter { it.inboxAdParentId == ad.adId }
                InboxAdWithImages(ad, imageForAd)
            }
        }
    }

    suspend fun getInboxAdByUuid(uuid: String?) =
        inboxAdDao().getSuspendInboxAdByUuid(uuid)

    suspend fun updateSuspend(inboxAdData: InboxAdData) {
        inboxAdDao().update(inboxAdData)
    }

    // Loads the images with at most 950 ad ids per query
    private suspend fun getImagesByAdIds(adIds: List<Long>): List<InboxAdImage> =
        adIds.chunked(QueryUtils.SQLITE_QUERY_LENGTH_LIMIT).flatMap { inboxAdImageDao().getAllByAdIds(it) }
}
