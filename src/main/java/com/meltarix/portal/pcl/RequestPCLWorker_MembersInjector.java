/*
 * Fills the dependency fields of an existing RequestPCLWorker rather than constructing one; the
 * worker is created elsewhere and then handed to injectMembers. The injector keeps five providers
 * and, on each injectMembers call, resolves every one and writes the result straight into the
 * matching field through the static inject methods. Those writes touch the worker's fields
 * directly, so the fields must stay non-private and the worker must stay in this package.
 */
package com.meltarix.portal.pcl;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.PayMailManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RequestPCLWorker_MembersInjector implements MembersInjector<RequestPCLWorker> {
  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Despite the name, this holds a Provider of PclConfigurationProvider, and get on it returns the
   * configuration provider object.
   */
  private final Provider<PclConfigurationProvider> pclConfigurationProvider;

  public RequestPCLWorker_MembersInjector(Provider<PayMailManager> payMailManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PclConfigurationProvider> pclConfigurationProvider) {
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.pclLocalDisplayFilterManagerProvider = pclLocalDisplayFilterManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.pclConfigurationProvider = pclConfigurationProvider;
  }

  /**
   * Returns the interface type, so callers see only injectMembers; the static inject methods can
   * still be called through the class name to set a single field.
   */
  public static MembersInjector<RequestPCLWorker> create(
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PclConfigurationProvider> pclConfigurationProvider) {
    return new RequestPCLWorker_MembersInjector(payMailManagerProvider, preferencesProvider, pclLocalDisplayFilterManagerProvider, okHttpClientProvider, pclConfigurationProvider);
  }

  @Override
  public void injectMembers(RequestPCLWorker instance) {
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPclLocalDisplayFilterManager(instance, pclLocalDisplayFilterManagerProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectPclConfigurationProvider(instance, pclConfigurationProvider.get());
  }

  public static void injectPayMailManager(RequestPCLWorker instance,
      PayMailManager payMailManager) {
    instance.payMailManager = payMailManager;
  }

  public static void injectPreferences(RequestPCLWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPclLocalDisplayFilterManager(RequestPCLWorker instance,
      PclLocalDisplayFilterManager pclLocalDisplayFilterManager) {
    instance.pclLocalDisplayFilterManager = pclLocalDisplayFilterManager;
  }

  public static void injectOkHttpClient(RequestPCLWorker instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectPclConfigurationProvider(RequestPCLWorker instance,
      PclConfigurationProvider pclConfigurationProvider) {
    instance.pclConfigurationProvider = pclConfigurationProvider;
  }
}
