/*
 * Builds RestAccountSetUpController instances for Dagger from an authentication module adapter, an
 * OAuth2LoginController, preferences, two OkHttpClient instances and an Android Context. get()
 * resolves each provider once per call, and newInstance forwards the values to the constructor.
 * Each call therefore produces a new controller.
 */
package com.meltarix.portal.authentication.login;

import android.content.Context;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RestAccountSetUpController_Factory implements Factory<RestAccountSetUpController> {
  private final Provider<AuthenticationModuleAdapter> moduleAdapterProvider;

  private final Provider<OAuth2LoginController> loginControllerProvider;

  private final Provider<PreferencesInterface> preferencesProvider;

  /**
   * Has the same type as okHttpClientProvider, so only argument position tells the two clients
   * apart. Swapping them in any call here still compiles but hands the controller the wrong
   * client.
   */
  private final Provider<OkHttpClient> nonRedirectOkHttpClientProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> contextProvider;

  public RestAccountSetUpController_Factory(
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<OAuth2LoginController> loginControllerProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<OkHttpClient> nonRedirectOkHttpClientProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.loginControllerProvider = loginControllerProvider;
    this.preferencesProvider = preferencesProvider;
    this.nonRedirectOkHttpClientProvider = nonRedirectOkHttpClientProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RestAccountSetUpController get() {
    // Resolves nonRedirectOkHttpClientProvider before okHttpClientProvider. This keeps the fourth
    // and fifth constructor arguments aligned with the fields they come from.
    return newInstance(moduleAdapterProvider.get(), loginControllerProvider.get(), preferencesProvider.get(), nonRedirectOkHttpClientProvider.get(), okHttpClientProvider.get(), contextProvider.get());
  }

  public static RestAccountSetUpController_Factory create(
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<OAuth2LoginController> loginControllerProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<OkHttpClient> nonRedirectOkHttpClientProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    return new RestAccountSetUpController_Factory(moduleAdapterProvider, loginControllerProvider, preferencesProvider, nonRedirectOkHttpClientProvider, okHttpClientProvider, contextProvider);
  }

  /**
   * Unlike the other factories here, two parameters share a type, so the compiler cannot catch a
   * call that swaps them.
   */
  public static RestAccountSetUpController newInstance(
      AuthenticationModuleAdapter moduleAdapter, OAuth2LoginController loginController,
      PreferencesInterface preferences, OkHttpClient nonRedirectOkHttpClient,
      OkHttpClient okHttpClient, Context context) {
    return new RestAccountSetUpController(moduleAdapter, loginController, preferences, nonRedirectOkHttpClient, okHttpClient, context);
  }
}
