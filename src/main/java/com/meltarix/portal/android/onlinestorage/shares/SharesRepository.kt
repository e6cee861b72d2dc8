/*
 * Connects the shares screens to the selected online storage account's REST client and to the
 * local resource database, using RxJava types. The sectioned share list is read from the database
 * through the resource helper. Creating, reading, updating and deleting shares go to the account's
 * client, mostly inside a Single or Completable, so nothing runs until subscription. Every method
 * except observeDatabaseUpdates looks up the selected account or its id when it runs, and throws
 * NullPointerException if no account is selected. The share-detail calls return network failures
 * as Result.Error and rethrow every other SmartDriveException.
 */
package com.meltarix.portal.android.onlinestorage.shares

import android.content.ContentResolver
import android.content.Context

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.shares.list.SharesType
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalShareListItem

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.Locale

class SharesRepository(
    private val resourceHelper: ResourceHelper,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    context: Context,
    private val repositoryHelper: RepositoryHelper
) {

    private val contentResolver: ContentResolver = context.contentResolver

    /**
     * Both ids are checked when the Single is subscribed, not when this is called, so a null
     * resourceId reaches the subscriber as a NullPointerException error. A cache miss costs a sync
     * of the parent folder and a second lookup, which uses the non-safe variant.
     */
    fun getResourceForId(resourceId: String?, parentResourceId: String?): Single<Resource> {
        return Single.fromCallable {
            val optionalResource = resourceHelper.getResourceByIdSafe(resourceId!!, onlineStorageAccountManager.selectedAccountId!!)
            if (optionalResource.isPresent) {
                return@fromCallable optionalResource.value
            } else {
                // not cached locally yet: sync it from the parent folder, then read it from the database
                onlineStorageAccountManager.selectedAccount!!.restFsClient.performResourceSync(parentResourceId, resourceId, null)
                return@fromCallable resourceHelper.getResourceById(resourceId, onlineStorageAccountManager.selectedAccountId!!)
            }
        }
    }

    fun observeDatabaseUpdates(): Flowable<DatabaseChangedEvent> {
        return repositoryHelper.observeDatabaseChanges()
    }

    fun getShareDetailSingle(resourceId: String): Single<Result<ShareDetail, Exception>> {
        return Single.fromCallable { getShareDetail(resourceId) }
    }

    /**
     * A response with no shareId is treated the same as no response, so callers get Success only
     * for a share that has an id.
     */
    private fun getShareDetail(resourceId: String): Result<ShareDetail, Exception> {
        return try {
            val shareDetail = onlineStorageAccountManager.selectedAccount!!.restFsClient.performGetShare(resourceId)
            if (shareDetail?.shareId != null) {
                Result.Success(shareDetail)
            } else {
                Result.Error(IOException("Unexpected empty response"))
            }
        } catch (sde: SmartDriveException) {
            if (sde.type.isNetworkException) {
                Result.Error(sde)
            } else {
                // Rethrowing inside fromCallable makes the Single emit onError instead of a
                // Result, so subscribers must handle both.
                throw sde
            }
        }
    }

    fun performSyncShares(): Single<ShareSyncedEvent> {
        return Single.fromCallable {
            onlineStorageAccountManager.selectedAccount!!.restFsClient.performSyncShares()
            // The event is emitted only after the sync returns without throwing; a failed sync
            // errors the Single instead.
            ShareSyncedEvent.next()
        }
    }

    /**
     * Builds a flat list: the ACTIVE header and its sorted shares, then the EXPIRED header and its
     * sorted shares. A group with no shares gets no header, so with no shares at all the list is
     * empty. This queries the database directly, so the caller picks the thread.
     */
    fun getSharesWithSectionFromDb(): List<InternalShareListItem> {
        // Shares are sorted by resourceType descending, then by lowercased name, then by earliest
        // expiry. For two shares of the same type named "beta" and "Alpha", "Alpha" comes first
        // because both compare as lowercase.
        val getResourceType = compareByDescending<InternalShareListItem.Resource> { it.resource.resourceType }
        // Lowercasing with a fixed Locale.US keeps the order the same whatever the device locale
        // is.
        val getResourceName = compareBy<InternalShareListItem.Resource> { it.resource.name.lowercase(Locale.US) }
        val getExpiry = compareBy<InternalShareListItem.Resource> { it.resource.shareExpirationDateMillis }
        val comparator = getResourceType.then(getResourceName).then(getExpiry)

        val result = mutableListOf<InternalShareListItem>()
        val activeSharesList = activeSharesFromDb()
        val expiredSharesList = expiredSharesFromDb()

        if (activeSharesList.isNotEmpty()) {
            result.add(InternalShareListItem.Section(SharesType.ACTIVE))
            result.addAll(activeSharesList.map { InternalShareListItem.Resource(it) }.sortedWith(comparator))
        }

        if (expiredSharesList.isNotEmpty()) {
            result.add(InternalShareListItem.Section(SharesType.EXPIRED))
            result.addAll(expiredSharesList.map { InternalShareListItem.Resource(it) }.sortedWith(comparator))
        }

        return result
    }

    private fun activeSharesFromDb(): List<Resource> =
        resourceHelper.queryAllActiveShares(onlineStorageAccountManager.selectedAccountId!!, contentResolver)

    private fun expiredSharesFromDb(): List<Resource> =
        resourceHelper.queryAllExpiredShares(onlineStorageAccountManager.selectedAccountId!!, contentResolver)

    /**
     * Runs on the caller's thread; createShareSingle defers it to subscription. Unlike
     * getShareDetail, this accepts a detail whose shareId is null.
     */
    fun createShare(resource: Resource): Result<ShareDetail, Exception> {
        return try {
            val shareDetail = onlineStorageAccountManager.selectedAccount!!.restFsClient.performCreateShare(resource.resourceId, resource.parentResourceId, resource.name)
            if (shareDetail != null) {
                Result.Success(shareDetail)
            } else {
                Result.Error(IOException("Unexpected empty response"))
            }
        } catch (sde: SmartDriveException) {
            if (sde.type.isNetworkException) {
                Result.Error(sde)
            } else {
                throw sde
            }
        }
    }

    fun createShareSingle(resource: Resource): Single<Result<ShareDetail, Exception>> {
        return Single.fromCallable { createShare(resource) }
    }

    /**
     * Unlike the Single-returning methods, stopSharing and updateShare choose their own IO
     * scheduler, so callers need not add subscribeOn.
     */
    fun stopSharing(resourceId: String, parentResourceId: String): Completable {
        return Completable.fromAction { onlineStorageAccountManager.selectedAccount!!.restFsClient.performDeleteShare(resourceId, parentResourceId) }
            .subscribeOn(Schedulers.io())
    }

    fun updateShare(newShareDetail: ShareDetail): Completable {
        return Completable.fromAction { onlineStorageAccountManager.selectedAccount!!.restFsClient.performUpdateShare(newShareDetail) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * This method and requestMoveToTrash call the client directly on the caller's thread, with no
     * Rx wrapper.
     */
    fun requestDeleteShares(sharedResourceIds: List<String>, parentResourceIds: Set<String>) {
        onlineStorageAccountManager.selectedAccount!!.restFsClient.requestDeleteShares(sharedResourceIds, parentResourceIds)
    }

    fun requestMoveToTrash(resource: Resource) {
        // Trashes a single resource, sending its id as a one-element array along with its parent's
        // id.
        onlineStorageAccountManager.selectedAccount!!.restFsClient.requestMoveToTrash(resource.parentResourceId, arrayOf(resource.resourceId))
    }
}
