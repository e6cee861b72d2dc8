/*
 * Moves, deletes, renames, describes, creates and looks up storage resources. It uses the
 * currently selected account's REST client for server calls and the local content-provider cache
 * for lookups and name-conflict checks. Lookups read the local database first; on a miss they run
 * a server sync, which refreshes the database, and then read the database again. Most calls
 * resolve the selected account at call time, so they fail when no account is selected. Coroutine
 * entry points switch to CDispatchers.IO because the underlying client and database calls block.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context
import android.database.Cursor
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.GenericTargetOperationPerformer
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.TargetOperationConflictResolution
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UiGeo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException

class ResourceRepository(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val context: Context,
    private val resourceHelper: ResourceHelper
) {

    /**
     * Sends the whole batch with the first resource's parent as the single source container, so
     * callers should pass siblings only. An empty iterable sends a null parent and an empty id
     * array. Throws IllegalStateException when no account is selected.
     */
    fun moveToTrash(resources: Iterable<ResourceBasic>) {
        val storageAccount = onlineStorageAccountManager.selectedAccount
            ?: throw IllegalStateException("Account unavailable")
        storageAccount.restFsClient.performMoveToTrash(resources.firstOrNull()?.parentResourceId, resources.map { it.resourceId }.toTypedArray())
    }

    /**
     * Looks up the name column of the row whose resourceURI equals the id. The result is an empty
     * string when no account is selected, no row matches, or the query throws, so callers cannot
     * tell "not found" from failure.
     */
    fun getResourceName(resourceId: String): String {
        var targetFilesDirectoryName = ""
        val account = onlineStorageAccountManager.selectedAccount
        if (account != null) {
            try {
                val targetFilesResource: Cursor? = context.contentResolver
                    .query(
                        Contract.getBaseResourceUri(account.accountId),
                        arrayOf("name"), "resourceURI = ?",
                        arrayOf(resourceId), null)
                // Kotlin's use closes the cursor after the block and also accepts a null cursor.
                targetFilesResource.use {
                    if (targetFilesResource != null && targetFilesResource.moveToFirst()) {
                        targetFilesDirectoryName = targetFilesResource.getString(0)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Could not get resource name")
            }
        }

        return targetFilesDirectoryName
    }

    suspend fun moveToTrashWithIoContext(resources: Iterable<ResourceBasic>) = withContext(CDispatchers.IO) {
        moveToTrash(resources)
    }

    /**
     * A resource directly under the trash alias is deleted permanently; any other resource is
     * moved to trash under its own parent. Both branches use !!, so a missing account surfaces as
     * a NullPointerException rather than IllegalStateException.
     */
    suspend fun moveToTrashOrDelete(resource: ResourceBasic): Unit = withContext(CDispatchers.IO) {
        if (isInsideTrash(resource)) {
            onlineStorageAccountManager.selectedAccount!!.restFsClient.performDeleteFromTrash(resource.resourceId)
        } else {
            onlineStorageAccountManager.selectedAccount!!.restFsClient.performMoveToTrash(resource.parentResourceId, arrayOf(resource.resourceId))
        }
    }

    /**
     * Only compares the direct parent with the trash alias, so an item nested in a folder that is
     * itself in trash is not detected here.
     */
    private fun isInsideTrash(resource: ResourceBasic) = SmartDriveCommunicator.getAliases().trash == resource.parentResourceId

    fun rename(resource: Resource, newName: String) {
        val onlineStorageAccount = onlineStorageAccountManager.selectedAccount
            ?: throw IllegalStateException("Account unavailable")

        // The conflict check runs against the local cache and is given the resource's own id along
        // with the new name. The server rename is attempted only when no conflict is found.
        if (ResourceHelper.hasNameConflictsExcludingSelf(context.contentResolver, resource.parentResourceId, resource.resourceId, newName, onlineStorageAccount.accountId)) {
            throw SmartDriveException(ErrorType.GENERAL_FILE_NAME_CONFLICT)
        }
        onlineStorageAccount.restFsClient.performRename(resource.resourceId, resource.parentResourceId, newName)
    }

    @Throws(SmartDriveException::class)
    fun updateDescription(resource: Resource, newDescription: String) {
        onlineStorageAccountManager.selectedAccount!!.restFsClient.performUpdateDescription(resource.resourceId, newDescription)
    }

    suspend fun getNonCachedResourceWithIoContext(accountId: AccountId, resourceId: String) = withContext(CDispatchers.IO) {
        getResource(accountId, resourceId, useCache = false)
    }

    @Throws(SmartDriveException::class)
    fun getResource(accountId: AccountId, resourceId: String, useCache: Boolean = true): Result<Resource, Exception> {
        val resourceFromDb = if (useCache) getResourceFromDb(accountId, resourceId) else null
        return if (resourceFromDb != null) {
            Result.Success(resourceFromDb)
        } else {
            getResourceResultFromApi(accountId, resourceId)
        }
    }

    /**
     * The blocking lookup runs at subscription time on whatever scheduler the caller chooses. A
     * missing selected account makes the !! throw, which the Single delivers as an error.
     */
    fun getResource(resourceId: String): Single<Result<Resource, Exception>> {
        return Single.fromCallable {
            val accountId = onlineStorageAccountManager.selectedAccountId!!
            return@fromCallable getResource(accountId, resourceId)
        }
    }

    /**
     * Emits up to two values in order: the cached resource if the database has one, then the
     * server-synced result. On a cache miss, the first Maybe completes empty, so only the server
     * result is emitted.
     */
    fun getResourceFlowable(resourceId: String): Flowable<Result<Resource, Exception>> = Maybe.create<Result<Resource, Exception>> {
        val accountId = onlineStorageAccountManager.selectedAccountId!!
        getResourceFromDb(accountId, resourceId)?.also { foundResource ->
            it.onSuccess(Result.Success(foundResource))
        } ?: it.onComplete()
    }.concatWith(Maybe.fromCallable {
        val accountId = onlineStorageAccountManager.selectedAccountId!!
        return@fromCallable getResourceResultFromApi(accountId, resourceId)
    })

    @Throws(SmartDriveException::class)
    private fun getResourceResultFromApi(
        accountId: AccountId,
        resourceId: String
    ): Result<Resource, Exception> = try {
        // A sync that succeeds but leaves no readable row for the id becomes an IOException error
        // instead of a null.
        getResourceFromApi(accountId, resourceId)?.let {
            Result.Success<Resource, Exception>(it)
        } ?: Result.Error<Resource, Exception>(IOException("Couldn't get resource after sync"))
    } catch (e: SmartDriveException) {
        // Only exceptions whose type is flagged as network-related are turned into Result.Error,
        // so callers can show offline states; every other error type is rethrown.
        if (e.type.isNetworkException) {
            Result.Error<Resource, Exception>(e)
        } else {
            throw e
        }
    }

    private fun getResourceFromDb(
        accountId: AccountId,
        resourceId: String
    ): Resource? {
        // Cached rows with an empty parentResourceId are treated as absent. For example, a row
        // whose parent is "" returns null here, which pushes getResource onto the server path.
        return resourceHelper.getResourceById(resourceId, accountId)
            ?.let { if (StringUtils.isEmpty(it.parentResourceId)) null else it }
    }

    @Throws(SmartDriveException::class)
    private fun getResourceFromApi(accountId: AccountId, resourceId: String): Resource? {
        // The sync writes into the local database, and the resource is then read back from it.
        // Unlike getResourceFromDb, this read-back does not filter out rows with an empty parent.
        // An unknown accountId throws IllegalArgumentException.
        onlineStorageAccountManager.getAccount(accountId)?.let { account ->
            account.restFsClient.performResourceSync(null, resourceId, null)
            return resourceHelper.getResourceById(resourceId, accountId)
        } ?: throw IllegalArgumentException("The account was not found to handle the resource sync")
    }

    @Throws(SmartDriveException::class)
    fun getResourceGeo(resourceId: String): UiGeo {
        val onlineStorageAccount = onlineStorageAccountManager.selectedAccount
            ?: throw IllegalStateException("Account unavailable")
        // A response without geo data is reported as a SmartDriveException of type UNKNOWN rather
        // than as a null value.
        return onlineStorageAccount.restFsClient.performGetResourceGeo(resourceId).uiGeo
            ?: throw SmartDriveException(ErrorType.UNKNOWN, "Resource has no geo data")
    }

    suspend fun createDirectory(parentResourceId: String, folderName: String) = withContext(CDispatchers.IO) {
        val onlineStorageAccount = onlineStorageAccountManager.selectedAccount
            ?: throw IllegalStateException("Account unavailable")
        // Returns false without a server call when the local cache already has that name under the
        // parent. Otherwise it returns true after the container is created; client failures
        // propagate as exceptions.
        if (ResourceHelper.hasNameConflicts(context.contentResolver, parentResourceId, folderName, onlineStorageAccount.accountId)) {
            return@withContext false
        } else {
            onlineStorageAccount.restFsClient.createContainer(parentResourceId, folderName, false)
            return@withContext true
        }
    }

    /**
     * The true result only signals that performEmptyTrash returned; any failure surfaces as an
     * exception instead of false.
     */
    suspend fun emptyTrash() = withContext(CDispatchers.IO) {
        val onlineStorageAccount = onlineStorageAccountManager.selectedAccount
            ?: throw IllegalStateException("Account unavailable")
        onlineStorageAccount.restFsClient.performEmptyTrash()
        return@withContext true
    }

    suspend fun deleteFromTrash(resources: Iterable<ResourceBasic>) = withContext(CDispatchers.IO) {
        val onlineStorageAccount = onlineStorageAccountManager.selectedAccount
            ?: throw IllegalStateException("Account unavailable")
        val restFsClient = onlineStorageAccount.restFsClient
        // Deletes run one request at a time, in iteration order. An exception stops the loop, so
        // later resources stay in trash.
        resources.forEach {
            restFsClient.performDeleteFromTrash(it.resourceId)
        }
    }

    suspend fun performTargetOperation(
        performer: GenericTargetOperationPerformer,
        conflictResolution: TargetOperationConflictResolution?
    ) = withContext(CDispatchers.IO) {
        // With no selected account this yields null and the performer is never invoked.
        onlineStorageAccountManager.selectedAccount?.restFsClient?.let {
            performer.performTargetOperationSynchronous(it, conflictResolution)
        }
    }

    /**
     * Counts the cached items in the container toResKey whose names clash with the given
     * resources' normalized names. Throws NullPointerException when no account is selected.
     */
    fun getNumberOfConflictingItems(toResKey: String, resources: List<Resource>): Int {
        return ResourceHelper.getConflictedItems(
            context.contentResolver,
            toResKey,
            getListOfNormalizedNames(resources),
            onlineStorageAccountManager.selectedAccountId!!
        ).size
    }

    private fun getListOfNormalizedNames(items: List<Resource>): List<String> {
        val list: MutableList<String> = mutableListOf()
        for (res in items) {
            list.add(res.normalizedName)
        }
        return list
    }
}
