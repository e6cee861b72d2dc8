package com.meltarix.portal.cleaning

import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.modules.AccountCleanupModule
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

class AccountRemover @Inject constructor(
        private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Serializes removals, so two account cleanups never run at the same time.
     */
    private val mutex = Mutex()

    /**
     * This removes the complete model of an Account and any other local data from the disk.
     *
     * @param accountUuid id of the account to be removed.
     */
    suspend fun removeAccount(accountUuid: String): Unit = withContext(ioDispatcher) {

        // The lock is taken inside the IO context, so waiting callers suspend instead of blocking
        // the caller's thread.
        mutex.withLock {
            /**
             * This runs on the background dispatcher, so the dependencies made by this [AccountCleanupModule]
             * are initialized on that background thread rather than the main thread.
             */
            try {
                ComponentProvider.getApplicationComponent()
                    .accountCleanupBuilder()
                    .accountCleanupModule(AccountCleanupModule(accountUuid))
                    .build()
                    .accountDataCleaner()
                    .clean()
            } catch (exception: Exception) {
                // Errors are logged and swallowed, so callers cannot tell whether the removal
                // completed.
                Timber.e(exception, "An error occurred while deleting the account $accountUuid")
            }
        }
    }

    /**
     * Blocks the calling thread until the removal finishes, so it must not be called from the main
     * thread.
     */
    fun removeAccountBlocking(accountUuid: String) = runBlocking {
        removeAccount(accountUuid)
    }
}
