/*
 * Builds MailAppMonProxy instances for Dagger from an AppMon provider and a FeatureManager
 * provider. On every call, get pulls a fresh value from each provider, AppMon first, and passes
 * both to the constructor; nothing is cached here.
 */
package com.meltarix.portal.appmon;

import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailAppMonProxy_Factory implements Factory<MailAppMonProxy> {
  private final Provider<AppMon> appMonProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public MailAppMonProxy_Factory(
      Provider<AppMon> appMonProvider, Provider<FeatureManager> featureManagerProvider) {
    this.appMonProvider = appMonProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public MailAppMonProxy get() {
    return new MailAppMonProxy(appMonProvider.get(), featureManagerProvider.get());
  }

  public static MailAppMonProxy_Factory create(
      Provider<AppMon> appMonProvider, Provider<FeatureManager> featureManagerProvider) {
    return new MailAppMonProxy_Factory(appMonProvider, featureManagerProvider);
  }

  /**
   * Builds the proxy straight from ready values, bypassing the providers.
   */
  public static MailAppMonProxy newInstance(AppMon appMon, FeatureManager featureManager) {
    return new MailAppMonProxy(appMon, featureManager);
  }
}
