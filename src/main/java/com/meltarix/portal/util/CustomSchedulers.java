package com.meltarix.portal.util;

import java.util.concurrent.Executors;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Schedulers the app creates itself; tests replace them through {@link RxCustomSchedulersPlugin}.
 */
public final class CustomSchedulers {

    private CustomSchedulers() {
    }

    /**
     * A new scheduler running its work in order on one thread of its own, unless an override is
     * set.
     */
    public static Scheduler newSingleThreadExecutorScheduler() {
        Scheduler override = RxCustomSchedulersPlugin.getNewSingleThreadExecutorSchedulerOverride();
        if (override != null) {
            return override;
        }
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }
}
