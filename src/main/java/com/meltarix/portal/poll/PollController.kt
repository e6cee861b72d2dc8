/*
 * Decides when accounts that do not use push get checked for mail on a timer. pollAndReschedule
 * finds the shortest positive check interval among those accounts, then either cancels the poll
 * work or enqueues it and schedules a ReschedulePollWorker, whose run calls pollAndReschedule
 * again and keeps the loop going. poll, run by PollWorker, walks each account's sync-enabled
 * folders and refreshes those whose interval has elapsed. The account's last automatic check time
 * is the shared state that poll and doRefresh read and rewrite.
 */
package com.meltarix.portal.poll

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.commands.mail.RefreshFolderUseCase
import com.meltarix.portal.commands.mail.rest.FolderNotFoundResponseHelper
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher
import com.meltarix.portal.core.exception.MessagingException
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.util.TimeProvider
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Sentinel meaning no account qualifies for polling; qualifying intervals must be above zero, so
 * they never equal it.
 */
private const val NO_INTERVAL_SCHEDULED = -1

class PollController(
    private val preferences: Preferences,
    private val folderRepository: FolderRepository,
    private val refreshFolderUseCase: RefreshFolderUseCase,
    private val reschedulePollWorkerEnqueuer: dagger.Lazy<ReschedulePollWorker.Enqueuer>,
    private val pollWorkerEnqueuer: dagger.Lazy<PollWorker.Enqueuer>,
    private val timeProvider: TimeProvider,
    private val mailFolderTreeRefresher: MailFolderTreeRefresher,
    private val crashManager: CrashManager,
) {

    fun pollAndReschedule() {
        val accounts = preferences.accounts

        // Interval in minutes. Example: polling accounts at 15 and 5 minutes plus a push account
        // yield 5, which is scheduled below as 300 seconds.
        val shortestInterval = calculateShortestPollInterval(*accounts)

        // With nothing to poll, pending poll work is cancelled and no reschedule is queued, so the
        // loop stops here.
        if (shortestInterval == NO_INTERVAL_SCHEDULED) {
            pollWorkerEnqueuer.get().cancel()
        } else if (shortestInterval >= 0) {
            // Starts a poll run now, then queues the next pass of this method after the interval.
            pollWorkerEnqueuer.get().enqueue()

            Timber.i("shortestInterval = %s", shortestInterval)
            // schedule next job
            reschedulePollWorkerEnqueuer.get().enqueue(shortestInterval * 60)
        }
    }

    fun calculateShortestPollInterval(vararg accounts: Account): Int {

        var shortestInterval = NO_INTERVAL_SCHEDULED

        for (account in accounts) {
            if (!account.isUsingPush && hasPollIntervalSet(account)) {
                val pollInterval = account.automaticCheckIntervalMinutes
                // The sentinel test lets the first qualifying account set the value; later
                // accounts replace it only when shorter.
                if (shortestInterval == NO_INTERVAL_SCHEDULED || pollInterval < shortestInterval) {
                    shortestInterval = pollInterval
                }
            }
        }

        return shortestInterval
    }

    /**
     * Uses the same qualification test as calculateShortestPollInterval and stops at the first
     * match; returns false when there are no accounts.
     */
    fun accountWithPollEnabledExists(): Boolean {

        val accounts = preferences.accounts
        for (account in accounts) {
            if (!account.isUsingPush && hasPollIntervalSet(account)) {
                return true
            }
        }

        return false
    }

    private fun hasPollIntervalSet(account: Account): Boolean {
        return account.automaticCheckIntervalMinutes > 0
    }

    fun poll() {
        val accounts = preferences.accounts

        for (account in accounts) {
            val lastCheckTime = account.getmLastAutomaticCheckTime()
            // Holds the latest check time any folder refresh recorded; stays at the old value if
            // no folder was due.
            var newCheckTime = lastCheckTime
            val folders = folderRepository.getSyncEnabledFolderList(account.id)
            for (folder in folders) {
                // Each folder is judged against the check time from before this poll.
                account.setLastAutomaticCheckTime(lastCheckTime)
                doRefresh(account, folder)
                newCheckTime = maxOf(newCheckTime, account.getmLastAutomaticCheckTime())
            }
            // Example: old time 1000 and two due folders refreshed at 5000 and 5200 leave 5200; if
            // nothing was due it stays 1000.
            account.setLastAutomaticCheckTime(newCheckTime)
        }
    }

    /**
     * Turns a CommandException from the folder tree refresh into a MessagingException, so the
     * catch in doRefresh logs it and poll carries on.
     */
    private fun refreshFolders(account: Account) {
        try {
            mailFolderTreeRefresher.refreshFolders(account)
        } catch (e: CommandException) {
            throw MessagingException("Synchronizing folder list failed", e)
        }
    }

    private fun isTimeToPoll(
        currentTime: Long,
        account: Account,
    ): Boolean {
        // The comparison is strictly greater. Example: with a 15-minute interval (900000 ms) and
        // the last check at 0, a current time of 900000 is not due but 900001 is.
        return currentTime - account.getmLastAutomaticCheckTime() >
            TimeUnit.MINUTES.toMillis(account.automaticCheckIntervalMinutes.toLong())
    }

    private fun doRefresh(account: Account, folder: MailFolder) {
        // Runs outside the try, so nothing it throws reaches the MessagingException handler below.
        FolderNotFoundResponseHelper.verifyFolderMatchesAccount(
            crashManager,
            MailSyncAccount(account.id, account.uuid),
            folder,
            false,
        )

        try {
            val currentTime = timeProvider.currentTimeMillis

            // Skipped folders leave the account's check time untouched, which the maximum taken in
            // poll relies on.
            if (!hasPollIntervalSet(account) || !isTimeToPoll(currentTime, account)) {
                return
            }

            // The folder list is refreshed before each due folder, not once per account.
            refreshFolders(account)
            refreshFolderUseCase.performRefreshFolder(account, folder.toImapFolder())
            // Set and saved only after both refreshes succeed; an earlier MessagingException
            // leaves the time unchanged, so the folder is still due next time.
            account.setLastAutomaticCheckTime(currentTime)
            account.save(preferences, true)
        } catch (e: MessagingException) {
            // Errors are only logged, and poll goes on to the next folder.
            Timber.e(e, "Error during poll")
        }
    }
}
