package com.meltarix.portal.android.onlinestorage.transfer.service;

import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * The simplest Exponential Backoff implementation.
 * It just waits for statically defined time intervals.
 */
final class SimpleExponentialBackoff {

    private static final int MAX_WAITING_MILLIS = 3000;

    private final AtomicInteger numberOfAttempts = new AtomicInteger();

    // When false, the waiting time is only computed and returned, not slept
    private final boolean isWaitingMode;

    SimpleExponentialBackoff(boolean isWaitingMode) {
        this.isWaitingMode = isWaitingMode;
    }

    private long exponentialBackoffWait(int numberOfAttempts) {
        long sleepFor = 0;
        try {
            // Exponent capped at 5: attempts 0..5 wait 150, 300, 600, 1200, 2400, 4800 ms. The
            // 4800 ms value is clamped to 3000, so every attempt from 5 on waits 3000 ms.
            sleepFor = (long) Math.min(Math.pow(2, (Math.min(numberOfAttempts, 5))) * 150, MAX_WAITING_MILLIS);

            if (isWaitingMode) {
                Timber.d("Exponential Backoff triggered. Waiting millis: %s", sleepFor);
                Thread.sleep(sleepFor);
            }
        } catch (InterruptedException interruptedException) {
            Timber.w(interruptedException, "Interrupted waiting. No problem");
            // Re-sets the interrupt flag so callers up the stack can still see the interruption.
            // The computed wait is returned anyway.
            Thread.currentThread().interrupt(); // Restore the interrupted status
        }
        return sleepFor;
    }

    long exponentialBackoffWait() {
        // getAndIncrement makes the first call use attempt 0, and keeps concurrent callers on
        // distinct counts.
        return exponentialBackoffWait(numberOfAttempts.getAndIncrement());
    }

    public void resetNumberOfAttempts() {
        numberOfAttempts.set(0);
    }
}
