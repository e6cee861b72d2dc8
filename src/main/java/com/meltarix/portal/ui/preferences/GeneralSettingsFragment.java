/*
 * Builds the general settings screen from the global_settings XML resource and connects each entry
 * to the store or action behind it. onCreate injects dependencies, loads the XML, then runs the
 * init methods. Those methods look up preferences by key, copy the current stored value into each
 * checkbox, and attach listeners that write changes straight back. Quiet-time values work
 * differently: their three entries are hidden, and their state is written through a
 * QuietTimeManager only when the fragment pauses. Theme, attachment preview and screenshot choices
 * also show a message or make tracking calls, and two entries open other screens.
 */
package com.meltarix.portal.ui.preferences;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.notifications.QuietTimeManager;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

import timber.log.Timber;

public class GeneralSettingsFragment extends PreferenceFragmentCompat {
    /**
     * Public tag that other code can use to find this fragment; nothing in this class reads it.
     */
    public static final String TAG = "GeneralSettingsFragment.TAG";
    /**
     * These keys must match the keys in global_settings, because findPreference returns null for
     * an unknown key. The checkbox init methods skip a null result, but the quiet-time and
     * do-not-disturb lookups do not.
     */
    private static final String PREFERENCE_QUIET_TIME_ENABLED = "quiet_time_enabled";
    private static final String PREFERENCE_QUIET_TIME_STARTS = "quiet_time_starts";
    private static final String PREFERENCE_QUIET_TIME_ENDS = "quiet_time_ends";
    private static final String PREFERENCE_DELETE_MAIL_CONFIRMATION = "settings_confirm_mail_deletion";
    private static final String PREFERENCE_DELETE_DRAFT_CONFIRMATION = "settings_confirm_draft_deletion";
    private static final String PREFERENCE_LOCK_SCREEN = "lock_screen";
    private static final String PREFERENCE_SHOW_ATTACHMENT_IN_MAIL_LIST = "settings_mail_list_show_attachments";
    private static final String PREFERENCE_DO_NOT_DISTURB = "do_not_disturb";
    private static final String PREFERENCE_SCREENSHOTS_ENABLED = "enable_screenshots";
    private static final String PREFERENCE_DIRECTLY_DELETE_SWIPED_MAILS = "settings_directly_delete_not_undoable_swipes";
    /**
     * The only public key, so code outside this class can refer to the theme entry.
     */
    public static final String PREFERENCE_THEME = "theme";


    /**
     * The injected fields stay null until onCreate calls inject, so none of the init methods may
     * run before that call.
     */
    @Inject
    DeleteDraftDialogPreferences deleteDraftDialogPreferences;
    @Inject
    AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreference;
    @Inject
    ConfirmDeletePreferences confirmDeletePreferences;
    @Inject
    MailModuleTracker trackerHelper;
    @Inject
    DeleteNotUndoableSwipesPreferences notUndoableSwipesPreferences;
    @Inject
    DayAndNightModeHelper dayAndNightModeHelper;

    /**
     * Null until initAndSetQuietTimesPreferences runs; saveSettings skips the write while it is
     * null.
     */
    private QuietTimeManager quietTimeManager;

    private CheckBoxPreference quietTimeEnabled;
    private TimePickerPreference quietTimeStarts;
    private TimePickerPreference quietTimeEnds;
    private Preference doNotDisturb;

    /**
     * Left empty: the XML is loaded in onCreate through addPreferencesFromResource instead, so
     * rootKey is never used.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the init calls below, which read the injected preference
        // stores and attach listeners that use them.
        ComponentProvider.getApplicationComponent().inject(this);

        // The XML must be loaded before any findPreference lookup, otherwise every lookup returns
        // null.
        addPreferencesFromResource(R.xml.global_settings);
        initAndSetQuietTimesPreferences();
        initPrivacyPreferences();
        initMiscellaneousPreferences();
    }

    private void initScreenshotsPreference() {
        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) findPreference(PREFERENCE_SCREENSHOTS_ENABLED);
        if (checkBoxPreference != null) {

            // The checkbox shows the app-wide value held by MailApplication, not whatever was last
            // stored under its key.
            checkBoxPreference.setChecked(MailApplication.isScreenshotsEnabled());

            checkBoxPreference.setOnPreferenceChangeListener((preference, o) -> {
                Timber.d("Screenshots enabled: \"" + String.valueOf(o) + "\"");
                // o is the new value supplied by the checkbox. o.equals(true) holds only for
                // Boolean.TRUE, so any other value disables screenshots. Returning true lets the
                // checkbox keep the change.
                MailApplication.setScreenshotsEnabled(o.equals(true));
                ColoredSnackbar.make(requireView(), R.string.setting_screenshot_info,
                        0).show();
                return true;
            });
        }
    }


    private void initAndSetQuietTimesPreferences() {
        // These four lookups are used without null checks. global_settings must define each key
        // with the type of its cast, or the casts and the calls below throw.
        quietTimeEnabled = (CheckBoxPreference) findPreference(PREFERENCE_QUIET_TIME_ENABLED);
        quietTimeStarts = (TimePickerPreference) findPreference(PREFERENCE_QUIET_TIME_STARTS);
        quietTimeEnds = (TimePickerPreference) findPreference(PREFERENCE_QUIET_TIME_ENDS);
        doNotDisturb = findPreference(PREFERENCE_DO_NOT_DISTURB);
        // The manager is given the activity's default shared preferences plus the application
        // component's preferences. It is created after the lookups and before saveSettings can
        // need it.
        quietTimeManager = new QuietTimeManager(PreferenceManager.getDefaultSharedPreferences(getActivity()), ComponentProvider.getApplicationComponent().getPreferences());
        initDoNotDisturb();

        // The hidden entries still exist, and saveSettings still reads their checked state and
        // times when the fragment pauses.
        quietTimeEnabled.setVisible(false);
        quietTimeStarts.setVisible(false);
        quietTimeEnds.setVisible(false);
    }

    private void initDoNotDisturb() {
        // Returning true marks the click as handled. startActivity throws
        // ActivityNotFoundException if no activity on the device answers the action.
        doNotDisturb.setOnPreferenceClickListener(preference -> {
            startActivity(new Intent(getDoNotDisturbAction()));
            return true;
        });
    }

    private void initPrivacyPreferences() {
        initLockScreenPreference();
        initScreenshotsPreference();
    }

    private void initMiscellaneousPreferences() {
        initShowAttachmentsInMailListPreference();
        initDeletionConfirmPreference();
        initDirectlyDeleteNotUndoableSwipesPreference();
        initDraftDeletionConfirmPreference();
        initThemePreference();
    }

    private void initThemePreference() {
        ListPreference themePreference = (ListPreference) findPreference(PREFERENCE_THEME);
        if (themePreference != null) {
            // newValue is the selected entry value, cast to String. The theme is applied before
            // the choice is tracked, and returning true lets the ListPreference store the value.
            themePreference.setOnPreferenceChangeListener((preference, newValue) -> {
                dayAndNightModeHelper.applyTheme((String) newValue);
                trackSelectedTheme((String) newValue);
                return true;
            });
            // Returning false leaves the default click handling in place, so the selection dialog
            // still opens after the view is tracked.
            themePreference.setOnPreferenceClickListener(preference -> {
                trackerHelper.callAccountIndependentTracker(MailTrackerSections.SETTINGS_THEME_DAY_NIGHT_DIALOG_VIEW);
                return false;
            });
            // The summary text comes from dayAndNightModeHelper, so it follows whatever value the
            // preference currently holds.
            themePreference.setSummaryProvider(dayAndNightModeHelper);
        }
    }

    private void trackSelectedTheme(String themeNumber) {
        // "1" forces day mode, "2" forces night mode, anything else follows the system
        TrackerSection sectionStringId;
        // Example: "2" selects FORCE_NIGHT_SELECTED, while "0" falls to the default branch. A null
        // themeNumber would make the switch throw NullPointerException.
        switch (themeNumber) {
            case "1":
                sectionStringId = MailTrackerSections.SETTINGS_THEME_DAY_NIGHT_FORCE_DAY_SELECTED;
                break;
            case "2":
                sectionStringId = MailTrackerSections.SETTINGS_THEME_DAY_NIGHT_FORCE_NIGHT_SELECTED;
                break;
            default:
                sectionStringId = MailTrackerSections.SETTINGS_THEME_DAY_NIGHT_FOLLOW_SYSTEM_SELECTED;
                break;
        }

        trackerHelper.callAccountIndependentTracker(sectionStringId);
    }

    private void initShowAttachmentsInMailListPreference() {
        CheckBoxPreference checkBoxPreference =
                (CheckBoxPreference) findPreference(PREFERENCE_SHOW_ATTACHMENT_IN_MAIL_LIST);
        if (checkBoxPreference != null) {
            checkBoxPreference.setChecked(attachmentsPreviewMailListPreference.getShowAttachmentsInMailList());
            checkBoxPreference.setOnPreferenceChangeListener((preference, o) -> {
                // The enable or disable event is tracked before the new value is written to the
                // injected store.
                if (o.equals(true)) {
                    trackerHelper.callAccountIndependentTracker(MailTrackerSections.SETTINGS_ATTACHMENT_PREVIEW_ENABLE);
                } else {
                    trackerHelper.callAccountIndependentTracker(MailTrackerSections.SETTINGS_ATTACHMENT_PREVIEW_DISABLE);
                }
                attachmentsPreviewMailListPreference.setShowAttachmentsInMailList(o.equals(true));
                return true;
            });
        }

    }

    private void initDeletionConfirmPreference() {
        CheckBoxPreference checkBoxPreference =
                (CheckBoxPreference) findPreference(PREFERENCE_DELETE_MAIL_CONFIRMATION);

        if (checkBoxPreference != null) {
            // The checkbox starts from the injected store, and each change is written to that
            // store at once rather than in onPause.
            checkBoxPreference.setChecked(confirmDeletePreferences.getShowDeleteConfirmation());
            checkBoxPreference.setOnPreferenceChangeListener((preference, o) -> {
                confirmDeletePreferences.setShowDeleteConfirmation(o.equals(true));
                return true;
            });
        }

    }

    private void initDirectlyDeleteNotUndoableSwipesPreference() {
        CheckBoxPreference checkBoxPreference =
                (CheckBoxPreference) findPreference(PREFERENCE_DIRECTLY_DELETE_SWIPED_MAILS);

        if (checkBoxPreference != null) {
            // Same pattern as above: the checked state is read from notUndoableSwipesPreferences,
            // and every change is written back immediately.
            checkBoxPreference.setChecked(notUndoableSwipesPreferences.getDirectlyDeleteNotUndoableSwipes());
            checkBoxPreference.setOnPreferenceChangeListener((preference, o) -> {
                notUndoableSwipesPreferences.setDirectlyDeleteNotUndoableSwipes(o.equals(true));
                return true;
            });
        }
    }

    private void initDraftDeletionConfirmPreference() {
        CheckBoxPreference checkBoxPreference =
                (CheckBoxPreference) findPreference(PREFERENCE_DELETE_DRAFT_CONFIRMATION);

        if (checkBoxPreference != null) {
            checkBoxPreference.setChecked(deleteDraftDialogPreferences.getShowDeleteDraftDialog());
            checkBoxPreference.setOnPreferenceChangeListener((preference, o) -> {
                deleteDraftDialogPreferences.setShowDeleteDraftDialog(o.equals(true));
                return true;
            });
        }
    }

    private void initLockScreenPreference() {
        Preference lockScreenPreference = findPreference(PREFERENCE_LOCK_SCREEN);
        if (lockScreenPreference != null) {

            // Opens PinSettingsActivity. Returning false means the click is not marked as handled,
            // so default handling may still run.
            lockScreenPreference.setOnPreferenceClickListener((preference) -> {
                startActivity(new Intent(getActivity(), PinSettingsActivity.class));
                return false;
            });

        }
    }

    /**
     * Every pause saves the quiet-time values, including the pauses caused by opening the
     * do-not-disturb or PIN screens from here.
     */
    @Override
    public void onPause() {
        super.onPause();
        saveSettings();
    }

    private void saveSettings() {
        if (quietTimeManager != null) {
            quietTimeManager.setQuietTimeEnabled(quietTimeEnabled.isChecked());
            quietTimeManager.setQuietTimeStarts(quietTimeStarts.getTime());
            quietTimeManager.setQuietTimeEnds(quietTimeEnds.getTime());
            // Called last, after the enabled flag and both times have been handed to the manager.
            quietTimeManager.save();
        }
    }

    /**
     * The action string is passed unchanged to the Intent built in initDoNotDisturb.
     */
    private static String getDoNotDisturbAction() {
        return "android.settings.ZEN_MODE_SETTINGS";
    }
}
