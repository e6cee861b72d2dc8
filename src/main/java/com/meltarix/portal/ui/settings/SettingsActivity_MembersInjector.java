/*
 * Supplies five dependencies to a SettingsActivity after the activity already exists, by writing
 * its fields rather than passing them to a constructor. One Provider per dependency is stored at
 * construction, through the constructor or create. Each injectMembers call asks every provider for
 * a value and hands it to a static setter that assigns the matching field. The static setters can
 * also be called alone to set one field from a ready value without any Provider. Because fields
 * are assigned directly, each target field must be reachable from this package.
 */
package com.meltarix.portal.ui.settings;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
    private final Provider<SettingsViewModelFactory> settingsViewModelFactoryProvider;

    private final Provider<Tracker> trackerProvider;

    private final Provider<PinLockManager> pinLockManagerProvider;

    private final Provider<InAppUpdateSnackbarHelper> inAppUpdateSnackbarHelperProvider;

    private final Provider<FeatureManager> featureManagerProvider;

    /**
     * The providers are kept as given and are not asked for anything here, so nothing is resolved
     * until injectMembers runs.
     */
    public SettingsActivity_MembersInjector(Provider<SettingsViewModelFactory> aSettingsViewModelFactoryProvider,
            Provider<Tracker> aTrackerProvider, Provider<PinLockManager> aPinLockManagerProvider,
            Provider<InAppUpdateSnackbarHelper> aInAppUpdateSnackbarHelperProvider,
            Provider<FeatureManager> aFeatureManagerProvider) {

        settingsViewModelFactoryProvider = aSettingsViewModelFactoryProvider;
        trackerProvider = aTrackerProvider;
        pinLockManagerProvider = aPinLockManagerProvider;
        inAppUpdateSnackbarHelperProvider = aInAppUpdateSnackbarHelperProvider;
        featureManagerProvider = aFeatureManagerProvider;
    }

    /**
     * Builds a new injector on each call and returns it typed as the MembersInjector interface, so
     * callers depend only on injectMembers.
     */
    public static MembersInjector<SettingsActivity> create(
            Provider<SettingsViewModelFactory> aSettingsViewModelFactoryProvider, Provider<Tracker> aTrackerProvider,
            Provider<PinLockManager> aPinLockManagerProvider,
            Provider<InAppUpdateSnackbarHelper> aInAppUpdateSnackbarHelperProvider,
            Provider<FeatureManager> aFeatureManagerProvider) {

        return new SettingsActivity_MembersInjector(aSettingsViewModelFactoryProvider, aTrackerProvider,
                aPinLockManagerProvider, aInAppUpdateSnackbarHelperProvider, aFeatureManagerProvider);
    }

    @Override
    public void injectMembers(SettingsActivity instance) {
        // Each provider is asked once per call, in this fixed order. If a get throws, the fields
        // earlier in the order are already set and the later ones keep their old values.
        injectSettingsViewModelFactory(instance, settingsViewModelFactoryProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectPinLockManager(instance, pinLockManagerProvider.get());
        injectInAppUpdateSnackbarHelper(instance, inAppUpdateSnackbarHelperProvider.get());
        injectFeatureManager(instance, featureManagerProvider.get());
    }

    /**
     * Overwrites the field with whatever is passed, null included, with no check; the same holds
     * for the other setters below.
     */
    public static void injectSettingsViewModelFactory(SettingsActivity instance,
            SettingsViewModelFactory settingsViewModelFactory) {

        instance.settingsViewModelFactory = settingsViewModelFactory;
    }

    public static void injectTracker(SettingsActivity instance, Tracker tracker) {

        instance.tracker = tracker;
    }

    public static void injectPinLockManager(SettingsActivity instance, PinLockManager pinLockManager) {

        instance.pinLockManager = pinLockManager;
    }

    public static void injectInAppUpdateSnackbarHelper(SettingsActivity instance,
            InAppUpdateSnackbarHelper inAppUpdateSnackbarHelper) {

        instance.inAppUpdateSnackbarHelper = inAppUpdateSnackbarHelper;
    }

    public static void injectFeatureManager(SettingsActivity instance, FeatureManager featureManager) {

        instance.featureManager = featureManager;
    }
}
