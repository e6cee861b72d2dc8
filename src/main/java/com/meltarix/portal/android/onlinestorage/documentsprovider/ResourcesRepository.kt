/*
 * Supplies Resources to the documents provider from the local database through ResourceHelper,
 * syncing with the server when the database lacks them. getResource reads the cache first and
 * otherwise runs a resource sync and reads the database again, turning network
 * SmartDriveExceptions into Result.Error and rethrowing others. getDirectoryContents returns the
 * cached children at once and launches a background container sync on the main scope. It compares
 * the directory's eTag before and after the sync and notifies the content resolver on the given
 * uri when it changed, so the caller re-queries.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.content.Context
import android.net.Uri

import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class ResourcesRepository(
    private val context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val resourceHelper: ResourceHelper,
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later directory syncs.
     */
    private val mainCoroutineScope: CoroutineScope = CoroutineScope(CDispatchers.main + SupervisorJob())
    /**
     * Holds only the most recent sync; each call overwrites it without cancelling the earlier job.
     */
    private var job: Job? = null

    /**
     * With useCache false the database is skipped, so every call goes through a server sync.
     */
    fun getResource(accountId: String, resourceId: String, useCache: Boolean = true): Result<Resource, Exception> =
        (if (useCache) getResourceFromDb(accountId, resourceId) else null)?.let {
            Result.Success(it)
        } ?: getResourceResultFromApi(accountId, resourceId)

    fun getResourceFromDb(accountIdString: String, resourceId: String): Resource? {
        val accountId = AccountId(accountIdString)
        return resourceHelper.getResourceById(resourceId, accountId).let { resource ->
            if (isRoot(resourceId) || StringUtils.isNotEmpty(resource?.parentResourceId)) {
                resource
            } else {
                // a non-root resource without a parent id is treated as not cached
                null
            }
        }
    }

    private fun getResourceResultFromApi(accountId: String, resourceId: String): Result<Resource, Exception> =
        try {
            // A sync that succeeds but leaves no matching row becomes an IOException error.
            getResourceFromApi(accountId, resourceId)
                ?.let { resource ->
                    Result.Success(resource)
                }
                ?: Result.Error(IOException("Couldn't get resource after sync"))
        } catch (smartDriveException: SmartDriveException) {
            // Network errors are returned as Result.Error; any other SmartDriveException
            // propagates to the caller.
            if (smartDriveException.type.isNetworkException) {
                Result.Error(smartDriveException)
            } else {
                throw smartDriveException
            }
        }

    @Throws(SmartDriveException::class)
    private fun getResourceFromApi(accountIdString: String, resourceId: String): Resource? {
        val accountId = AccountId(accountIdString)
        // The IllegalArgumentException for a missing account is not caught by
        // getResourceResultFromApi, which only handles SmartDriveException.
        val account: OnlineStorageAccount = onlineStorageAccountManager.getAccount(accountId)
            ?: throw IllegalArgumentException("The account was not found to handle the resource sync")

        // The sync writes into the local database, which is then read back below.
        account.restFsClient.performResourceSync(null, resourceId, null)

        return resourceHelper.getResourceById(resourceId, accountId)
    }

    fun getDirectoryContents(uri: Uri, accountIdString: String, resourceId: String, sortOrder: String?): List<Resource> {
        val accountId = AccountId(accountIdString)
        val account: OnlineStorageAccount = onlineStorageAccountManager.getAccount(accountId)
            ?: throw IllegalArgumentException("The account was not found to handle the resource sync")

        // Read synchronously before the sync is launched, so the returned list reflects the
        // database state prior to this sync.
        val resources = resourceHelper.getChildrenResources(resourceId, accountId, sortOrder)

        job = mainCoroutineScope.launch {
            try {
                // The eTag is read through getResourceFromDb, so a non-root directory without a
                // parent id reads as null both times and never triggers a notification.
                val previousResourceETag = fetchResETag(accountIdString, resourceId)

                syncResourcesWithServer(account, resourceId)

                val currentResETag = fetchResETag(accountIdString, resourceId)

                // For example, null before and a value after the sync counts as a change and
                // triggers notifyChange; equal tags are left alone.
                if (currentResETag != previousResourceETag) {
                    context.contentResolver.notifyChange(uri, null)
                }
            } catch (e: Exception) {
                // IOException and SmartDriveException are logged as warnings; anything else is
                // reported as a handled crash instead.
                if (e is IOException || e is SmartDriveException) {
                    Timber.w(e, "Network error")
                } else {
                    CrashInfo.submitHandledCrash(e)
                }
            }
        }

        return resources
    }

    @Throws(SmartDriveException::class)
    private suspend fun syncResourcesWithServer(
        account: OnlineStorageAccount,
        resourceId: String
    ): ResponseInfo = withContext(CDispatchers.IO) {
        account.restFsClient.performContainerSync(resourceId, "")
    }

    private fun fetchResETag(accountId: String, resId: String): String? {
        return getResourceFromDb(accountId, resId)?.eTag
    }

    /**
     * A resource is root only when its id equals the root alias reported by
     * SmartDriveCommunicator.
     */
    fun isRoot(resourceId: String): Boolean = SmartDriveCommunicator.getAliases().root == resourceId

}
