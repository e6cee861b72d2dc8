/*
 * Dagger factory for NotificationChannelManager. get runs the no-argument constructor and then
 * sets context, preferences and securityNotificationManager from three providers, each asked once
 * per call. create returns a new factory holding those providers, and newInstance only runs the
 * constructor.
 */
package com.meltarix.portal.notifications;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationChannelManager_Factory implements Factory<NotificationChannelManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SecurityNotificationManager> securityNotificationManagerProvider;

  public NotificationChannelManager_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.securityNotificationManagerProvider = securityNotificationManagerProvider;
  }

  @Override
  public NotificationChannelManager get() {
    // The constructor already injects itself through the application component and reads context
    // there, so the three setter calls below overwrite fields already in use rather than feed the
    // constructor.
    NotificationChannelManager instance = newInstance();
    NotificationChannelManager_MembersInjector.injectContext(instance, contextProvider.get());
    NotificationChannelManager_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    NotificationChannelManager_MembersInjector.injectSecurityNotificationManager(instance, securityNotificationManagerProvider.get());
    return instance;
  }

  public static NotificationChannelManager_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    return new NotificationChannelManager_Factory(contextProvider, preferencesProvider, securityNotificationManagerProvider);
  }

  public static NotificationChannelManager newInstance() {
    return new NotificationChannelManager();
  }
}
