package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage;
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * EventStorage factory; it hands out the Storage binding, so the scheduler and sender use the
 * collector's storage.
 */
public final class Tracking2InjectionModule_ProvideEventStorageFactory implements Factory<EventStorage> {
  private final Tracking2InjectionModule module;

  private final Provider<Storage> storageProvider;

  public Tracking2InjectionModule_ProvideEventStorageFactory(Tracking2InjectionModule module,
      Provider<Storage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public EventStorage get() {
    return provideEventStorage(module, storageProvider.get());
  }

  public static Tracking2InjectionModule_ProvideEventStorageFactory create(
      Tracking2InjectionModule module, Provider<Storage> storageProvider) {
    return new Tracking2InjectionModule_ProvideEventStorageFactory(module, storageProvider);
  }

  public static EventStorage provideEventStorage(Tracking2InjectionModule instance,
      Storage storage) {
    return Preconditions.checkNotNull(instance.provideEventStorage(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
