/*
 * Builds ExceptionHelper objects for dependency injection from three held providers: a
 * CloudSnackbar, an OnlineStorageAccountManager and a HostApi. Each get() asks all three providers
 * and passes their results, in that order, to newInstance, which calls the constructor. The static
 * create method wraps the providers in a factory, and newInstance lets callers that already hold
 * the three dependencies skip the providers.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExceptionHelper_Factory implements Factory<ExceptionHelper> {
    private final Provider<CloudSnackbar> cloudSnackbarProvider;

    private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

    private final Provider<HostApi> hostApiProvider;

    public ExceptionHelper_Factory(Provider<CloudSnackbar> cloudSnackbarProvider,
            Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
            Provider<HostApi> hostApiProvider) {
        this.cloudSnackbarProvider = cloudSnackbarProvider;
        this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
        this.hostApiProvider = hostApiProvider;
    }

    @Override
    public ExceptionHelper get() {
        // Providers are asked fresh on every call, so whether the three dependencies are shared
        // across ExceptionHelper instances depends on how each provider is scoped, not on this
        // factory.
        return newInstance(cloudSnackbarProvider.get(), onlineStorageAccountManagerProvider.get(), hostApiProvider.get());
    }

    public static ExceptionHelper_Factory create(Provider<CloudSnackbar> cloudSnackbarProvider,
            Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
            Provider<HostApi> hostApiProvider) {
        return new ExceptionHelper_Factory(cloudSnackbarProvider, onlineStorageAccountManagerProvider, hostApiProvider);
    }

    /**
     * Argument order must match the ExceptionHelper constructor: snackbar, then account manager,
     * then host API.
     */
    public static ExceptionHelper newInstance(CloudSnackbar cloudSnackbar,
            OnlineStorageAccountManager onlineStorageAccountManager, HostApi hostApi) {
        return new ExceptionHelper(cloudSnackbar, onlineStorageAccountManager, hostApi);
    }
}
