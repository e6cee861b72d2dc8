/*
 * Sets the three injected fields of a DownloadItem from Dagger providers. injectMembers takes one
 * value from each provider per call and hands it to a static setter. The static setters also let a
 * component fill a single field directly. The field writes compile because the targets in
 * DownloadItem are package-visible and this injector sits in the same package.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class DownloadItem_MembersInjector implements MembersInjector<DownloadItem> {
  // Providers are stored rather than values, so each injectMembers call asks them again; whether
  // that yields a shared or a new instance depends on each provider's binding.
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  private final Provider<EventBusNotifications> eventBusNotificationsProvider;

  public DownloadItem_MembersInjector(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<EventBusNotifications> eventBusNotificationsProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    this.eventBusNotificationsProvider = eventBusNotificationsProvider;
  }

  // Static equivalent of the constructor, taking the same three providers in the same order.
  public static MembersInjector<DownloadItem> create(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<EventBusNotifications> eventBusNotificationsProvider) {
    return new DownloadItem_MembersInjector(transferQueueHelperProvider, externalShareNetworkRequestProvider, eventBusNotificationsProvider);
  }

  @Override
  public void injectMembers(DownloadItem instance) {
    // Fields are set in the order queue helper, share request, event bus; no setter reads another
    // field, so the order does not change the result.
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectExternalShareNetworkRequest(instance, externalShareNetworkRequestProvider.get());
    injectEventBusNotifications(instance, eventBusNotificationsProvider.get());
  }

  public static void injectTransferQueueHelper(DownloadItem instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  public static void injectExternalShareNetworkRequest(DownloadItem instance,
      ExternalShareNetworkRequest externalShareNetworkRequest) {
    instance.externalShareNetworkRequest = externalShareNetworkRequest;
  }

  public static void injectEventBusNotifications(DownloadItem instance,
      EventBusNotifications eventBusNotifications) {
    instance.eventBusNotifications = eventBusNotifications;
  }
}
