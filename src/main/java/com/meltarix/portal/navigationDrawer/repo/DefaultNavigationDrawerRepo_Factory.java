/*
 * Creates DefaultNavigationDrawerRepo from a MailDatabase provider and a Context provider. get
 * resolves both on each call and delegates to newInstance, which passes the database and then the
 * context to the constructor, so repeated calls build separate repos unless scoping happens
 * elsewhere.
 */
package com.meltarix.portal.navigationDrawer.repo;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultNavigationDrawerRepo_Factory implements Factory<DefaultNavigationDrawerRepo> {
  private final Provider<MailDatabase> databaseProvider;

  private final Provider<Context> contextProvider;

  public DefaultNavigationDrawerRepo_Factory(Provider<MailDatabase> databaseProvider,
      Provider<Context> contextProvider) {
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultNavigationDrawerRepo get() {
    // Database is resolved first, then context, matching the constructor parameters.
    return newInstance(databaseProvider.get(), contextProvider.get());
  }

  public static DefaultNavigationDrawerRepo_Factory create(
      Provider<MailDatabase> databaseProvider, Provider<Context> contextProvider) {
    return new DefaultNavigationDrawerRepo_Factory(databaseProvider, contextProvider);
  }

  public static DefaultNavigationDrawerRepo newInstance(MailDatabase database, Context context) {
    return new DefaultNavigationDrawerRepo(database, context);
  }
}
