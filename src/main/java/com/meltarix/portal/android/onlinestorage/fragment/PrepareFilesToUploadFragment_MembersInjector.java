/*
 * Fills the two injected fields of PrepareFilesToUploadFragment from providers given at
 * construction. injectMembers takes a fresh value from each provider and assigns it directly to
 * the package-visible field. The static inject methods allow each field to be set on its own.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PrepareFilesToUploadFragment_MembersInjector implements MembersInjector<PrepareFilesToUploadFragment> {
  private final Provider<TransferHelper> transferHelperProvider;

  private final Provider<FileImportHelper> fileImportHelperProvider;

  public PrepareFilesToUploadFragment_MembersInjector(Provider<TransferHelper> transferHelperProvider,
      Provider<FileImportHelper> fileImportHelperProvider) {
    this.transferHelperProvider = transferHelperProvider;
    this.fileImportHelperProvider = fileImportHelperProvider;
  }

  public static MembersInjector<PrepareFilesToUploadFragment> create(
      Provider<TransferHelper> transferHelperProvider,
      Provider<FileImportHelper> fileImportHelperProvider) {
    return new PrepareFilesToUploadFragment_MembersInjector(transferHelperProvider, fileImportHelperProvider);
  }

  /**
   * Fills transferHelper first, then fileImportHelper. Each call asks the provider again, so
   * whether an instance is shared depends on that provider.
   */
  @Override
  public void injectMembers(PrepareFilesToUploadFragment instance) {
    injectTransferHelper(instance, transferHelperProvider.get());
    injectFileImportHelper(instance, fileImportHelperProvider.get());
  }

  /**
   * Direct field assignment works only because the target field is package-visible in the same
   * package.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment.transferHelper")
  public static void injectTransferHelper(PrepareFilesToUploadFragment instance,
      TransferHelper transferHelper) {
    instance.transferHelper = transferHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment.fileImportHelper")
  public static void injectFileImportHelper(PrepareFilesToUploadFragment instance,
      FileImportHelper fileImportHelper) {
    instance.fileImportHelper = fileImportHelper;
  }
}
