/*
 * Supplies Tracking2Adapter instances to Dagger from six injected providers: configuration, mail
 * communicator, preferences, application, connectivity wrapper and a coroutine dispatcher. get()
 * resolves every provider once per call and hands the results to newInstance, which invokes the
 * adapter constructor with them in the same order. The public constructor and create() are
 * equivalent ways to build the factory. Neither resolves any provider, so dependencies are fetched
 * only when get() runs.
 */
package com.meltarix.portal.tracking2;

import android.app.Application;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.featuretoggle.features.Tracking2ConfigurationProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Tracking2Adapter_Factory implements Factory<Tracking2Adapter> {
    private final Provider<Tracking2ConfigurationProvider> tracking2ConfigurationProvider;

    private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

    private final Provider<Preferences> preferencesProvider;

    private final Provider<Application> applicationContextProvider;

    private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    /**
     * The dispatcher is passed through untouched; this factory never runs work on it.
     */
    private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

    public Tracking2Adapter_Factory(
        Provider<Tracking2ConfigurationProvider> tracking2ConfigurationProvider,
        Provider<MailCommunicatorProvider> mailCommunicatorProvider,
        Provider<Preferences> preferencesProvider, Provider<Application> applicationContextProvider,
        Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
        Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
        this.tracking2ConfigurationProvider = tracking2ConfigurationProvider;
        this.mailCommunicatorProvider = mailCommunicatorProvider;
        this.preferencesProvider = preferencesProvider;
        this.applicationContextProvider = applicationContextProvider;
        this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    }

    @Override
    public Tracking2Adapter get() {
        // A new adapter is built on every call. Any sharing of the adapter or its dependencies
        // comes from the scoping of the supplied providers, not from this factory.
        return newInstance(tracking2ConfigurationProvider.get(), mailCommunicatorProvider.get(),
            preferencesProvider.get(), applicationContextProvider.get(),
            connectivityManagerWrapperProvider.get(), backgroundDispatcherProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, so the factory can be built in a single
     * expression from the six providers.
     */
    public static Tracking2Adapter_Factory create(
        Provider<Tracking2ConfigurationProvider> tracking2ConfigurationProvider,
        Provider<MailCommunicatorProvider> mailCommunicatorProvider,
        Provider<Preferences> preferencesProvider, Provider<Application> applicationContextProvider,
        Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
        Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
        return new Tracking2Adapter_Factory(tracking2ConfigurationProvider,
                mailCommunicatorProvider, preferencesProvider, applicationContextProvider,
                connectivityManagerWrapperProvider, backgroundDispatcherProvider);
    }

    /**
     * Builds the adapter directly from resolved values without touching any provider. get() uses
     * it, and it can also be called with dependencies built by hand.
     */
    public static Tracking2Adapter newInstance(
        Tracking2ConfigurationProvider tracking2ConfigurationProvider,
        MailCommunicatorProvider mailCommunicatorProvider, Preferences preferences,
        Application applicationContext, ConnectivityManagerWrapper connectivityManagerWrapper,
        CoroutineDispatcher backgroundDispatcher) {
        return new Tracking2Adapter(tracking2ConfigurationProvider, mailCommunicatorProvider,
                preferences, applicationContext, connectivityManagerWrapper, backgroundDispatcher);
    }
}
