package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the provideInboxAdRoomDatabase binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideInboxAdRoomDatabaseFactory implements Factory<InboxAdRoomDatabase> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideInboxAdRoomDatabaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public InboxAdRoomDatabase get() {
    return provideInboxAdRoomDatabase(module);
  }

  public static ApplicationModule_ProvideInboxAdRoomDatabaseFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideInboxAdRoomDatabaseFactory(module);
  }

  public static InboxAdRoomDatabase provideInboxAdRoomDatabase(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideInboxAdRoomDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
