/*
 * Dagger members injector for MailFirebaseMessagingService. It holds one provider per injected
 * field and copies a value from each provider into the service's package-visible fields.
 * injectMembers calls every provider's get() once per call, in a fixed order, and passes each
 * result to a static setter. The static setters and create can also be used on their own, so a
 * component may set single fields or build the injector without the constructor.
 */
package com.meltarix.portal.push;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailFirebaseMessagingService_MembersInjector implements MembersInjector<MailFirebaseMessagingService> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailApplication> applicationProvider;

  /**
   * Named without the Provider suffix because the injected type is itself called
   * MailRefresherProvider; this field wraps that type.
   */
  private final Provider<MailRefresherProvider> mailRefresherProvider;

  private final Provider<PushProblemTracker> pushProblemTrackerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

  private final Provider<SecurityNotificationManager> securityNotificationManagerProvider;

  /**
   * Stores each provider unchanged; because every parameter has a different type, a misordered
   * call fails to compile rather than wiring the wrong field.
   */
  public MailFirebaseMessagingService_MembersInjector(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailApplication> applicationProvider,
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<PushProblemTracker> pushProblemTrackerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MessageNotificationBuilder> messageNotificationBuilderProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.mailRefresherProvider = mailRefresherProvider;
    this.pushProblemTrackerProvider = pushProblemTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.messageNotificationBuilderProvider = messageNotificationBuilderProvider;
    this.securityNotificationManagerProvider = securityNotificationManagerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, returning the injector as the
   * MembersInjector interface.
   */
  public static MembersInjector<MailFirebaseMessagingService> create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailApplication> applicationProvider,
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<PushProblemTracker> pushProblemTrackerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MessageNotificationBuilder> messageNotificationBuilderProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    return new MailFirebaseMessagingService_MembersInjector(folderRepositoryProvider, applicationProvider, mailRefresherProvider, pushProblemTrackerProvider, preferencesProvider, messageNotificationBuilderProvider, securityNotificationManagerProvider);
  }

  @Override
  public void injectMembers(MailFirebaseMessagingService instance) {
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectMailRefresherProvider(instance, mailRefresherProvider.get());
    injectPushProblemTracker(instance, pushProblemTrackerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMessageNotificationBuilder(instance, messageNotificationBuilderProvider.get());
    injectSecurityNotificationManager(instance, securityNotificationManagerProvider.get());
  }

  /**
   * Each static setter writes one field directly, which only works from this package, where the
   * service declares its fields without access modifiers.
   */
  public static void injectFolderRepository(MailFirebaseMessagingService instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  public static void injectApplication(MailFirebaseMessagingService instance,
      MailApplication application) {
    instance.application = application;
  }

  public static void injectMailRefresherProvider(MailFirebaseMessagingService instance,
      MailRefresherProvider mailRefresherProvider) {
    instance.mailRefresherProvider = mailRefresherProvider;
  }

  public static void injectPushProblemTracker(MailFirebaseMessagingService instance,
      PushProblemTracker pushProblemTracker) {
    instance.pushProblemTracker = pushProblemTracker;
  }

  public static void injectPreferences(MailFirebaseMessagingService instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectMessageNotificationBuilder(MailFirebaseMessagingService instance,
      MessageNotificationBuilder messageNotificationBuilder) {
    instance.messageNotificationBuilder = messageNotificationBuilder;
  }

  public static void injectSecurityNotificationManager(MailFirebaseMessagingService instance,
      SecurityNotificationManager securityNotificationManager) {
    // Set last in injectMembers; onMessageReceived relies on this field for pushes of either
    // security type.
    instance.securityNotificationManager = securityNotificationManager;
  }
}
