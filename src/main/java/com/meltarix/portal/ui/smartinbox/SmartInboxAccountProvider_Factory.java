/*
 * Builds SmartInboxAccountProvider objects from an Application, Preferences, a FeatureManager and
 * a SmartInboxAccountBrandMatcher. The four providers are stored at construction. Each get() asks
 * all four for a value and passes them in constructor order to newInstance. Nothing is cached, so
 * every get() returns a new object. The brand matcher input can come from
 * SmartInboxAccountBrandMatcher_Factory, which needs no dependencies of its own.
 */
package com.meltarix.portal.ui.smartinbox;

import android.app.Application;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartInboxAccountProvider_Factory implements Factory<SmartInboxAccountProvider> {
    private final Provider<Application> applicationProvider;

    private final Provider<Preferences> preferencesProvider;

    private final Provider<FeatureManager> featureManagerProvider;

    private final Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;

    public SmartInboxAccountProvider_Factory(Provider<Application> aApplicationProvider,
                                             Provider<Preferences> aPreferencesProvider, Provider<FeatureManager> aFeatureManagerProvider,
                                             Provider<SmartInboxAccountBrandMatcher> aSmartInboxAccountBrandMatcherProvider) {

        applicationProvider = aApplicationProvider;
        preferencesProvider = aPreferencesProvider;
        featureManagerProvider = aFeatureManagerProvider;
        smartInboxAccountBrandMatcherProvider = aSmartInboxAccountBrandMatcherProvider;
    }

    /**
     * Providers are queried left to right. If one throws, the rest are skipped and no
     * SmartInboxAccountProvider is built.
     */
    @Override
    public SmartInboxAccountProvider get() {
        return newInstance(applicationProvider.get(), preferencesProvider.get(),
                featureManagerProvider.get(), smartInboxAccountBrandMatcherProvider.get());
    }

    public static SmartInboxAccountProvider_Factory create(
            Provider<Application> aApplicationProvider, Provider<Preferences> aPreferencesProvider,
            Provider<FeatureManager> aFeatureManagerProvider,
            Provider<SmartInboxAccountBrandMatcher> aSmartInboxAccountBrandMatcherProvider) {

        return new SmartInboxAccountProvider_Factory(aApplicationProvider, aPreferencesProvider,
                aFeatureManagerProvider, aSmartInboxAccountBrandMatcherProvider);
    }

    /**
     * Passes the four values through unchanged and in order, without null checks. Callers that
     * already hold the dependencies can use it without any Provider.
     */
    public static SmartInboxAccountProvider newInstance(Application aApplication,
                                                        Preferences aPreferences, FeatureManager aFeatureManager,
                                                        SmartInboxAccountBrandMatcher aSmartInboxAccountBrandMatcher) {

        return new SmartInboxAccountProvider(aApplication, aPreferences, aFeatureManager,
                aSmartInboxAccountBrandMatcher);
    }
}
