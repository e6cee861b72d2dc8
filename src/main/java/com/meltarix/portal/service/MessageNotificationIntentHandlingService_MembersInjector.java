/*
 * Fills the six injected fields of MessageNotificationIntentHandlingService from Dagger providers.
 * injectMembers fetches one value from each provider and writes it through a static setter per
 * field; the service's onCreate triggers this through the application component. The static
 * setters write the fields directly, which works because the service declares them without private
 * access. create offers a factory method that returns the injector under its MembersInjector
 * interface.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.notifications.message.MessageNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageNotificationIntentHandlingService_MembersInjector implements MembersInjector<MessageNotificationIntentHandlingService> {
  private final Provider<Preferences> prefsProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<LauncherBadge> launcherBadgeProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<MessageNotificationManager> messageNotificationManagerProvider;

  /**
   * Holds the providers without calling them; values are fetched only inside injectMembers.
   */
  public MessageNotificationIntentHandlingService_MembersInjector(
      Provider<Preferences> prefsProvider, Provider<Tracker> trackerHelperProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MessageNotificationManager> messageNotificationManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.launcherBadgeProvider = launcherBadgeProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.messageNotificationManagerProvider = messageNotificationManagerProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers need not depend on this concrete class.
   */
  public static MembersInjector<MessageNotificationIntentHandlingService> create(
      Provider<Preferences> prefsProvider, Provider<Tracker> trackerHelperProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MessageNotificationManager> messageNotificationManagerProvider) {
    return new MessageNotificationIntentHandlingService_MembersInjector(prefsProvider, trackerHelperProvider, mailProviderClientProvider, launcherBadgeProvider, persistentCommandEnqueuerProvider, messageNotificationManagerProvider);
  }

  @Override
  public void injectMembers(MessageNotificationIntentHandlingService instance) {
    injectPrefs(instance, prefsProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectLauncherBadge(instance, launcherBadgeProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    injectMessageNotificationManager(instance, messageNotificationManagerProvider.get());
  }

  /**
   * Static so a field can be set without an injector instance; the value is assigned unchecked,
   * and null is stored as given.
   */
  public static void injectPrefs(MessageNotificationIntentHandlingService instance,
      Preferences prefs) {
    instance.prefs = prefs;
  }

  /**
   * Fills the trackerHelper field, which the service uses to record notification dismissals and
   * clicks.
   */
  public static void injectTrackerHelper(MessageNotificationIntentHandlingService instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  /**
   * Sets the client that handleDismissAction asks for the newest mail time stamp.
   */
  public static void injectMailProviderClient(MessageNotificationIntentHandlingService instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  /**
   * Sets the badge whose count handleMessageAction resets.
   */
  public static void injectLauncherBadge(MessageNotificationIntentHandlingService instance,
      LauncherBadge launcherBadge) {
    instance.launcherBadge = launcherBadge;
  }

  /**
   * Sets the enqueuer that receives the delete and mark-read commands.
   */
  public static void injectPersistentCommandEnqueuer(
      MessageNotificationIntentHandlingService instance,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }

  /**
   * Sets the manager used to refresh the group summary notification.
   */
  public static void injectMessageNotificationManager(
      MessageNotificationIntentHandlingService instance,
      MessageNotificationManager messageNotificationManager) {
    instance.messageNotificationManager = messageNotificationManager;
  }
}
