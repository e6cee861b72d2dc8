/*
 * Supplies InboxAdDeleter instances by resolving its four providers (tracker, mail provider
 * client, UimInboxAdLoader and Room database) on every get and passing the values straight to the
 * constructor through newInstance.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.database.providers.clients.MailProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxAdDeleter_Factory implements Factory<InboxAdDeleter> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  public InboxAdDeleter_Factory(Provider<Tracker> trackerProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider) {
    this.trackerProvider = trackerProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.uimInboxAdLoaderProvider = uimInboxAdLoaderProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
  }

  @Override
  public InboxAdDeleter get() {
    // Each call yields a new InboxAdDeleter; whether the four dependencies are shared between
    // deleters depends on what their providers return, not on this factory.
    return newInstance(trackerProvider.get(), mailProviderClientProvider.get(), uimInboxAdLoaderProvider.get(), inboxAdRoomDatabaseProvider.get());
  }

  /**
   * Wraps the providers without calling any of them; resolution happens later, in get.
   */
  public static InboxAdDeleter_Factory create(Provider<Tracker> trackerProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider) {
    return new InboxAdDeleter_Factory(trackerProvider, mailProviderClientProvider, uimInboxAdLoaderProvider, inboxAdRoomDatabaseProvider);
  }

  /**
   * Used by get and callable directly with ready objects; the arguments go to the constructor
   * unchanged and in the same order.
   */
  public static InboxAdDeleter newInstance(Tracker tracker, MailProviderClient mailProviderClient,
      UimInboxAdLoader uimInboxAdLoader, InboxAdRoomDatabase inboxAdRoomDatabase) {
    return new InboxAdDeleter(tracker, mailProviderClient, uimInboxAdLoader, inboxAdRoomDatabase);
  }
}
