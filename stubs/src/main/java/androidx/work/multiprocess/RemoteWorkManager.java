// A stand-in for androidx.work:work-multiprocess's RemoteWorkManager (not served on Maven Central).
// The app runs in one process here, so each call is handed on to the WorkManager of that process.
package androidx.work.multiprocess;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;

public class RemoteWorkManager {

    private final WorkManager workManager;

    private RemoteWorkManager(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static RemoteWorkManager getInstance(Context context) {
        return new RemoteWorkManager(WorkManager.getInstance(context));
    }

    public ListenableFuture<Void> enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy existingWorkPolicy,
            OneTimeWorkRequest work) {
        return done(workManager.enqueueUniqueWork(uniqueWorkName, existingWorkPolicy, work));
    }

    public ListenableFuture<Void> enqueueUniquePeriodicWork(String uniqueWorkName,
            ExistingPeriodicWorkPolicy existingPeriodicWorkPolicy, PeriodicWorkRequest periodicWork) {
        return done(workManager.enqueueUniquePeriodicWork(uniqueWorkName, existingPeriodicWorkPolicy, periodicWork));
    }

    public ListenableFuture<Void> cancelUniqueWork(String uniqueWorkName) {
        return done(workManager.cancelUniqueWork(uniqueWorkName));
    }

    public ListenableFuture<List<WorkInfo>> getWorkInfos(WorkQuery workQuery) {
        return workManager.getWorkInfos(workQuery);
    }

    /** Completes when the operation is done, failing as it fails. */
    private static ListenableFuture<Void> done(Operation operation) {
        return Futures.transform(operation.getResult(), state -> null, MoreExecutors.directExecutor());
    }
}
