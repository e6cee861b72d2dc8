/*
 * Sets the cocosCommandProvider field of a DownloadOnboardingWizardConfigWorker after it has been
 * constructed. Every injectMembers call asks the stored provider for a fresh value and passes it
 * to the static setter, which writes the field directly. The setter can also be called alone with
 * any instance, and the field must stay visible to this package.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.commands.CocosCommandProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadOnboardingWizardConfigWorker_MembersInjector implements MembersInjector<DownloadOnboardingWizardConfigWorker> {
  private final Provider<CocosCommandProvider> cocosCommandProvider;

  public DownloadOnboardingWizardConfigWorker_MembersInjector(
      Provider<CocosCommandProvider> cocosCommandProvider) {
    this.cocosCommandProvider = cocosCommandProvider;
  }

  public static MembersInjector<DownloadOnboardingWizardConfigWorker> create(
      Provider<CocosCommandProvider> cocosCommandProvider) {
    return new DownloadOnboardingWizardConfigWorker_MembersInjector(cocosCommandProvider);
  }

  @Override
  public void injectMembers(DownloadOnboardingWizardConfigWorker instance) {
    injectCocosCommandProvider(instance, cocosCommandProvider.get());
  }

  public static void injectCocosCommandProvider(DownloadOnboardingWizardConfigWorker instance,
      CocosCommandProvider cocosCommandProvider) {
    instance.cocosCommandProvider = cocosCommandProvider;
  }
}
