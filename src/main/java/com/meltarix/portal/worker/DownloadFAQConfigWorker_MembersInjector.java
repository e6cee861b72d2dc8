/*
 * Fills the cocosCommandProvider field of a DownloadFAQConfigWorker that already exists. On each
 * injectMembers call, one value is taken from the stored provider and handed to the static setter.
 * The setter assigns the field directly, so the field needs package access in the worker.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.commands.CocosCommandProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadFAQConfigWorker_MembersInjector implements MembersInjector<DownloadFAQConfigWorker> {
  private final Provider<CocosCommandProvider> cocosCommandProvider;

  public DownloadFAQConfigWorker_MembersInjector(
      Provider<CocosCommandProvider> cocosCommandProvider) {
    this.cocosCommandProvider = cocosCommandProvider;
  }

  public static MembersInjector<DownloadFAQConfigWorker> create(
      Provider<CocosCommandProvider> cocosCommandProvider) {
    return new DownloadFAQConfigWorker_MembersInjector(cocosCommandProvider);
  }

  @Override
  public void injectMembers(DownloadFAQConfigWorker instance) {
    injectCocosCommandProvider(instance, cocosCommandProvider.get());
  }

  public static void injectCocosCommandProvider(DownloadFAQConfigWorker instance,
      CocosCommandProvider cocosCommandProvider) {
    instance.cocosCommandProvider = cocosCommandProvider;
  }
}
