// A stand-in for androidx.work:work-multiprocess's RemoteWorkManagerClient (not served on Maven Central).
// work-runtime's RemoteWorkManager.getInstance looks this class up by name; the app runs in one process
// here, so each call is handed on to that process's WorkManager.
package androidx.work.multiprocess;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ForegroundInfo;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.WorkForegroundUpdater;
import androidx.work.impl.utils.WorkProgressUpdater;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class RemoteWorkManagerClient extends RemoteWorkManager {

    private final Context context;
    private final WorkManagerImpl workManager;

    public RemoteWorkManagerClient(Context context, WorkManagerImpl workManager) {
        this.context = context.getApplicationContext();
        this.workManager = workManager;
    }

    private static ListenableFuture<Void> done(Operation operation) {
        return Futures.transform(operation.getResult(), state -> null, MoreExecutors.directExecutor());
    }

    @Override
    public ListenableFuture<Void> enqueue(WorkRequest request) {
        return done(workManager.enqueue(Collections.singletonList(request)));
    }

    @Override
    public ListenableFuture<Void> enqueue(List<WorkRequest> requests) {
        return done(workManager.enqueue(requests));
    }

    @Override
    public ListenableFuture<Void> enqueueUniqueWork(String name, ExistingWorkPolicy policy, List<OneTimeWorkRequest> work) {
        return done(workManager.enqueueUniqueWork(name, policy, work));
    }

    @Override
    public ListenableFuture<Void> enqueueUniquePeriodicWork(String name, ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest request) {
        return done(workManager.enqueueUniquePeriodicWork(name, policy, request));
    }

    @Override
    public RemoteWorkContinuation beginWith(List<OneTimeWorkRequest> work) {
        return new Continuation(workManager.beginWith(work));
    }

    @Override
    public RemoteWorkContinuation beginUniqueWork(String name, ExistingWorkPolicy policy, List<OneTimeWorkRequest> work) {
        return new Continuation(workManager.beginUniqueWork(name, policy, work));
    }

    @Override
    public ListenableFuture<Void> enqueue(WorkContinuation continuation) {
        return done(continuation.enqueue());
    }

    @Override
    public ListenableFuture<Void> cancelWorkById(UUID id) {
        return done(workManager.cancelWorkById(id));
    }

    @Override
    public ListenableFuture<Void> cancelAllWorkByTag(String tag) {
        return done(workManager.cancelAllWorkByTag(tag));
    }

    @Override
    public ListenableFuture<Void> cancelUniqueWork(String name) {
        return done(workManager.cancelUniqueWork(name));
    }

    @Override
    public ListenableFuture<Void> cancelAllWork() {
        return done(workManager.cancelAllWork());
    }

    @Override
    public ListenableFuture<List<WorkInfo>> getWorkInfos(WorkQuery query) {
        return workManager.getWorkInfos(query);
    }

    @Override
    public ListenableFuture<Void> setProgress(UUID id, Data data) {
        return new WorkProgressUpdater(workManager.getWorkDatabase(), workManager.getWorkTaskExecutor())
                .updateProgress(context, id, data);
    }

    @Override
    public ListenableFuture<Void> setForegroundAsync(String id, ForegroundInfo foregroundInfo) {
        return new WorkForegroundUpdater(workManager.getWorkDatabase(), workManager.getProcessor(),
                workManager.getWorkTaskExecutor()).setForegroundAsync(context, UUID.fromString(id), foregroundInfo);
    }

    /** A chain of work handed on to the WorkContinuation of this process. */
    private static final class Continuation extends RemoteWorkContinuation {

        private final WorkContinuation continuation;

        Continuation(WorkContinuation continuation) {
            this.continuation = continuation;
        }

        @Override
        public RemoteWorkContinuation then(List<OneTimeWorkRequest> work) {
            return new Continuation(continuation.then(work));
        }

        @Override
        public ListenableFuture<Void> enqueue() {
            return done(continuation.enqueue());
        }

        @Override
        protected RemoteWorkContinuation combineInternal(List<RemoteWorkContinuation> continuations) {
            List<WorkContinuation> all = new ArrayList<>();
            for (RemoteWorkContinuation each : continuations) {
                all.add(((Continuation) each).continuation);
            }
            return new Continuation(WorkContinuation.combine(all));
        }
    }
}
