/*
 * Builds SmartInboxPermissionStore objects from a SmartInboxPermissionNetworkHandler, a
 * PermissionDao and Preferences. get() pulls one value from each stored provider and forwards them
 * to newInstance, which calls the constructor. The network handler input can come from
 * SmartInboxPermissionNetworkHandler_Factory. No instance is kept, so each get() yields a new
 * store.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.permissions.PermissionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartInboxPermissionStore_Factory
        implements Factory<SmartInboxPermissionStore> {
    private final Provider<SmartInboxPermissionNetworkHandler> networkHandlerProvider;

    private final Provider<PermissionDao> permissionDaoProvider;

    private final Provider<Preferences> preferencesProvider;

    public SmartInboxPermissionStore_Factory(
            Provider<SmartInboxPermissionNetworkHandler> aNetworkHandlerProvider,
            Provider<PermissionDao> aPermissionDaoProvider,
            Provider<Preferences> aPreferencesProvider) {

        networkHandlerProvider = aNetworkHandlerProvider;
        permissionDaoProvider = aPermissionDaoProvider;
        preferencesProvider = aPreferencesProvider;
    }

    /**
     * Providers are asked in argument order: network handler, DAO, preferences. A throwing get
     * stops the later ones, and no store is created.
     */
    @Override
    public SmartInboxPermissionStore get() {
        return newInstance(networkHandlerProvider.get(), permissionDaoProvider.get(),
                preferencesProvider.get());
    }

    public static SmartInboxPermissionStore_Factory create(
            Provider<SmartInboxPermissionNetworkHandler> aNetworkHandlerProvider,
            Provider<PermissionDao> aPermissionDaoProvider,
            Provider<Preferences> aPreferencesProvider) {

        return new SmartInboxPermissionStore_Factory(aNetworkHandlerProvider, aPermissionDaoProvider,
                aPreferencesProvider);
    }

    /**
     * No checks are made on the values; they reach the SmartInboxPermissionStore constructor
     * exactly as given.
     */
    public static SmartInboxPermissionStore newInstance(
            SmartInboxPermissionNetworkHandler aNetworkHandler, PermissionDao aPermissionDao,
            Preferences aPreferences) {

        return new SmartInboxPermissionStore(aNetworkHandler, aPermissionDao, aPreferences);
    }
}
