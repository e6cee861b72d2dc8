/*
 * Builds InboxAdsRepository instances for Dagger, giving each repository a Lazy wrapper around the
 * database provider instead of a resolved database.
 */
package com.meltarix.portal.repository;

import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxAdsRepository_Factory implements Factory<InboxAdsRepository> {
  private final Provider<InboxAdRoomDatabase> inboxAdDatabaseProvider;

  public InboxAdsRepository_Factory(Provider<InboxAdRoomDatabase> inboxAdDatabaseProvider) {
    this.inboxAdDatabaseProvider = inboxAdDatabaseProvider;
  }

  @Override
  public InboxAdsRepository get() {
    // DoubleCheck.lazy makes a new Lazy on every get call; that Lazy calls the provider only when
    // first read and then keeps returning the same database, so opening the database waits until
    // the repository first needs it.
    return newInstance(DoubleCheck.lazy(inboxAdDatabaseProvider));
  }

  public static InboxAdsRepository_Factory create(
      Provider<InboxAdRoomDatabase> inboxAdDatabaseProvider) {
    return new InboxAdsRepository_Factory(inboxAdDatabaseProvider);
  }

  public static InboxAdsRepository newInstance(Lazy<InboxAdRoomDatabase> inboxAdDatabase) {
    return new InboxAdsRepository(inboxAdDatabase);
  }
}
