/*
 * Builds FileDownloaderForExternalOpening objects for dependency injection from four held
 * providers: a ContentResolver, an OnlineStorageAccountManager, an ExternalShareContextProvider
 * and an ExternalShareNetworkRequest. Each get() asks every provider once and passes the four
 * results to newInstance in the same order as the constructor parameters. create wraps a set of
 * providers in a new factory, and newInstance serves callers that already hold all four
 * dependencies and need no providers.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.content.ContentResolver;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloaderForExternalOpening_Factory implements Factory<FileDownloaderForExternalOpening> {
    private final Provider<ContentResolver> contentResolverProvider;

    private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

    /**
     * Supplies the ExternalShareContextProvider that becomes the third constructor argument.
     */
    private final Provider<ExternalShareContextProvider> externalShareContextLookupProvider;

    private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

    public FileDownloaderForExternalOpening_Factory(Provider<ContentResolver> contentResolverProvider,
            Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
            Provider<ExternalShareContextProvider> externalShareContextLookupProvider,
            Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider) {
        this.contentResolverProvider = contentResolverProvider;
        this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
        this.externalShareContextLookupProvider = externalShareContextLookupProvider;
        this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    }

    @Override
    public FileDownloaderForExternalOpening get() {
        // A new downloader is built on each call. Because all four providers are queried each
        // time, a provider that returns new objects gives every downloader its own ContentResolver
        // or request helper, while a scoped provider makes them shared.
        return newInstance(contentResolverProvider.get(), onlineStorageAccountManagerProvider.get(), externalShareContextLookupProvider.get(), externalShareNetworkRequestProvider.get());
    }

    /**
     * Static entry point that only stores the four providers; nothing is fetched until get() is
     * called.
     */
    public static FileDownloaderForExternalOpening_Factory create(Provider<ContentResolver> contentResolverProvider,
            Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
            Provider<ExternalShareContextProvider> externalShareContextLookupProvider,
            Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider) {
        return new FileDownloaderForExternalOpening_Factory(contentResolverProvider, onlineStorageAccountManagerProvider, externalShareContextLookupProvider, externalShareNetworkRequestProvider);
    }

    public static FileDownloaderForExternalOpening newInstance(ContentResolver contentResolver,
            OnlineStorageAccountManager onlineStorageAccountManager,
            ExternalShareContextProvider externalShareContextLookup,
            ExternalShareNetworkRequest externalShareNetworkRequest) {
        // Keep this argument order in line with the constructor: content resolver, account
        // manager, share context, network request. Swapping same-typed parameters would compile
        // but would not apply here, since all four types differ.
        return new FileDownloaderForExternalOpening(contentResolver, onlineStorageAccountManager, externalShareContextLookup, externalShareNetworkRequest);
    }
}
