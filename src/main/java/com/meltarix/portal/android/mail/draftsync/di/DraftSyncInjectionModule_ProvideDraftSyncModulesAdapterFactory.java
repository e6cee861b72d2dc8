package com.meltarix.portal.android.mail.draftsync.di;

import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the host adapter handed to the module.
 */
public final class DraftSyncInjectionModule_ProvideDraftSyncModulesAdapterFactory implements Factory<DraftSyncModuleAdapter> {
  private final DraftSyncInjectionModule module;

  public DraftSyncInjectionModule_ProvideDraftSyncModulesAdapterFactory(DraftSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public DraftSyncModuleAdapter get() {
    return provideDraftSyncModulesAdapter(module);
  }

  public static DraftSyncInjectionModule_ProvideDraftSyncModulesAdapterFactory create(DraftSyncInjectionModule module) {
    return new DraftSyncInjectionModule_ProvideDraftSyncModulesAdapterFactory(module);
  }

  public static DraftSyncModuleAdapter provideDraftSyncModulesAdapter(DraftSyncInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideDraftSyncModulesAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
