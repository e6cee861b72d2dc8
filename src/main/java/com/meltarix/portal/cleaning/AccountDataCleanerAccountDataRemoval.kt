/*
 * Deletes an account's local data and subscriptions by launching nine child coroutines in the
 * given scope and suspending until they finish. Only then does it launch the OAuth token step and
 * return its Job without waiting for it. The cleaner supplies the repositories and subscriber used
 * by each step.
 */
package com.meltarix.portal.cleaning

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.Account2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Runs all per-account cleanup steps in parallel, waits for them and then launches the final step.
 */
internal class AccountDataCleanerAccountDataRemoval(
    private val cleaner: AccountDataCleaner,
    private val account: Account
) : suspend (CoroutineScope) -> Job {

    override suspend fun invoke(scope: CoroutineScope): Job {
        joinAll(
            scope.launch(block = AccountDataCleanerPreBiddingAdUnitRemoval(cleaner, account)),
            scope.launch(block = AccountDataCleanerInboxAdRemoval(cleaner, account)),
            scope.launch(block = AccountDataCleanerPusherRemoval(cleaner, account)),
            scope.launch(block = AccountDataCleanerMagazinePushRemoval(cleaner, account)),
            scope.launch { cleaner.identityRepo.deleteIdentitiesOfAccount(account.id) },
            scope.launch { cleaner.folderRepository.deleteFoldersForAccount(account.uuid) },
            scope.launch { cleaner.virtualFolderRepository.deleteAllFoldersForAccount(account.uuid) },
            scope.launch {
                // The ids of the deleted mails are needed for the attachment call below, so both
                // run in order within one coroutine.
                val mailIds = cleaner.mailRepository.deleteMailsForAccountAndGetDeletedIds(account.uuid)
                cleaner.attachmentRepository.deleteAttachmentsByMailIds(mailIds)
            },
            scope.launch {
                val account2 = Account2(account)
                // The unsubscribe happens only when the account's capabilities report security
                // verification as available.
                if (account2.capabilities.isSecurityVerificationAvailable) {
                    cleaner.securityPushSubscriber.unsubscribeForSecurityPushes(account2.accountId)
                }
            }
        )
        // Token removal starts only after every job above has completed, and the caller can join
        // the returned Job.
        return scope.launch(block = AccountDataCleanerOAuthTokenRemoval(cleaner, account))
    }
}
