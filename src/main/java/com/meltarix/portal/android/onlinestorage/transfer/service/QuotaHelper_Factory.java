/*
 * Builds QuotaHelper instances for Dagger by implementing Factory<QuotaHelper>. The factory holds
 * one Provider for each QuotaHelper constructor parameter. get pulls a value from every provider
 * and hands them to newInstance, which calls the package-private constructor. create is a static
 * way to build the factory from the same providers. Because arguments are passed by position, the
 * provider order must keep matching the constructor's parameter order, or values of the same type
 * could be swapped.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuotaHelper_Factory implements Factory<QuotaHelper> {
  /**
   * One Provider per constructor dependency, kept in the constructor's parameter order; none is
   * called until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UpsellingPreferences> upsellingPreferencesProvider;

  private final Provider<UpsellingConfig> upsellingConfigProvider;

  private final Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  /**
   * Only stores the providers. Building the factory resolves no dependency, so it is cheap and has
   * no side effects.
   */
  public QuotaHelper_Factory(
      Provider<Context> contextProvider,
      Provider<UpsellingPreferences> upsellingPreferencesProvider,
      Provider<UpsellingConfig> upsellingConfigProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<HostApi> hostApiProvider,
      Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    this.contextProvider = contextProvider;
    this.upsellingPreferencesProvider = upsellingPreferencesProvider;
    this.upsellingConfigProvider = upsellingConfigProvider;
    this.quotaNotificationBuilderProvider = quotaNotificationBuilderProvider;
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
  }

  @Override
  public QuotaHelper get() {
    // Every call queries each provider afresh and returns a new QuotaHelper, so whether the
    // collaborators are shared between helpers depends only on how each provider is scoped.
    return newInstance(contextProvider.get(), upsellingPreferencesProvider.get(), upsellingConfigProvider.get(), quotaNotificationBuilderProvider.get(), hostApiProvider.get(), trackerProvider.get(), onlineStorageAccountManagerProvider.get(), upsellingLabelBuilderProvider.get());
  }

  /**
   * Static equivalent of the constructor; it creates a new factory and likewise does not call any
   * provider.
   */
  public static QuotaHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<UpsellingPreferences> upsellingPreferencesProvider,
      Provider<UpsellingConfig> upsellingConfigProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<HostApi> hostApiProvider,
      Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    return new QuotaHelper_Factory(contextProvider, upsellingPreferencesProvider, upsellingConfigProvider, quotaNotificationBuilderProvider, hostApiProvider, trackerProvider, onlineStorageAccountManagerProvider, upsellingLabelBuilderProvider);
  }

  /**
   * Sits in QuotaHelper's package so it can reach the package-private constructor, and it forwards
   * the arguments unchanged in constructor order.
   */
  public static QuotaHelper newInstance(Context context,
      UpsellingPreferences upsellingPreferences, UpsellingConfig upsellingConfig,
      QuotaNotificationBuilder quotaNotificationBuilder, HostApi hostApi, Tracker tracker,
      OnlineStorageAccountManager onlineStorageAccountManager,
      UpsellingLabelBuilder upsellingLabelBuilder) {
    return new QuotaHelper(context, upsellingPreferences, upsellingConfig, quotaNotificationBuilder, hostApi, tracker, onlineStorageAccountManager, upsellingLabelBuilder);
  }
}
