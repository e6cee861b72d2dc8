/*
 * Supplies a Tracker and a ConnectivityManagerWrapper to an existing SmartAdSettingsActivity by
 * assigning two of its fields. injectMembers fetches a value from each stored provider and hands
 * it to the matching static setter. The setters also work alone with values already in hand.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartAdSettingsActivity_MembersInjector
        implements MembersInjector<SmartAdSettingsActivity> {
    private final Provider<Tracker> trackerHelperProvider;

    private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    public SmartAdSettingsActivity_MembersInjector(Provider<Tracker> aTrackerHelperProvider,
            Provider<ConnectivityManagerWrapper> aConnectivityManagerWrapperProvider) {

        trackerHelperProvider = aTrackerHelperProvider;
        connectivityManagerWrapperProvider = aConnectivityManagerWrapperProvider;
    }

    public static MembersInjector<SmartAdSettingsActivity> create(
            Provider<Tracker> aTrackerHelperProvider,
            Provider<ConnectivityManagerWrapper> aConnectivityManagerWrapperProvider) {

        return new SmartAdSettingsActivity_MembersInjector(aTrackerHelperProvider,
                aConnectivityManagerWrapperProvider);
    }

    /**
     * Order is tracker, then connectivity wrapper. A failing get on the tracker provider leaves
     * both fields untouched.
     */
    @Override
    public void injectMembers(SmartAdSettingsActivity instance) {
        injectTrackerHelper(instance, trackerHelperProvider.get());
        injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    }

    /**
     * Assigns whatever is passed, null included, to trackerHelper;
     * injectConnectivityManagerWrapper below behaves the same for its field.
     */
    public static void injectTrackerHelper(SmartAdSettingsActivity instance, Tracker trackerHelper) {

        instance.trackerHelper = trackerHelper;
    }

    public static void injectConnectivityManagerWrapper(SmartAdSettingsActivity instance,
            ConnectivityManagerWrapper connectivityManagerWrapper) {

        instance.connectivityManagerWrapper = connectivityManagerWrapper;
    }
}
