/*
 * Turns on contact sync for an account by running one setup job on a service operation job queue
 * and waiting for it to finish. initializeContactSync passes the contacts authority to initSync.
 * initSync builds the queue from SetupServiceIntents for that authority. Its job enables sync only
 * when the AuthorityConfig reports the authority and the caller asked for sync. Failures are
 * logged and not rethrown, and the queue is closed in a finally block.
 */
package com.meltarix;

import android.accounts.Account;
import android.content.Context;

import com.meltarix.davsync.syncservice.SyncSetup;
import com.meltarix.davsync.syncservice.utils.BasicServiceOperationJobQueueFactory;
import com.meltarix.davsync.syncservice.utils.ServiceOperation;
import com.meltarix.davsync.syncservice.utils.ServiceOperationJobQueue;
import com.meltarix.davsync.syncservice.utils.SetupServiceIntents;

import timber.log.Timber;

public class DavSyncInitializer {

    /**
     * Callback that the setup job consults to decide whether the given authority may be synced for
     * this account.
     */
    public interface AuthorityConfig {
        boolean hasAuthority(String authority);
    }

    private final Context context;

    public DavSyncInitializer(Context context) {
        this.context = context;
    }

    public final void initializeContactSync(Account account, boolean isContactSyncActive, AuthorityConfig authorities) {
        initSync(account, authorities, "com.android.contacts", isContactSyncActive);
    }

    private void initSync(Account account, AuthorityConfig authorities, String authority, boolean syncEnabled) {
        // The intents, factory and queue are created anew on every call and are tied to this one
        // authority, so nothing is shared between calls.
        SetupServiceIntents setupServiceIntents = new SetupServiceIntents(context, authority);
        BasicServiceOperationJobQueueFactory serviceOperationJobQueueFactory = new BasicServiceOperationJobQueueFactory(context);
        ServiceOperationJobQueue jobs = serviceOperationJobQueueFactory.jobQueue(setupServiceIntents);

        try {
            jobs.job((ServiceOperation<SyncSetup>) setup -> {
                // A missing authority makes the job return without changing any sync setting, and
                // the log line repeats the check result.
                if (!authorities.hasAuthority(authority)) {
                    Timber.d("Do not enable %s sync, because: hasAuthority -> %s", authority,
                            authorities.hasAuthority(authority));
                    return;
                }
                // When syncEnabled is false, nothing is written, so an existing enabled state is
                // left as it is rather than switched off.
                if (syncEnabled) {
                    setup.updateSyncEnabled(account, true);
                }
            });

            // Blocks the calling thread until the queued job has run, so callers must not invoke
            // this on a thread that has to stay responsive.
            jobs.waitForCompletion();
        } catch (InterruptedException e) {
            Timber.e(e, "Creating account or setup syncing was interrupted");
            // Re-sets the interrupt flag cleared by the catch, so code further up the stack can
            // still see the interruption.
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            Timber.e(e, "Cannot create account or setup syncing");
        } finally {
            // Runs on success, interruption and failure alike, so the queue is released whatever
            // happened to the job.
            jobs.close(context);
        }
    }

}
