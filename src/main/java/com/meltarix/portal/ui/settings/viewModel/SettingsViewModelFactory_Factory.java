/*
 * Builds SettingsViewModelFactory objects from seven dependencies. One Provider is stored per
 * constructor argument. Each get() pulls a value from all seven and passes them to newInstance,
 * which calls the constructor. Nothing is cached here, so every get() yields a new
 * SettingsViewModelFactory. newInstance can also be called directly with ready values when no
 * providers are at hand.
 */
package com.meltarix.portal.ui.settings.viewModel;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModelFactory_Factory implements Factory<SettingsViewModelFactory> {
    private final Provider<Preferences> preferencesProvider;

    private final Provider<MailQuotaRepo> mailQuotaRepoProvider;

    private final Provider<InAppUpdateHelper> inAppUpdateHelperProvider;

    private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private final Provider<Tracker> trackerProvider;

    private final Provider<AccountRemover> accountRemoverProvider;

    private final Provider<CrashManager> crashManagerProvider;

    public SettingsViewModelFactory_Factory(Provider<Preferences> aPreferencesProvider,
            Provider<MailQuotaRepo> aMailQuotaRepoProvider,
            Provider<InAppUpdateHelper> aInAppUpdateHelperProvider,
            Provider<ConnectivityManagerWrapper> aConnectivityManagerWrapperProvider,
            Provider<Tracker> aTrackerProvider, Provider<AccountRemover> aAccountRemoverProvider,
            Provider<CrashManager> aCrashManagerProvider) {

        preferencesProvider = aPreferencesProvider;
        mailQuotaRepoProvider = aMailQuotaRepoProvider;
        inAppUpdateHelperProvider = aInAppUpdateHelperProvider;
        connectivityManagerWrapperProvider = aConnectivityManagerWrapperProvider;
        trackerProvider = aTrackerProvider;
        accountRemoverProvider = aAccountRemoverProvider;
        crashManagerProvider = aCrashManagerProvider;
    }

    /**
     * Arguments are evaluated left to right, so providers are queried in the order listed. If one
     * throws, the later providers are not asked and no factory object is built.
     */
    @Override
    public SettingsViewModelFactory get() {
        return newInstance(preferencesProvider.get(), mailQuotaRepoProvider.get(),
                inAppUpdateHelperProvider.get(), connectivityManagerWrapperProvider.get(),
                trackerProvider.get(), accountRemoverProvider.get(), crashManagerProvider.get());
    }

    /**
     * Unlike a stateless factory that can hand out one shared instance, this one holds providers,
     * so every create call allocates a new factory.
     */
    public static SettingsViewModelFactory_Factory create(Provider<Preferences> aPreferencesProvider,
            Provider<MailQuotaRepo> aMailQuotaRepoProvider,
            Provider<InAppUpdateHelper> aInAppUpdateHelperProvider,
            Provider<ConnectivityManagerWrapper> aConnectivityManagerWrapperProvider,
            Provider<Tracker> aTrackerProvider, Provider<AccountRemover> aAccountRemoverProvider,
            Provider<CrashManager> aCrashManagerProvider) {

        return new SettingsViewModelFactory_Factory(aPreferencesProvider, aMailQuotaRepoProvider,
                aInAppUpdateHelperProvider, aConnectivityManagerWrapperProvider, aTrackerProvider,
                aAccountRemoverProvider, aCrashManagerProvider);
    }

    /**
     * Forwards the seven values unchanged and in constructor order, with no null checks; any
     * validation rests with the SettingsViewModelFactory constructor.
     */
    public static SettingsViewModelFactory newInstance(Preferences aPreferences,
            MailQuotaRepo aMailQuotaRepo, InAppUpdateHelper aInAppUpdateHelper,
            ConnectivityManagerWrapper aConnectivityManagerWrapper, Tracker aTracker,
            AccountRemover aAccountRemover, CrashManager aCrashManager) {

        return new SettingsViewModelFactory(aPreferences, aMailQuotaRepo, aInAppUpdateHelper,
                aConnectivityManagerWrapper, aTracker, aAccountRemover, aCrashManager);
    }
}
