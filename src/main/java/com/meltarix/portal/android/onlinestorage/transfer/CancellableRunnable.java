package com.meltarix.portal.android.onlinestorage.transfer;

/**
 * A job for a {@link CancellableExecutor} that checks {@link #isCancelled()} while it runs and
 * stops early once it was cancelled.
 */
public abstract class CancellableRunnable implements Runnable {

    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
