/*
 * Supplies a Tracker and a ConnectivityManagerWrapper to an existing SmartInboxSettingsActivity by
 * assigning two of its fields. The two providers are fixed at construction. injectMembers fetches
 * one value from each and hands it to the matching static setter. The setters can also be called
 * alone with ready values.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartInboxSettingsActivity_MembersInjector
        implements MembersInjector<SmartInboxSettingsActivity> {
    private final Provider<Tracker> trackerHelperProvider;

    private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    public SmartInboxSettingsActivity_MembersInjector(Provider<Tracker> aTrackerHelperProvider,
            Provider<ConnectivityManagerWrapper> aConnectivityManagerWrapperProvider) {

        trackerHelperProvider = aTrackerHelperProvider;
        connectivityManagerWrapperProvider = aConnectivityManagerWrapperProvider;
    }

    public static MembersInjector<SmartInboxSettingsActivity> create(
            Provider<Tracker> aTrackerHelperProvider,
            Provider<ConnectivityManagerWrapper> aConnectivityManagerWrapperProvider) {

        return new SmartInboxSettingsActivity_MembersInjector(aTrackerHelperProvider,
                aConnectivityManagerWrapperProvider);
    }

    /**
     * Tracker first, then connectivity wrapper. If the tracker provider throws, neither field
     * changes; if the second provider throws, only trackerHelper has been set.
     */
    @Override
    public void injectMembers(SmartInboxSettingsActivity instance) {
        injectTrackerHelper(instance, trackerHelperProvider.get());
        injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    }

    /**
     * Direct assignment that accepts null and overwrites any earlier value.
     * injectConnectivityManagerWrapper below does the same for its field.
     */
    public static void injectTrackerHelper(SmartInboxSettingsActivity instance, Tracker trackerHelper) {

        instance.trackerHelper = trackerHelper;
    }

    public static void injectConnectivityManagerWrapper(SmartInboxSettingsActivity instance,
            ConnectivityManagerWrapper connectivityManagerWrapper) {

        instance.connectivityManagerWrapper = connectivityManagerWrapper;
    }
}
