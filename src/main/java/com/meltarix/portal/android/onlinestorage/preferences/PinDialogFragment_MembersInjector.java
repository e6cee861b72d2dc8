/*
 * Fills the three `@Inject` fields of `PinDialogFragment` for Dagger. The providers are stored at
 * construction or through `create`. `injectMembers` asks each provider for one value and assigns
 * them in field order: store, module, snackbar. The static `inject*` methods each write a single
 * field directly. They can do this because the fields are package-private and this class is in the
 * same package.
 */
package com.meltarix.portal.android.onlinestorage.preferences;

import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinDialogFragment_MembersInjector implements MembersInjector<PinDialogFragment> {
  private final Provider<PinlockStore> pinlockStoreProvider;

  private final Provider<FileModule> fileModuleProvider;

  private final Provider<CloudSnackbar> snackBarProvider;

  public PinDialogFragment_MembersInjector(
      Provider<PinlockStore> pinlockStoreProvider,
      Provider<FileModule> fileModuleProvider,
      Provider<CloudSnackbar> snackBarProvider) {
    this.pinlockStoreProvider = pinlockStoreProvider;
    this.fileModuleProvider = fileModuleProvider;
    this.snackBarProvider = snackBarProvider;
  }

  public static MembersInjector<PinDialogFragment> create(
      Provider<PinlockStore> pinlockStoreProvider,
      Provider<FileModule> fileModuleProvider,
      Provider<CloudSnackbar> snackBarProvider) {
    return new PinDialogFragment_MembersInjector(
        pinlockStoreProvider, fileModuleProvider, snackBarProvider);
  }

  @Override
  public void injectMembers(PinDialogFragment instance) {
    // Any values already in the fragment's fields are overwritten. Each call takes fresh values
    // from the providers, so repeated injection may give different instances, depending on how the
    // providers are scoped.
    injectPinlockStore(instance, pinlockStoreProvider.get());
    injectFileModule(instance, fileModuleProvider.get());
    injectSnackBar(instance, snackBarProvider.get());
  }

  public static void injectPinlockStore(
      PinDialogFragment instance, PinlockStore pinlockStore) {
    instance.pinlockStore = pinlockStore;
  }

  public static void injectFileModule(
      PinDialogFragment instance, FileModule fileModule) {
    instance.fileModule = fileModule;
  }

  public static void injectSnackBar(
      PinDialogFragment instance, CloudSnackbar snackBar) {
    instance.snackBar = snackBar;
  }
}
