package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.database.room.MailDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the provideRoomMailDatabase binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideRoomMailDatabaseFactory implements Factory<MailDatabase> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRoomMailDatabaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MailDatabase get() {
    return provideRoomMailDatabase(module);
  }

  public static ApplicationModule_ProvideRoomMailDatabaseFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRoomMailDatabaseFactory(module);
  }

  public static MailDatabase provideRoomMailDatabase(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideRoomMailDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
