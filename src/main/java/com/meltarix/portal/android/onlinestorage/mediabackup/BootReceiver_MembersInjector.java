/*
 * Fills BootReceiver's manager field with an AutoUploadManager from the provider. injectMembers
 * resolves one value per call and assigns the package-visible field directly, the same field
 * BootReceiver checks for null before injecting.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<AutoUploadManager> managerProvider;

  public BootReceiver_MembersInjector(Provider<AutoUploadManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<BootReceiver> create(Provider<AutoUploadManager> managerProvider) {
    return new BootReceiver_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(BootReceiver instance, AutoUploadManager manager) {
    instance.manager = manager;
  }
}
