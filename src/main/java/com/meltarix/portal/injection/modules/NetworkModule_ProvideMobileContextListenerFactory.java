/*
 * Dagger factory for the NetworkCommunicatorProvider.MobileContextListener binding. It stores one
 * provider per collaborator, and each get() resolves all five and passes them, in the module
 * method's parameter order, to NetworkModule.provideMobileContextListener through the static
 * helper. That module method constructs a new listener on every call, so this factory hands out a
 * new instance each time.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideMobileContextListenerFactory implements Factory<NetworkCommunicatorProvider.MobileContextListener> {
  private final NetworkModule module;

  /**
   * The five providers mirror the module method's parameters one to one; their order in get() must
   * match the order of the parameters.
   */
  private final Provider<Preferences> preferencesProvider;

  /**
   * Supplies the MailModuleTracker, which the module method receives under the name trackerHelper.
   */
  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public NetworkModule_ProvideMobileContextListenerFactory(
      NetworkModule module,
      Provider<Preferences> preferencesProvider,
      Provider<MailModuleTracker> trackerHelperProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.oneInboxRampUpManagerProvider = oneInboxRampUpManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public NetworkCommunicatorProvider.MobileContextListener get() {
    // All five providers are resolved on every call, even when the caller already holds a
    // listener, because the factory keeps no cached result.
    return provideMobileContextListener(module, preferencesProvider.get(), trackerHelperProvider.get(), payMailManagerProvider.get(), oneInboxRampUpManagerProvider.get(), featureManagerProvider.get());
  }

  public static NetworkModule_ProvideMobileContextListenerFactory create(NetworkModule module,
      Provider<Preferences> preferencesProvider,
      Provider<MailModuleTracker> trackerHelperProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // Static equivalent of the constructor, with the same argument order.
    return new NetworkModule_ProvideMobileContextListenerFactory(module, preferencesProvider, trackerHelperProvider, payMailManagerProvider, oneInboxRampUpManagerProvider, featureManagerProvider);
  }

  /**
   * Static form that is callable without a factory instance when the five collaborators are
   * already resolved.
   */
  public static NetworkCommunicatorProvider.MobileContextListener provideMobileContextListener(NetworkModule instance,
      Preferences preferences, MailModuleTracker trackerHelper, PayMailManager payMailManager,
      OneInboxRampUpManager oneInboxRampUpManager, FeatureManager featureManager) {
    // A null from the module method raises NullPointerException with this message; the module
    // method builds a listener with new, so it does not return null.
    return Preconditions.checkNotNull(instance.provideMobileContextListener(preferences, trackerHelper, payMailManager, oneInboxRampUpManager, featureManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
