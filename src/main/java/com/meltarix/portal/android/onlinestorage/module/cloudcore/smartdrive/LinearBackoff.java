/*
 * Computes a delay that grows linearly while the server asks for fewer requests and shrinks step
 * by step once it stops asking. setBackoffEnabled records the server's request, and each
 * recalculateSoftBackoff call moves the step count by one. A fixed hard delay is also held;
 * DISABLED has zero for both.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive;

import java.util.concurrent.TimeUnit;

public class LinearBackoff {

    public static final LinearBackoff DISABLED = new LinearBackoff(0, 0);

    private final long maxHardDelayTime;
    private final long maxSoftDelayTime;
    private int softBackoffIncrements;
    private boolean shouldReduceRequestsRate;

    public LinearBackoff(int maxSoftDelaySeconds, int maxHardDelaySeconds) {
        this.maxHardDelayTime = TimeUnit.SECONDS.toMillis(maxHardDelaySeconds);
        this.maxSoftDelayTime = TimeUnit.SECONDS.toMillis(maxSoftDelaySeconds);
    }

    /**
     * Example with a 5 s soft maximum: steps 0, 1, 2 and 3 give 0, 2000, 2500 and 3000 ms, and
     * step 7 gives 5000, where growth stops because the value is no longer below the maximum.
     */
    public synchronized long recalculateSoftBackoff() {
        if (shouldReduceRequestsRate) {
            long curr = calculateBackoffValue(softBackoffIncrements, maxSoftDelayTime);
            if (curr < maxSoftDelayTime) {
                softBackoffIncrements++;
            }
        } else {
            softBackoffIncrements = Math.max(0, softBackoffIncrements - 1);
        }

        return calculateBackoffValue(softBackoffIncrements, maxSoftDelayTime);
    }

    public long getHardBackoff() {
        return maxHardDelayTime;
    }

    synchronized void setBackoffEnabled(boolean enabled) {
        shouldReduceRequestsRate = enabled;
    }

    private long calculateBackoffValue(int i, final long maxDelayTime) {
        // 1.5 secs base plus 0.5 secs per increment, capped at the maximum
        return (i == 0) ? 0 : Math.min((i * 500L) + 1500L, maxDelayTime);
    }
}
