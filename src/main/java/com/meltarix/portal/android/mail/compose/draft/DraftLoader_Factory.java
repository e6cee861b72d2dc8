/*
 * Builds DraftLoader objects from a draft repository, a draft representation converter and an
 * identity filter. get() draws one value from each stored provider, repository first and filter
 * last, and forwards them through newInstance to the DraftLoader constructor; create() simply
 * wraps the public constructor.
 */
package com.meltarix.portal.android.mail.compose.draft;

import com.meltarix.portal.android.mail.compose.helper.IdentityFilter;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftLoader_Factory implements Factory<DraftLoader> {
  private final Provider<DraftRepo> draftRepoProvider;

  /**
   * Any Factory<DraftRepresentationConverter>, such as DraftRepresentationConverter_Factory, fits
   * here, since a Dagger Factory is also a Provider.
   */
  private final Provider<DraftRepresentationConverter> draftRepresentationConverterProvider;

  private final Provider<IdentityFilter> identityFilterProvider;

  public DraftLoader_Factory(Provider<DraftRepo> draftRepoProvider,
      Provider<DraftRepresentationConverter> draftRepresentationConverterProvider,
      Provider<IdentityFilter> identityFilterProvider) {
    this.draftRepoProvider = draftRepoProvider;
    this.draftRepresentationConverterProvider = draftRepresentationConverterProvider;
    this.identityFilterProvider = identityFilterProvider;
  }

  @Override
  public DraftLoader get() {
    // Providers are called here rather than at construction, so a provider that throws stops get()
    // before any later provider runs.
    return newInstance(draftRepoProvider.get(), draftRepresentationConverterProvider.get(), identityFilterProvider.get());
  }

  public static DraftLoader_Factory create(Provider<DraftRepo> draftRepoProvider,
      Provider<DraftRepresentationConverter> draftRepresentationConverterProvider,
      Provider<IdentityFilter> identityFilterProvider) {
    return new DraftLoader_Factory(draftRepoProvider, draftRepresentationConverterProvider, identityFilterProvider);
  }

  public static DraftLoader newInstance(DraftRepo draftRepo,
      DraftRepresentationConverter draftRepresentationConverter, IdentityFilter identityFilter) {
    return new DraftLoader(draftRepo, draftRepresentationConverter, identityFilter);
  }
}
