/*
 * Runs one sync-setup operation in the background for the authority names passed to execute().
 * Subclasses supply the operation through the constructor; doInBackground() builds a job queue
 * over setup intents for those authorities, submits the operation, blocks until it completes and
 * closes the queue in a finally block.
 */
package com.meltarix.portal.authorities;

import android.content.Context;
import android.os.AsyncTask;

import com.meltarix.davsync.syncservice.SyncSetup;
import com.meltarix.davsync.syncservice.utils.BasicServiceOperationJobQueueFactory;
import com.meltarix.davsync.syncservice.utils.ServiceOperation;
import com.meltarix.davsync.syncservice.utils.ServiceOperationJobQueue;
import com.meltarix.davsync.syncservice.utils.SetupServiceIntents;

import static java.lang.Thread.currentThread;
import static java.util.Arrays.asList;

public abstract class AbstractAuthorityAsyncTask extends AsyncTask<String, Void, Void> {
    private final Context context;
    private final ServiceOperation<SyncSetup> serviceOperation;

    public AbstractAuthorityAsyncTask(Context context, ServiceOperation<SyncSetup> serviceOperation) {
        // Keeps the application context instead of the one passed in, so the task holds no
        // shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
        this.serviceOperation = serviceOperation;
    }

    @Override
    protected final Void doInBackground(String... authorities) {
        BasicServiceOperationJobQueueFactory jobQueueFactory = new BasicServiceOperationJobQueueFactory(context);
        ServiceOperationJobQueue jobQueue = jobQueueFactory.jobQueue(new SetupServiceIntents(context, asList(authorities)));
        try {
            jobQueue.job(serviceOperation);

            jobQueue.waitForCompletion();
        } catch (InterruptedException e) {
            // Restores the interrupt flag, which catching InterruptedException clears, so code
            // further up still sees the interruption.
            currentThread().interrupt();
        } finally {
            jobQueue.close(context);
        }
        return null;
    }

}
