/*
 * Supplies CriteoWrapper through Dagger's Factory contract, from three providers: the application
 * context and the two module adapters.
 */
package com.meltarix.portal.mail.maillist.ads;

import android.content.Context;

import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CriteoWrapper_Factory implements Factory<CriteoWrapper> {
  private final Provider<Context> appContextProvider;

  private final Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider;

  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  public CriteoWrapper_Factory(Provider<Context> appContextProvider,
      Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider) {
    this.appContextProvider = appContextProvider;
    this.coCosConfigModuleAdapterProvider = coCosConfigModuleAdapterProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
  }

  @Override
  public CriteoWrapper get() {
    // Each get resolves the three providers once more and builds a new wrapper, so repeated calls
    // on this factory never return the same object.
    return newInstance(appContextProvider.get(), coCosConfigModuleAdapterProvider.get(), featureManagerModuleAdapterProvider.get());
  }

  public static CriteoWrapper_Factory create(Provider<Context> appContextProvider,
      Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider) {
    return new CriteoWrapper_Factory(appContextProvider, coCosConfigModuleAdapterProvider, featureManagerModuleAdapterProvider);
  }

  /**
   * Constructs the wrapper from ready values without going through providers. The argument order
   * follows the constructor.
   */
  public static CriteoWrapper newInstance(Context appContext,
      CoCosConfigModuleAdapter coCosConfigModuleAdapter,
      FeatureManagerModuleAdapter featureManagerModuleAdapter) {
    return new CriteoWrapper(appContext, coCosConfigModuleAdapter, featureManagerModuleAdapter);
  }
}
