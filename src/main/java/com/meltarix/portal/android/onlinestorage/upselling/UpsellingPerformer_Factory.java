/*
 * Builds UpsellingPerformer instances for Dagger from seven dependency providers. The instance
 * method get pulls a value from every provider and constructs a new performer on each call. The
 * static create wraps a set of providers into a factory, while newInstance skips providers and
 * takes ready values. Nothing here caches a performer, so any reuse has to come from outside this
 * class.
 */
package com.meltarix.portal.android.onlinestorage.upselling;

import android.content.Context;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UpsellingPerformer_Factory implements Factory<UpsellingPerformer> {
    /**
     * The providers are held but not called until get runs, so building the factory obtains none
     * of the dependencies.
     */
    private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

    private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Context> contextProvider;

    private final Provider<OTTJumpHandler> ottJumpHandlerProvider;

    private final Provider<UpsellingConfig> upsellingConfigProvider;

    private final Provider<Tracker> trackerProvider;

    public UpsellingPerformer_Factory(
            Provider<CustomTabsLauncher> customTabsLauncherProvider,
            Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Context> contextProvider,
            Provider<OTTJumpHandler> ottJumpHandlerProvider,
            Provider<UpsellingConfig> upsellingConfigProvider,
            Provider<Tracker> trackerProvider) {
        this.customTabsLauncherProvider = customTabsLauncherProvider;
        this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.contextProvider = contextProvider;
        this.ottJumpHandlerProvider = ottJumpHandlerProvider;
        this.upsellingConfigProvider = upsellingConfigProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Returns a fresh UpsellingPerformer every time. Whether the seven arguments are shared
     * between performers depends only on what each provider's get returns.
     */
    @Override
    public UpsellingPerformer get() {
        // Arguments are positional and must follow the constructor's parameter order. Because all
        // seven types differ, a swap fails to compile instead of wiring the wrong value.
        return new UpsellingPerformer(
                customTabsLauncherProvider.get(),
                onlineStorageAccountManagerProvider.get(),
                okHttpClientProvider.get(),
                contextProvider.get(),
                ottJumpHandlerProvider.get(),
                upsellingConfigProvider.get(),
                trackerProvider.get());
    }

    /**
     * Adds no validation, so a null provider only surfaces as a NullPointerException when get is
     * first called.
     */
    public static UpsellingPerformer_Factory create(
            Provider<CustomTabsLauncher> customTabsLauncherProvider,
            Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Context> contextProvider,
            Provider<OTTJumpHandler> ottJumpHandlerProvider,
            Provider<UpsellingConfig> upsellingConfigProvider,
            Provider<Tracker> trackerProvider) {
        return new UpsellingPerformer_Factory(
                customTabsLauncherProvider,
                onlineStorageAccountManagerProvider,
                okHttpClientProvider,
                contextProvider,
                ottJumpHandlerProvider,
                upsellingConfigProvider,
                trackerProvider);
    }

    /**
     * Lets callers that already hold the dependencies construct a performer without wrapping each
     * value in a Provider; nothing is checked or cached.
     */
    public static UpsellingPerformer newInstance(
            CustomTabsLauncher customTabsLauncher,
            OnlineStorageAccountManager onlineStorageAccountManager,
            OkHttpClient okHttpClient,
            Context context,
            OTTJumpHandler ottJumpHandler,
            UpsellingConfig upsellingConfig,
            Tracker tracker) {
        return new UpsellingPerformer(
                customTabsLauncher,
                onlineStorageAccountManager,
                okHttpClient,
                context,
                ottJumpHandler,
                upsellingConfig,
                tracker);
    }
}
