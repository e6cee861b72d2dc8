/*
 * Builds an AdManagerBuilderExtensionInterface from two collaborators, the targeting provider and
 * the advertisement helper provider, each held as a Provider and resolved at the moment get()
 * runs. get() passes both, with the module, to the static provide method, which forwards them to
 * the module and throws a NullPointerException if the module returns null. No instance is stored,
 * so each get() returns whatever the module builds on that call.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.helper.AdvertisementHelperProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory implements Factory<AdManagerBuilderExtensionInterface> {
    private final ApplicationModule module;

    private final Provider<AditionTargetingProvider> aditionTargetingProvider;

    private final Provider<AdvertisementHelperProvider> advertisementHelperProvider;

    public ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory(ApplicationModule module,
            Provider<AditionTargetingProvider> aditionTargetingProvider,
            Provider<AdvertisementHelperProvider> advertisementHelperProvider) {
        this.module = module;
        this.aditionTargetingProvider = aditionTargetingProvider;
        this.advertisementHelperProvider = advertisementHelperProvider;
    }

    @Override
    public AdManagerBuilderExtensionInterface get() {
        // Java evaluates arguments left to right, so the targeting provider is resolved first and
        // any side effect of creating it happens before the helper provider is created.
        return provideAdManagerBuilderExtensionInterface(module, aditionTargetingProvider.get(), advertisementHelperProvider.get());
    }

    public static ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory create(ApplicationModule module,
            Provider<AditionTargetingProvider> aditionTargetingProvider,
            Provider<AdvertisementHelperProvider> advertisementHelperProvider) {
        return new ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory(module, aditionTargetingProvider, advertisementHelperProvider);
    }

    public static AdManagerBuilderExtensionInterface provideAdManagerBuilderExtensionInterface(ApplicationModule instance,
            AditionTargetingProvider aditionTargetingProvider, AdvertisementHelperProvider advertisementHelperProvider) {
        return Preconditions.checkNotNull(
            instance.provideAdManagerBuilderExtensionInterface(aditionTargetingProvider, advertisementHelperProvider),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
