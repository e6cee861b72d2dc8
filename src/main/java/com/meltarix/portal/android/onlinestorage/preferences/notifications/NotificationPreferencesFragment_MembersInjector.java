/*
 * Fills the cloudPush field of a NotificationPreferencesFragment, either by pulling a CloudPush
 * from the stored provider in injectMembers or by taking a ready CloudPush in the static
 * injectCloudPush.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications;

import com.meltarix.portal.android.onlinestorage.push.CloudPush;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationPreferencesFragment_MembersInjector implements MembersInjector<NotificationPreferencesFragment> {
  private final Provider<CloudPush> cloudPushProvider;

  public NotificationPreferencesFragment_MembersInjector(Provider<CloudPush> cloudPushProvider) {
    this.cloudPushProvider = cloudPushProvider;
  }

  public static MembersInjector<NotificationPreferencesFragment> create(Provider<CloudPush> cloudPushProvider) {
    return new NotificationPreferencesFragment_MembersInjector(cloudPushProvider);
  }

  @Override
  public void injectMembers(NotificationPreferencesFragment instance) {
    // Asks the provider for a CloudPush again on every injection; nothing is cached here.
    injectCloudPush(instance, cloudPushProvider.get());
  }

  public static void injectCloudPush(NotificationPreferencesFragment instance,
      CloudPush cloudPush) {
    // This writes the field directly, so cloudPush must be visible within this package, and a null
    // instance throws NullPointerException.
    instance.cloudPush = cloudPush;
  }
}
