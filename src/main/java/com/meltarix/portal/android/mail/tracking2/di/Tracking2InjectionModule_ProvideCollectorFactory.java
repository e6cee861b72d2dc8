/*
 * Produces the Collector from three inputs held as providers: Storage, the set of payload
 * enrichers and the module adapter. get() resolves all three, in that order, and passes them to
 * Tracking2InjectionModule.provideCollector through the static helper, which rejects a null
 * Collector. No input is lazy, so building a Collector forces Storage, and whatever Storage needs
 * eagerly, to be built first.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher;
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class Tracking2InjectionModule_ProvideCollectorFactory implements Factory<Collector> {
  private final Tracking2InjectionModule module;

  private final Provider<Storage> storageProvider;

  /**
   * Resolved at get() time; with the component's unscoped set provider, each get() here receives a
   * newly built Set.
   */
  private final Provider<Set<PayloadEnricher>> enricherSetProvider;

  private final Provider<Tracking2ModuleAdapter> tracking2ModuleAdapterProvider;

  public Tracking2InjectionModule_ProvideCollectorFactory(Tracking2InjectionModule module,
      Provider<Storage> storageProvider, Provider<Set<PayloadEnricher>> enricherSetProvider,
      Provider<Tracking2ModuleAdapter> tracking2ModuleAdapterProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.enricherSetProvider = enricherSetProvider;
    this.tracking2ModuleAdapterProvider = tracking2ModuleAdapterProvider;
  }

  @Override
  public Collector get() {
    // Arguments are evaluated left to right, so Storage is created before the enricher set and the
    // adapter. A failure while building Storage stops the Collector from being created.
    return provideCollector(module, storageProvider.get(), enricherSetProvider.get(), tracking2ModuleAdapterProvider.get());
  }

  public static Tracking2InjectionModule_ProvideCollectorFactory create(
      Tracking2InjectionModule module, Provider<Storage> storageProvider,
      Provider<Set<PayloadEnricher>> enricherSetProvider,
      Provider<Tracking2ModuleAdapter> tracking2ModuleAdapterProvider) {
    return new Tracking2InjectionModule_ProvideCollectorFactory(module, storageProvider, enricherSetProvider, tracking2ModuleAdapterProvider);
  }

  public static Collector provideCollector(Tracking2InjectionModule instance, Storage storage,
      Set<PayloadEnricher> enricherSet, Tracking2ModuleAdapter tracking2ModuleAdapter) {
    // The module receives concrete instances, not providers. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCollector(storage, enricherSet, tracking2ModuleAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
