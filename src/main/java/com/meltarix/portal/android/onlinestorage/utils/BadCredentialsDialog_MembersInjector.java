/*
 * Fills the hostApi and onlineStorageAccountManager fields of an already constructed
 * BadCredentialsDialog. injectMembers pulls one value from each held provider and passes it to the
 * matching static setter. The setters write the fields directly, so those fields must stay visible
 * within this package, and each setter can also be called on its own to set a single field.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BadCredentialsDialog_MembersInjector implements MembersInjector<BadCredentialsDialog> {
    private final Provider<HostApi> hostApiProvider;

    private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

    public BadCredentialsDialog_MembersInjector(Provider<HostApi> hostApiProvider,
            Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
        this.hostApiProvider = hostApiProvider;
        this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    }

    /**
     * Returns the injector typed as its interface, so callers depend only on MembersInjector.
     */
    public static MembersInjector<BadCredentialsDialog> create(Provider<HostApi> hostApiProvider,
            Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
        return new BadCredentialsDialog_MembersInjector(hostApiProvider, onlineStorageAccountManagerProvider);
    }

    @Override
    public void injectMembers(BadCredentialsDialog instance) {
        // The host API is set before the account manager. Each provider is asked again on every
        // injectMembers call, so the dialog gets whatever the providers return at that moment.
        injectHostApi(instance, hostApiProvider.get());
        injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    }

    public static void injectHostApi(BadCredentialsDialog instance, HostApi hostApi) {
        instance.hostApi = hostApi;
    }

    public static void injectOnlineStorageAccountManager(BadCredentialsDialog instance,
            OnlineStorageAccountManager onlineStorageAccountManager) {
        instance.onlineStorageAccountManager = onlineStorageAccountManager;
    }
}
