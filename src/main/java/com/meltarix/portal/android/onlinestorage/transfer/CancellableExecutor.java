package com.meltarix.portal.android.onlinestorage.transfer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Runs jobs on an executor, each under a tag (e.g. "downloads", "manualuploads", "autouploads"),
 * so all queued and running jobs of a tag can be cancelled at once. A job is forgotten once it
 * has finished.
 */
public class CancellableExecutor {

    private final ExecutorService executorService;
    private final Map<String, List<CancellableRunnable>> jobsByTag = new HashMap<>();

    public CancellableExecutor(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public void execute(String tag, CancellableRunnable runnable) {
        synchronized (jobsByTag) {
            List<CancellableRunnable> jobs = jobsByTag.get(tag);
            if (jobs == null) {
                jobs = new ArrayList<>();
                jobsByTag.put(tag, jobs);
            }
            jobs.add(runnable);
        }
        executorService.execute(() -> {
            try {
                if (!runnable.isCancelled()) {
                    runnable.run();
                }
            } finally {
                synchronized (jobsByTag) {
                    List<CancellableRunnable> jobs = jobsByTag.get(tag);
                    if (jobs != null) {
                        jobs.remove(runnable);
                    }
                }
            }
        });
    }

    /**
     * Cancels every job of the tag that is queued or running; running jobs stop at their next
     * check.
     */
    public void cancelByTag(String tag) {
        synchronized (jobsByTag) {
            List<CancellableRunnable> jobs = jobsByTag.remove(tag);
            if (jobs != null) {
                for (CancellableRunnable job : jobs) {
                    job.cancel();
                }
            }
        }
    }
}
