/*
 * Fills the dependency fields of a GeneralSettingsFragment through Dagger's MembersInjector
 * contract. The constructor, or the static create factory, keeps six Providers. injectMembers asks
 * each Provider for an instance, in a fixed order, and hands it to a matching static inject method
 * that writes one field of the fragment directly. The static inject methods can also be called
 * alone to set a single field without going through the Providers. Because the fragment's fields
 * are assigned directly from this class, they must be visible within the package.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralSettingsFragment_MembersInjector
    implements MembersInjector<GeneralSettingsFragment> {
  /**
   * Each Provider is only asked for a value inside injectMembers, so one get call is made per
   * Provider per injected fragment.
   */
  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider;

  private final Provider<DeleteNotUndoableSwipesPreferences>
      notUndoableSwipesPreferencesProvider;

  private final Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider;

  private final Provider<AttachmentsPreviewMailListPreferences>
      attachmentsPreviewMailListPreferenceProvider;

  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  public GeneralSettingsFragment_MembersInjector(Provider<MailModuleTracker> trackerHelperProvider,
      Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      Provider<DeleteNotUndoableSwipesPreferences> notUndoableSwipesPreferencesProvider,
      Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider,
      Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferenceProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.confirmDeletePreferencesProvider = confirmDeletePreferencesProvider;
    this.notUndoableSwipesPreferencesProvider = notUndoableSwipesPreferencesProvider;
    this.deleteDraftDialogPreferencesProvider = deleteDraftDialogPreferencesProvider;
    this.attachmentsPreviewMailListPreferenceProvider = attachmentsPreviewMailListPreferenceProvider;
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
  }

  /**
   * Does the same as the constructor and adds no caching, so each call yields a separate injector
   * over the same Providers.
   */
  public static MembersInjector<GeneralSettingsFragment> create(
      Provider<MailModuleTracker> trackerHelperProvider,
      Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      Provider<DeleteNotUndoableSwipesPreferences> notUndoableSwipesPreferencesProvider,
      Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider,
      Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferenceProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    return new GeneralSettingsFragment_MembersInjector(trackerHelperProvider,
        confirmDeletePreferencesProvider, notUndoableSwipesPreferencesProvider,
        deleteDraftDialogPreferencesProvider, attachmentsPreviewMailListPreferenceProvider,
        dayAndNightModeHelperProvider);
  }

  @Override
  public void injectMembers(GeneralSettingsFragment instance) {
    // Providers are resolved here, at injection time, not in the constructor. One injector can
    // therefore fill many fragment instances, and each gets whatever its Provider returns at that
    // moment.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConfirmDeletePreferences(instance, confirmDeletePreferencesProvider.get());
    injectNotUndoableSwipesPreferences(instance, notUndoableSwipesPreferencesProvider.get());
    injectDeleteDraftDialogPreferences(instance, deleteDraftDialogPreferencesProvider.get());
    injectAttachmentsPreviewMailListPreference(instance, attachmentsPreviewMailListPreferenceProvider.get());
    injectDayAndNightModeHelper(instance, dayAndNightModeHelperProvider.get());
  }

  /**
   * Writes the field straight onto the instance with no null check, so passing null leaves the
   * field null; the other inject methods below behave the same way.
   */
  public static void injectTrackerHelper(GeneralSettingsFragment instance,
      MailModuleTracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectConfirmDeletePreferences(GeneralSettingsFragment instance,
      ConfirmDeletePreferences confirmDeletePreferences) {
    instance.confirmDeletePreferences = confirmDeletePreferences;
  }

  public static void injectNotUndoableSwipesPreferences(GeneralSettingsFragment instance,
      DeleteNotUndoableSwipesPreferences notUndoableSwipesPreferences) {
    instance.notUndoableSwipesPreferences = notUndoableSwipesPreferences;
  }

  public static void injectDeleteDraftDialogPreferences(GeneralSettingsFragment instance,
      DeleteDraftDialogPreferences deleteDraftDialogPreferences) {
    instance.deleteDraftDialogPreferences = deleteDraftDialogPreferences;
  }

  public static void injectAttachmentsPreviewMailListPreference(GeneralSettingsFragment instance,
      AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreference) {
    instance.attachmentsPreviewMailListPreference = attachmentsPreviewMailListPreference;
  }

  public static void injectDayAndNightModeHelper(GeneralSettingsFragment instance,
      DayAndNightModeHelper dayAndNightModeHelper) {
    instance.dayAndNightModeHelper = dayAndNightModeHelper;
  }
}
