/*
 * Fills the two injectable fields of an existing TimelineSectionWithStatusViewHolder, which is
 * created elsewhere rather than by this class. injectMembers() takes one value from each provider
 * and hands it to the matching static inject method, which assigns the field directly.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineSectionWithStatusViewHolder_MembersInjector
    implements MembersInjector<TimelineSectionWithStatusViewHolder> {
  private final Provider<AutoUploadUiStateIconSetter> backupIconSetterProvider;

  private final Provider<AutoUploadUiState> autoUploadUiStateProvider;

  public TimelineSectionWithStatusViewHolder_MembersInjector(
      Provider<AutoUploadUiStateIconSetter> backupIconSetterProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    this.backupIconSetterProvider = backupIconSetterProvider;
    this.autoUploadUiStateProvider = autoUploadUiStateProvider;
  }

  public static MembersInjector<TimelineSectionWithStatusViewHolder> create(
      Provider<AutoUploadUiStateIconSetter> backupIconSetterProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    return new TimelineSectionWithStatusViewHolder_MembersInjector(backupIconSetterProvider, autoUploadUiStateProvider);
  }

  @Override
  public void injectMembers(TimelineSectionWithStatusViewHolder instance) {
    // The icon setter is assigned before the upload state; each call fetches fresh values from the
    // providers, so injecting the same holder twice overwrites both fields.
    injectBackupIconSetter(instance, backupIconSetterProvider.get());
    injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
  }

  /**
   * Static so callers that already hold a value can set the field without a MembersInjector
   * instance; the direct assignment requires the field to be visible from this package.
   */
  public static void injectBackupIconSetter(TimelineSectionWithStatusViewHolder instance,
      AutoUploadUiStateIconSetter backupIconSetter) {
    instance.backupIconSetter = backupIconSetter;
  }

  public static void injectAutoUploadUiState(TimelineSectionWithStatusViewHolder instance,
      AutoUploadUiState autoUploadUiState) {
    instance.autoUploadUiState = autoUploadUiState;
  }
}
