/*
 * Builds LogoutEventManager objects for Dagger from four providers: Tracker, Preferences,
 * MailAppMonProxy and EnterPasswordNotificationManager. get() pulls one value from each provider
 * and passes the four to newInstance, which calls the LogoutEventManager constructor. newInstance
 * can also be called directly with ready-made arguments, without any provider.
 */
package com.meltarix.portal.ui.login.reenter;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutEventManager_Factory implements Factory<LogoutEventManager> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  /**
   * The values are EnterPasswordNotificationManager objects, the type that
   * EnterPasswordNotificationManager_Factory builds.
   */
  private final Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

  public LogoutEventManager_Factory(Provider<Tracker> trackerHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.enterPasswordNotificationManagerProvider = enterPasswordNotificationManagerProvider;
  }

  @Override
  public LogoutEventManager get() {
    // The providers are read left to right: tracker, preferences, app monitor proxy, then
    // notification manager. Every call builds a new LogoutEventManager, and if any provider
    // throws, none is built.
    return newInstance(trackerHelperProvider.get(), preferencesProvider.get(), mailAppMonProxyProvider.get(), enterPasswordNotificationManagerProvider.get());
  }

  public static LogoutEventManager_Factory create(Provider<Tracker> trackerHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider) {
    return new LogoutEventManager_Factory(trackerHelperProvider, preferencesProvider, mailAppMonProxyProvider, enterPasswordNotificationManagerProvider);
  }

  /**
   * The parameter order must match the LogoutEventManager constructor, and get() passes the
   * provider values in that order.
   */
  public static LogoutEventManager newInstance(Tracker trackerHelper, Preferences preferences,
      MailAppMonProxy mailAppMonProxy,
      EnterPasswordNotificationManager enterPasswordNotificationManager) {
    return new LogoutEventManager(trackerHelper, preferences, mailAppMonProxy, enterPasswordNotificationManager);
  }
}
