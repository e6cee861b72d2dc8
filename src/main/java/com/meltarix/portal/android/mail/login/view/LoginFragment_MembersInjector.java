package com.meltarix.portal.android.mail.login.view;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.login.LoginModuleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three injected fields of LoginFragment; the static setters let the login component
 * inject them without building this injector.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginFragmentViewModelFactory> loginFragmentViewModelFactoryProvider;

  private final Provider<LoginModuleAdapter> moduleAdapterProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public LoginFragment_MembersInjector(
      Provider<LoginFragmentViewModelFactory> loginFragmentViewModelFactoryProvider,
      Provider<LoginModuleAdapter> moduleAdapterProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.loginFragmentViewModelFactoryProvider = loginFragmentViewModelFactoryProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginFragmentViewModelFactory> loginFragmentViewModelFactoryProvider,
      Provider<LoginModuleAdapter> moduleAdapterProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new LoginFragment_MembersInjector(loginFragmentViewModelFactoryProvider, moduleAdapterProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectLoginFragmentViewModelFactory(instance, loginFragmentViewModelFactoryProvider.get());
    injectModuleAdapter(instance, moduleAdapterProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  public static void injectLoginFragmentViewModelFactory(LoginFragment instance,
      LoginFragmentViewModelFactory loginFragmentViewModelFactory) {
    instance.loginFragmentViewModelFactory = loginFragmentViewModelFactory;
  }

  public static void injectModuleAdapter(LoginFragment instance, LoginModuleAdapter moduleAdapter) {
    instance.moduleAdapter = moduleAdapter;
  }

  public static void injectCustomTabsLauncher(LoginFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
