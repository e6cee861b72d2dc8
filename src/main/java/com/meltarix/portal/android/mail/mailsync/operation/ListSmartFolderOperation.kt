/*
 * Refreshes an account's folder list with a conditional request that carries the stored folders
 * ETag, then splits the returned folders by their virtual attribute. Non-virtual folders feed
 * special-folder detection and are persisted through the module adapter, while virtual folders are
 * reconciled against the repository by remote identifier. The new ETag is saved only after both
 * persists return, so a thrown exception leaves the old ETag and the next call fetches again. A
 * 304 reply counts as success with nothing written.
 */
package com.meltarix.portal.android.mail.mailsync.operation

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.data.Folders
import com.meltarix.portal.android.mail.mailsync.data.toFolderEntity
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import dagger.Lazy
import dagger.Reusable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.io.IOException
import java.net.HttpURLConnection

@Reusable
class ListSmartFolderOperation(
    private val moduleAdapter: Lazy<MailSyncModuleAdapter>,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val specialFolderDetector: SpecialFolderDetector
) {
    fun listFolders(accountUUid: String): OperationResult {
        return try {
            val mailSyncAdapter = moduleAdapter.get()
            val service = mailSyncAdapter.getMailSyncServiceCommunicator(accountUUid)
            val response = service.getFolders(mailSyncAdapter.getFoldersEtag(accountUUid))

            if (response.isSuccessful) {
                // A missing body or ETag header throws here, and the generic catch below turns
                // that into RETRY.
                val folders = response.body()!!
                val eTag = response.headers()["ETag"]!!

                // Each folder lands in exactly one of the two lists.
                val virtualFolders = folders.folders.filter { it.attribute.virtual }
                val nonVirtualFolders = folders.folders.filterNot { it.attribute.virtual }
                val specialFoldersMap = specialFolderDetector.detectSpecialFolders(nonVirtualFolders)
                mailSyncAdapter.saveSpecialFolders(accountUUid, specialFoldersMap)
                mailSyncAdapter.persistNonVirtualFolders(accountUUid, nonVirtualFolders)
                // runBlocking holds this thread until the virtual folders are written, which keeps
                // the ETag save after them.
                runBlocking {
                    persistVirtualFolders(accountUUid, virtualFolders)
                }
                mailSyncAdapter.saveFoldersEtag(accountUUid, eTag)
                mailSyncAdapter.refreshSpamSetting(accountUUid)
                OperationResult.SUCCESS()
            } else if (response.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                OperationResult.SUCCESS()
            } else {
                OperationResult.FAILED("Didn't get a successful response")
            }
        } catch (e: RequestException) {
            // Causes other than IO or login problems are treated as permanent, so they fail
            // instead of being retried.
            if (isFatalRequestException(e)) {
                OperationResult.FAILED("Failed: Unable to get ETAG", e)
            } else {
                OperationResult.RETRY(
                    "Retry: Unable to get ETAG",
                    e,
                    OperationHelper.shouldScheduleForInternet(e)
                )
            }
        } catch (e: Exception) {
            Timber.d(e, "Couldn't refresh all Folders")
            OperationResult.RETRY("Couldn't refresh all Folders", e, OperationHelper.shouldScheduleForInternet(e))
        }
    }

    /**
     * A null inner exception matches neither type, so it counts as fatal.
     */
    private fun isFatalRequestException(requestException: RequestException): Boolean {
        return requestException.innerException !is IOException &&
            requestException.innerException !is LoginException
    }

    suspend fun persistVirtualFolders(
        accountUUid: String,
        virtualFolders: List<Folders>
    ) {
        val oldFolders = virtualFolderRepository.getVirtualFoldersFlow(accountUUid).first()
        val accountId = moduleAdapter.get().getAccountId(accountUUid)
        val oldFoldersByRemoteUid = oldFolders.associateBy { it.remoteUid }
        val newRemoteUIds = virtualFolders.map { it.virtualFolderIdentifier }.toSet()
        // Each entity keeps the lastSynced of the stored folder with the same remote uid, or 0 if
        // it is new, and its list index is passed to toFolderEntity. For example, server [A, B]
        // with stored [B(lastSynced 500), C] gives A(0, 0) inserted, B(500, 1) updated and C
        // deleted.
        val updatedFolders = virtualFolders.mapIndexed { index, folders ->
            val lastSynced = oldFoldersByRemoteUid[folders.virtualFolderIdentifier]?.lastSynced ?: 0L
            folders.toFolderEntity(accountUUid, accountId, lastSynced, index.toLong())
        }
        val foldersToBeInserted = updatedFolders.filter { it.remoteUid !in oldFoldersByRemoteUid }
        val foldersToBeUpdated = updatedFolders.filter { it.remoteUid in oldFoldersByRemoteUid }
        val foldersToBeDeleted = oldFolders.filter { it.remoteUid !in newRemoteUIds }

        virtualFolderRepository.insertOrUpdateFolders(foldersToBeInserted)
        virtualFolderRepository.updateFolders(accountUUid, foldersToBeUpdated)
        virtualFolderRepository.deleteFolders(foldersToBeDeleted.map { it.remoteUid })
    }
}
