/*
 * Builds AndroidPermissions objects for dependency injection: each get() call asks the held
 * provider for a Context and hands it to newInstance, so every call returns a new
 * AndroidPermissions rather than a shared one.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidPermissions_Factory implements Factory<AndroidPermissions> {
    private final Provider<Context> appContextProvider;

    public AndroidPermissions_Factory(Provider<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    @Override
    public AndroidPermissions get() {
        return newInstance(this.appContextProvider.get());
    }

    public static AndroidPermissions_Factory create(Provider<Context> appContextProvider) {
        return new AndroidPermissions_Factory(appContextProvider);
    }

    /**
     * Static path that skips the provider, for callers that already hold the Context to use.
     */
    public static AndroidPermissions newInstance(Context appContext) {
        return new AndroidPermissions(appContext);
    }
}
