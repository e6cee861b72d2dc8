/*
 * Dagger factory for SmartActionsService, combining a mail communicator provider, a smart inbox
 * permission store, feature toggles and preferences. It stores the four providers, and get()
 * resolves all of them to construct a fresh service per call. create wraps the constructor, and
 * newInstance builds the service directly from ready values.
 */
package com.meltarix.portal.core;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond its final providers, so one instance can be reused for any number of get()
 * calls.
 */
public final class SmartActionsService_Factory implements Factory<SmartActionsService> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public SmartActionsService_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SmartActionsService get() {
    // No value is cached here, so whether two services share a permission store or a preferences
    // object depends only on how those providers are scoped.
    return newInstance(mailCommunicatorProvider.get(), smartInboxPermissionStoreProvider.get(), featureManagerProvider.get(), preferencesProvider.get());
  }

  public static SmartActionsService_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new SmartActionsService_Factory(mailCommunicatorProvider, smartInboxPermissionStoreProvider, featureManagerProvider, preferencesProvider);
  }

  /**
   * Builds the service from values the caller already holds, in the same argument order as the
   * constructor call below.
   */
  public static SmartActionsService newInstance(MailCommunicatorProvider mailCommunicatorProvider,
      SmartInboxPermissionStore smartInboxPermissionStore, FeatureManager featureManager,
      Preferences preferences) {
    return new SmartActionsService(mailCommunicatorProvider, smartInboxPermissionStore, featureManager, preferences);
  }
}
