package com.meltarix.portal.notifications.message;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.notifications.launcher.LauncherBadge;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageNotificationManager_Factory implements Factory<MessageNotificationManager> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<LauncherBadge> launcherBadgeProvider;

  private final Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

  public MessageNotificationManager_Factory(Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailRepository> mailRepositoryProvider, Provider<Preferences> preferencesProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<BaseNotificationBuilder> baseNotificationBuilderProvider,
      Provider<Context> contextProvider,
      Provider<MessageNotificationBuilder> messageNotificationBuilderProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.launcherBadgeProvider = launcherBadgeProvider;
    this.baseNotificationBuilderProvider = baseNotificationBuilderProvider;
    this.contextProvider = contextProvider;
    this.messageNotificationBuilderProvider = messageNotificationBuilderProvider;
  }

  @Override
  public MessageNotificationManager get() {
    return newInstance(mailProviderClientProvider.get(), mailRepositoryProvider.get(), preferencesProvider.get(), launcherBadgeProvider.get(), baseNotificationBuilderProvider.get(), contextProvider.get(), messageNotificationBuilderProvider.get());
  }

  public static MessageNotificationManager_Factory create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailRepository> mailRepositoryProvider, Provider<Preferences> preferencesProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<BaseNotificationBuilder> baseNotificationBuilderProvider,
      Provider<Context> contextProvider,
      Provider<MessageNotificationBuilder> messageNotificationBuilderProvider) {
    return new MessageNotificationManager_Factory(mailProviderClientProvider, mailRepositoryProvider, preferencesProvider, launcherBadgeProvider, baseNotificationBuilderProvider, contextProvider, messageNotificationBuilderProvider);
  }

  public static MessageNotificationManager newInstance(MailProviderClient mailProviderClient,
      MailRepository mailRepository, Preferences preferences, LauncherBadge launcherBadge,
      BaseNotificationBuilder baseNotificationBuilder, Context context,
      MessageNotificationBuilder messageNotificationBuilder) {
    return new MessageNotificationManager(mailProviderClient, mailRepository, preferences, launcherBadge, baseNotificationBuilder, context, messageNotificationBuilder);
  }
}
