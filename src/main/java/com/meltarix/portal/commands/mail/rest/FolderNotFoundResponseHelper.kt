package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.trackingcrashes.CrashManager
import retrofit2.Response
import timber.log.Timber

/**
 * If the response from the backend is 404 and its "x-ui-enhanced-status" header is FLD_NOT_FOUND, the request
 * was for a folder we do not have. This is reported as a handled crash together with the accounts found in the
 * folders table.
 */
object FolderNotFoundResponseHelper {

    @JvmStatic
    fun maybeHandleFolderNotFoundResponse(
        folderRepository: FolderRepository,
        crashReporter: CrashManager,
        response: Response<RestMessagesHeadersListResponse>,
        accountUuid: String,
        messagesUri: String
    ) {
        // Both the 404 and the header are required; a plain 404 without FLD_NOT_FOUND is left for
        // the caller and nothing is reported.
        if (response.code() == 404 &&
            response.headers()["x-ui-enhanced-status"] == "FLD_NOT_FOUND") {
            // get accounts
            val allFolders: Iterable<FolderEntity> = folderRepository.getAllFolders()
            // Ids, uids and id_uid pairs are collected separately so a mismatch shows up, e.g. two
            // ids but one uid means one uid is stored under two account ids.
            val accountIds: Set<Long> = allFolders.map { it.accountId }.toSet()
            val accountUids: Set<String> = allFolders.map {it.accountUid}.toSet()
            val accountIdUidCombos: Set<String> = allFolders.map {"${it.accountId}_${it.accountUid}"}.toSet()
            val errorMessage = "Received FLD_NOT_FOUND response. The request was for accountUid $accountUuid and " +
                    "folder $messagesUri. There are ${accountIds.size} accountIds and ${accountUids.size} accountUids " +
                    "in the folders table: $accountIds & $accountUids. And there are ${accountIdUidCombos.size} " +
                    "combinations: $accountIdUidCombos"
            // The exception is never thrown; it is only logged and submitted as a handled crash so
            // the caller's flow carries on.
            val exception = FolderNotFoundResponseException(errorMessage)
            Timber.e(exception)
            crashReporter.submitHandledCrash(exception, "FLD_NOT_FOUND")
        }
    }

    /**
     * Reports a handled crash if the folder does not belong to the given account and, if [throwException] is set,
     * throws the exception.
     */
    @JvmStatic
    fun verifyFolderMatchesAccount(
        crashManager: CrashManager,
        account: MailSyncAccount,
        folder: MailFolder,
        throwException: Boolean = true
    ) {
        // Both id and uuid must match; a folder with the right id but a different uuid still
        // counts as a mismatch.
        if (account.accountId != folder.accountId || account.accountUuid != folder.accountUuid) {
            val exception = IllegalArgumentException("The account (${folder.accountId}, ${folder.accountUuid}) of the " +
                    "folder ${folder.name} does not match the given account (${account.accountId}, " +
                    "${account.accountUuid}).")
            crashManager.submitHandledCrash(
                exception,
                "An incorrect accountId was given for the folder ${folder.name}"
            )
            // The crash is reported before the throw, so it is recorded even when the caller
            // chooses not to fail.
            if (throwException) {
                throw exception
            }
        }
    }
}
