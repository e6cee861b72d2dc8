/*
 * Builds Navigation objects from a NavigationStore. get() asks storeProvider for a store each time
 * and hands it to newInstance, so each call yields a new Navigation, and two of them share a store
 * only if the provider returns the same one.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Navigation_Factory implements Factory<Navigation> {
    private final Provider<NavigationStore> storeProvider;

    public Navigation_Factory(Provider<NavigationStore> storeProvider) {
        this.storeProvider = storeProvider;
    }

    @Override
    public Navigation get() {
        return newInstance(storeProvider.get());
    }

    public static Navigation_Factory create(Provider<NavigationStore> storeProvider) {
        return new Navigation_Factory(storeProvider);
    }

    public static Navigation newInstance(NavigationStore store) {
        return new Navigation(store);
    }
}
