/*
 * Builds DraftsGetter objects from providers of DraftItemConverter and DraftRepo. Each get() asks
 * the converter provider first and the repo provider second, then passes both to newInstance,
 * which calls the constructor in that same argument order. Nothing is cached, so every call yields
 * a new getter.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftsGetter_Factory implements Factory<DraftsGetter> {
  private final Provider<DraftItemConverter> draftItemConverterProvider;

  private final Provider<DraftRepo> draftRepoProvider;

  public DraftsGetter_Factory(Provider<DraftItemConverter> draftItemConverterProvider,
      Provider<DraftRepo> draftRepoProvider) {
    this.draftItemConverterProvider = draftItemConverterProvider;
    this.draftRepoProvider = draftRepoProvider;
  }

  @Override
  public DraftsGetter get() {
    return newInstance(draftItemConverterProvider.get(), draftRepoProvider.get());
  }

  public static DraftsGetter_Factory create(
      Provider<DraftItemConverter> draftItemConverterProvider,
      Provider<DraftRepo> draftRepoProvider) {
    return new DraftsGetter_Factory(draftItemConverterProvider, draftRepoProvider);
  }

  /**
   * Both values go to the constructor unchanged; a null converter or repo is not rejected here.
   */
  public static DraftsGetter newInstance(DraftItemConverter draftItemConverter,
      DraftRepo draftRepo) {
    return new DraftsGetter(draftItemConverter, draftRepo);
  }
}
