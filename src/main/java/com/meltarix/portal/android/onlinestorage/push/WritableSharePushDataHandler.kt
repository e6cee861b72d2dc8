/*
 * Reacts to a writable-share push: only the upload action is handled, the push's service id
 * selects a signed-in account, and the resource named in the payload is fetched bypassing the
 * cache. On success a notification carrying the resource's name and the changed children is shown;
 * errors and unmatched accounts are only logged. The fetch and notification run in a coroutine, so
 * handleWritableShareChangedData returns before they finish.
 */
package com.meltarix.portal.android.onlinestorage.push

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class WritableSharePushDataHandler(
    private val shareNotificationsManager: ShareNotificationsManager,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val resourceRepository: ResourceRepository,
    private val coroutineScope: CoroutineScope
) {

    /**
     * The secondary constructor supplies its own scope, and SupervisorJob keeps one failed launch
     * from cancelling the scope for later pushes.
     */
    constructor(
        shareNotificationsManager: ShareNotificationsManager,
        onlineStorageAccountManager: OnlineStorageAccountManager,
        resourceRepository: ResourceRepository
    ) : this(
        shareNotificationsManager = shareNotificationsManager,
        onlineStorageAccountManager = onlineStorageAccountManager,
        resourceRepository = resourceRepository,
        coroutineScope = CoroutineScope(SupervisorJob())
    )

    fun handleWritableShareChangedData(osServiceId: String, writableShareChangedData: WritableShareChangedData) {
        Timber.d("Got writable share changed data: %s for Account %s", writableShareChangedData, osServiceId)

        // Any action other than upload, including unknown strings, ends here before an account
        // lookup or network call.
        if (WritableShareAction.UPLOAD.value != writableShareChangedData.action) {
            Timber.i("Writable share push action ${writableShareChangedData.action} is not handled")
            return
        }

        // The account lookup happens on the caller's thread, and only the fetch is deferred to the
        // coroutine.
        val matchingAccount = getMatchingAccount(osServiceId)
        if (matchingAccount != null) {
            coroutineScope.launch {
                try {
                    // The payload's resourceId getter already adds the "resource/" prefix, so the
                    // repository gets a prefixed id.
                    val result = fetchResource(
                        matchingAccount.accountId,
                        writableShareChangedData.resourceId
                    )

                    when (result) {
                        is Result.Success -> displayNotification(
                            matchingAccount.accountId,
                            result.data,
                            writableShareChangedData.resources
                        )

                        is Result.Error -> Timber.e(result.error)
                    }
                } catch (exception: SmartDriveException) {
                    // Only SmartDriveException is caught here; other exception types thrown by the
                    // fetch are not caught in this block.
                    Timber.e(exception, "Failed to get resource details")
                }
            }
        } else {
            Timber.w("Got writable share changed data for unknown account with osServiceId [%s]", osServiceId)
        }
    }

    private fun displayNotification(
        accountId: AccountId,
        resource: Resource,
        changedChildren: List<WritableShareChangedData.WritableShareChangedChild>
    ) {
        val name = resource.name
        // Maps the nested parsed children to the top-level WritableShareChangedChild type, copying
        // the already-prefixed ids; an empty list yields an empty list.
        val changedResources = changedChildren.map {
            WritableShareChangedChild(
                resourceId = it.resourceId,
                parentResourceId = it.parentResourceId
            )
        }

        // The resource id and name come from the fetched resource, not from the push payload.
        shareNotificationsManager.showNotification(
            WritableShareChangeInfo(
                accountId = accountId.value,
                resourceId = resource.resourceId,
                resourceName = name,
                changedChildren = changedResources
            )
        )
    }

    private suspend fun fetchResource(accountId: AccountId, resourceId: String): Result<Resource, Exception> {
        return resourceRepository.getNonCachedResourceWithIoContext(
            accountId = accountId,
            resourceId = resourceId
        )
    }

    private fun getMatchingAccount(osServiceId: String): OnlineStorageAccount? {
        // The first account whose osServiceId equals the push's wins, and the result is null when
        // none matches.
        return onlineStorageAccountManager.listOfAccounts.find {
            osServiceId == it.userAccountInfoManager.osServiceId
        }
    }
}
