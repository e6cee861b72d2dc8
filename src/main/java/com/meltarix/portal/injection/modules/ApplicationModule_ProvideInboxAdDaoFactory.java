package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the provideInboxAdDao binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideInboxAdDaoFactory implements Factory<InboxAdDao> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideInboxAdDaoFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public InboxAdDao get() {
    return provideInboxAdDao(module);
  }

  public static ApplicationModule_ProvideInboxAdDaoFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideInboxAdDaoFactory(module);
  }

  public static InboxAdDao provideInboxAdDao(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideInboxAdDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
