/*
 * Sets the six dependency fields of a SmartInboxSettingsOverviewActivity from Dagger providers.
 * The constructor, or create, keeps one Provider per dependency; injectMembers then calls get on
 * each provider and passes the result to the matching static inject method, which assigns it
 * directly to the activity's field. These static methods write the fields from outside the
 * activity class, so those fields must stay non-private and keep their names and types, or this
 * class stops compiling.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartInboxSettingsOverviewActivity_MembersInjector implements MembersInjector<SmartInboxSettingsOverviewActivity> {
    /**
     * Each Provider is kept for the life of the injector and queried again on every injectMembers
     * call, so whether two activities share one object depends on how the provider is bound, not
     * on this class.
     */
    private final Provider<Tracker> trackerHelperProvider;

    private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private final Provider<SmartInboxAccountProvider> smartInboxAccountProvider;

    private final Provider<Preferences> preferencesProvider;

    private final Provider<FeatureManager> featureManagerProvider;

    private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    public SmartInboxSettingsOverviewActivity_MembersInjector(Provider<Tracker> trackerHelperProvider,
            Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
            Provider<SmartInboxAccountProvider> smartInboxAccountProvider,
            Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider,
            Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
        this.trackerHelperProvider = trackerHelperProvider;
        this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
        this.smartInboxAccountProvider = smartInboxAccountProvider;
        this.preferencesProvider = preferencesProvider;
        this.featureManagerProvider = featureManagerProvider;
        this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    }

    /**
     * Only wraps the constructor; arguments go through in the same order, and since each has a
     * distinct type, a swapped pair fails to compile.
     */
    public static MembersInjector<SmartInboxSettingsOverviewActivity> create(
            Provider<Tracker> trackerHelperProvider,
            Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
            Provider<SmartInboxAccountProvider> smartInboxAccountProvider,
            Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider,
            Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
        return new SmartInboxSettingsOverviewActivity_MembersInjector(trackerHelperProvider,
                connectivityManagerWrapperProvider, smartInboxAccountProvider, preferencesProvider,
                featureManagerProvider, navigationDrawerManagerProvider);
    }

    @Override
    public void injectMembers(SmartInboxSettingsOverviewActivity instance) {
        // Fields are filled one after another in this order, each provider being asked just before
        // its assignment; if a get call throws, the fields after it are left unset on this call.
        injectTrackerHelper(instance, trackerHelperProvider.get());
        injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
        // The field receives the object returned by get, not the Provider held by this injector
        // under the same name.
        injectSmartInboxAccountProvider(instance, smartInboxAccountProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectFeatureManager(instance, featureManagerProvider.get());
        injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    }

    public static void injectTrackerHelper(SmartInboxSettingsOverviewActivity instance,
            Tracker trackerHelper) {
        // Plain assignment with no check, so a null from the caller is stored as is; each inject
        // method below works the same way.
        instance.trackerHelper = trackerHelper;
    }

    public static void injectConnectivityManagerWrapper(SmartInboxSettingsOverviewActivity instance,
            ConnectivityManagerWrapper connectivityManagerWrapper) {
        instance.connectivityManagerWrapper = connectivityManagerWrapper;
    }

    public static void injectSmartInboxAccountProvider(SmartInboxSettingsOverviewActivity instance,
            SmartInboxAccountProvider smartInboxAccountProvider) {
        instance.smartInboxAccountProvider = smartInboxAccountProvider;
    }

    public static void injectPreferences(SmartInboxSettingsOverviewActivity instance,
            Preferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectFeatureManager(SmartInboxSettingsOverviewActivity instance,
            FeatureManager featureManager) {
        instance.featureManager = featureManager;
    }

    public static void injectNavigationDrawerManager(SmartInboxSettingsOverviewActivity instance,
            NavigationDrawerManager navigationDrawerManager) {
        instance.navigationDrawerManager = navigationDrawerManager;
    }
}
