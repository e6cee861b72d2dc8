/*
 * Fills RESTStore's application context, preferences, mail communicator provider and logout event
 * manager from four providers. create and the constructor only store the providers, and nothing is
 * resolved until injectMembers runs. injectMembers gets one value from each provider and hands it
 * to a static setter that writes the matching package-private field. RESTStore must therefore keep
 * those fields non-private and in this package.
 */
package com.meltarix.portal.core.restmail;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RESTStore_MembersInjector implements MembersInjector<RESTStore> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Unlike its siblings this field name lacks the Provider suffix, but it still holds a Provider
   * that yields the MailCommunicatorProvider instance.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<LogoutEventManager> logoutEventManagerProvider;

  public RESTStore_MembersInjector(
      Provider<Context> applicationContextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.logoutEventManagerProvider = logoutEventManagerProvider;
  }

  public static MembersInjector<RESTStore> create(
      Provider<Context> applicationContextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider) {
    return new RESTStore_MembersInjector(
        applicationContextProvider,
        preferencesProvider,
        mailCommunicatorProvider,
        logoutEventManagerProvider);
  }

  @Override
  public void injectMembers(RESTStore instance) {
    // Each call fetches fresh values from the providers, so two RESTStore instances receive the
    // same object only when the binding behind a provider returns one shared instance.
    injectApplicationContext(instance, applicationContextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectLogoutEventManager(instance, logoutEventManagerProvider.get());
  }

  public static void injectApplicationContext(
      RESTStore instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static void injectPreferences(
      RESTStore instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectMailCommunicatorProvider(
      RESTStore instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectLogoutEventManager(
      RESTStore instance, LogoutEventManager logoutEventManager) {
    instance.logoutEventManager = logoutEventManager;
  }
}
