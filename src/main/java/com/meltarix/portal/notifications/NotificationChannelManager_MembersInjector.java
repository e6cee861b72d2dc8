/*
 * Sets the three injected fields of an existing NotificationChannelManager from providers.
 * injectMembers resolves each provider once and hands the result to a static setter; the setters
 * write the package-private fields directly, and NotificationChannelManager_Factory calls them
 * after construction.
 */
package com.meltarix.portal.notifications;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationChannelManager_MembersInjector implements MembersInjector<NotificationChannelManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SecurityNotificationManager> securityNotificationManagerProvider;

  public NotificationChannelManager_MembersInjector(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.securityNotificationManagerProvider = securityNotificationManagerProvider;
  }

  public static MembersInjector<NotificationChannelManager> create(
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    return new NotificationChannelManager_MembersInjector(contextProvider, preferencesProvider, securityNotificationManagerProvider);
  }

  @Override
  public void injectMembers(NotificationChannelManager instance) {
    // Fields are written in this order, each from a fresh provider lookup, replacing any value
    // already on the instance.
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSecurityNotificationManager(instance, securityNotificationManagerProvider.get());
  }

  /**
   * There is no null check; whatever the provider returned, null included, is stored.
   */
  public static void injectContext(NotificationChannelManager instance, Context context) {
    instance.context = context;
  }

  public static void injectPreferences(NotificationChannelManager instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectSecurityNotificationManager(NotificationChannelManager instance,
      SecurityNotificationManager securityNotificationManager) {
    instance.securityNotificationManager = securityNotificationManager;
  }
}
