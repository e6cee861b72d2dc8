/*
 * Builds NavigationStore objects from a Context supplied by a provider. get() reads the provider
 * on every call and passes the Context to newInstance, so each get() returns a new store.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationStore_Factory implements Factory<NavigationStore> {
    private final Provider<Context> contextProvider;

    public NavigationStore_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NavigationStore get() {
        return newInstance(contextProvider.get());
    }

    public static NavigationStore_Factory create(Provider<Context> contextProvider) {
        return new NavigationStore_Factory(contextProvider);
    }

    /**
     * Can be called directly when a Context is already at hand, without going through a provider.
     */
    public static NavigationStore newInstance(Context context) {
        return new NavigationStore(context);
    }
}
