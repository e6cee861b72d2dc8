/*
 * Builds DayAndNightModeHelper objects for dependency injection: each get() takes a Context from
 * the held provider and passes it to newInstance, which returns a new helper every time.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DayAndNightModeHelper_Factory implements Factory<DayAndNightModeHelper> {
    private final Provider<Context> contextProvider;

    public DayAndNightModeHelper_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DayAndNightModeHelper get() {
        return newInstance(contextProvider.get());
    }

    public static DayAndNightModeHelper_Factory create(Provider<Context> contextProvider) {
        return new DayAndNightModeHelper_Factory(contextProvider);
    }

    /**
     * Static path that skips the provider when a Context is already at hand.
     */
    public static DayAndNightModeHelper newInstance(Context context) {
        return new DayAndNightModeHelper(context);
    }
}
