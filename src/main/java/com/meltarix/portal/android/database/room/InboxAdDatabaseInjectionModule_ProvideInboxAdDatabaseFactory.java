package com.meltarix.portal.android.database.room;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for InboxAdRoomDatabase. Every get asks the module again; the component keeps
 * the one scoped instance.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InboxAdDatabaseInjectionModule_ProvideInboxAdDatabaseFactory implements Factory<InboxAdRoomDatabase> {
  private final InboxAdDatabaseInjectionModule module;

  private final Provider<Context> contextProvider;

  public InboxAdDatabaseInjectionModule_ProvideInboxAdDatabaseFactory(
      InboxAdDatabaseInjectionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InboxAdRoomDatabase get() {
    return provideInboxAdDatabase(module, contextProvider.get());
  }

  public static InboxAdDatabaseInjectionModule_ProvideInboxAdDatabaseFactory create(
      InboxAdDatabaseInjectionModule module, Provider<Context> contextProvider) {
    return new InboxAdDatabaseInjectionModule_ProvideInboxAdDatabaseFactory(module, contextProvider);
  }

  public static InboxAdRoomDatabase provideInboxAdDatabase(InboxAdDatabaseInjectionModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideInboxAdDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
