/*
 * Holds one process-wide scheduler override in a static field. The setter replaces it, reset
 * clears it, and only code in this package can read it.
 */
package com.meltarix.portal.util;

import io.reactivex.Scheduler;

public class RxCustomSchedulersPlugin {

    /**
     * Null means no override is set.
     */
    private static Scheduler newSingleThreadExecutorSchedulerOverride;

    private RxCustomSchedulersPlugin() {
    }

    public static void reset() {
        newSingleThreadExecutorSchedulerOverride = null;
    }

    public static void setNewSingleThreadExecutorSchedulerOverride(Scheduler scheduler) {
        newSingleThreadExecutorSchedulerOverride = scheduler;
    }

    static Scheduler getNewSingleThreadExecutorSchedulerOverride() {
        return newSingleThreadExecutorSchedulerOverride;
    }
}
