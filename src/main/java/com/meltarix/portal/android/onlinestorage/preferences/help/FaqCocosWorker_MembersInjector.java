/*
 * Supplies a FaqCocosWorker with its FaqCommandProvider: injectMembers reads the provider once and
 * injectCommandProvider writes the value directly into the worker's field.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqCocosWorker_MembersInjector implements MembersInjector<FaqCocosWorker> {
  private final Provider<FaqCommandProvider> commandProvider;

  public FaqCocosWorker_MembersInjector(Provider<FaqCommandProvider> commandProvider) {
    this.commandProvider = commandProvider;
  }

  public static MembersInjector<FaqCocosWorker> create(
      Provider<FaqCommandProvider> commandProvider) {
    return new FaqCocosWorker_MembersInjector(commandProvider);
  }

  @Override
  public void injectMembers(FaqCocosWorker instance) {
    injectCommandProvider(instance, commandProvider.get());
  }

  /**
   * Replaces any existing value and performs no null check. It can be used on its own to set the
   * field without a provider.
   */
  public static void injectCommandProvider(FaqCocosWorker instance,
      FaqCommandProvider commandProvider) {
    instance.commandProvider = commandProvider;
  }
}
