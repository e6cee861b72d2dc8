/*
 * Builds the about screen from an XML preference resource and wires each entry by its key. Legal
 * entries open their URL in BlockedJsWebViewActivity, the licences entry shows a licence dialog,
 * and the version entry shows app name and version while counting taps toward switching on
 * development mode. The crash-reporting switch and the reporter-ID entry mirror and change the
 * host's CrashReporter. Dependencies are injected in the constructor, so they are present before
 * any lifecycle callback. The only mutable state is the tap counter, which onResume resets.
 */
package com.meltarix.portal.android.onlinestorage.preferences.about;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreference;

import com.google.common.base.Strings;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.activity.BlockedJsWebViewActivity;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast;

import de.psdev.licensesdialog.LicenseResolver;
import de.psdev.licensesdialog.LicensesDialogFragment;

import java.util.Objects;

import javax.inject.Inject;

public class AboutPreferenceFragment extends PreferenceFragmentCompat {

    /**
     * These keys must match the keys in R.xml.cloud_about_screen_preferences; a mismatch makes
     * findPreference return null and the requireNonNull checks throw NullPointerException.
     */
    private static final String APP_VERSION_PREF = "build_version";
    private static final String TERMS_AND_CONDITION_PREF = "legal_preferences_terms";
    private static final String IMPRINT_PREF = "legal_preferences_impressum";
    private static final String YOUTH_PROTECTION_PREF = "legal_preferences_youth_protection";
    private static final String PRIVACY_PREF = "legal_preferences_privacy";
    private static final String LICENCES_PREFERENCE = "licences_preference";
    private static final String CANCEL_CONTRACT_PREF = "legal_preferences_cancel_contract";
    private static final String CRASH_REPORTING_PREF = "track_crashes";
    private static final String CRASH_REPORTING_ID_PREF = "crash_reporting_id";
    private static final String DATA_PRIVACY_PREF_CATEGORY = "data_privacy_preferences";

    @Inject Tracker tracker;

    @Inject DevelopmentConfig developmentConfig;

    @Inject HostApi hostApi;

    /**
     * Counts taps on the version entry; it is reset in onResume, so taps only add up while the
     * screen stays visible.
     */
    private int developerModeCounter;

    public static AboutPreferenceFragment newInstance() {
        return new AboutPreferenceFragment();
    }

    public AboutPreferenceFragment() {
        // Injecting in the constructor sets tracker, developmentConfig and hostApi before
        // onCreatePreferences or onResume can use them.
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Leaving and returning to the screen restarts the tap count toward development mode.
        developerModeCounter = 0;
        tracker.callTracker(TrackerSection.PI_ABOUT);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Must run before the init calls, since each of them looks up preferences that exist only
        // after this resource is inflated.
        addPreferencesFromResource(R.xml.cloud_about_screen_preferences);
        initImprint();
        initTermsAndConditions();
        initCancelContract();
        initYouthProtection();
        initLicencesPreference();
        initAppVersion();
        initPrivacy();
        // initCrashReport runs first because it may remove the switch; initCrashReporterId then
        // sets the ID entry's visibility and is called again whenever the switch changes.
        initCrashReport();
        initCrashReporterId();
    }

    private void initCancelContract() {
        Preference cancelContract = findPreference(CANCEL_CONTRACT_PREF);
        Objects.requireNonNull(cancelContract);
        // An empty URL string hides the entry and registers no click listener, so it can never
        // open a blank page.
        if (!getString(R.string.cloud_cancel_contract_url).isEmpty()) {
            cancelContract.setVisible(true);
            registerWebsiteOpenOnClick(CANCEL_CONTRACT_PREF, R.string.cloud_cancel_contract_url);
        } else {
            cancelContract.setVisible(false);
        }
    }

    private void initYouthProtection() {
        Preference youthProtection = findPreference(YOUTH_PROTECTION_PREF);
        Objects.requireNonNull(youthProtection);
        if (!getString(R.string.cloud_youth_protection_url).isEmpty()) {
            youthProtection.setVisible(true);
            registerWebsiteOpenOnClick(YOUTH_PROTECTION_PREF, R.string.cloud_youth_protection_url);
        } else {
            youthProtection.setVisible(false);
        }
    }

    /**
     * The int holds a string resource id that openWebsite resolves at click time; returning true
     * marks the click as handled.
     */
    private void registerWebsiteOpenOnClick(String key, int title) {
        Preference preference = findPreference(key);
        Objects.requireNonNull(preference);
        preference.setOnPreferenceClickListener(pref -> {
            openWebsite(title);
            return true;
        });
    }

    private void initImprint() {
        registerWebsiteOpenOnClick(IMPRINT_PREF, R.string.cloud_imprint_url);
    }

    private void initTermsAndConditions() {
        registerWebsiteOpenOnClick(TERMS_AND_CONDITION_PREF, R.string.cloud_terms_and_conditions_url);
    }

    private void initLicencesPreference() {
        Preference licencesPreference = findPreference(LICENCES_PREFERENCE);
        Objects.requireNonNull(licencesPreference);
        licencesPreference.setOnPreferenceClickListener(preference -> {
            // The ODbLicense is registered with LicenseResolver on every click, before the dialog
            // is built from the notices in R.raw.cloud_used_libs.
            LicenseResolver.registerLicense(new ODbLicense());

            final LicensesDialogFragment fragment = new LicensesDialogFragment.Builder(requireActivity())
                    .setNotices(R.raw.cloud_used_libs)
                    .build();
            fragment.show(getParentFragmentManager(), null);

            return true;
        });
    }

    private void initAppVersion() {
        Preference buildVersion = findPreference(APP_VERSION_PREF);
        Objects.requireNonNull(buildVersion);
        // The summary reads as the branded app name, a space and the version literal, for example
        // "<app name> 6.55.0".
        buildVersion.setSummary(String.format("%s %s", getContext().getString(R.string.cloud_app_name_branded), "6.55.0"));
        // Repeated taps on the version entry unlock development mode
        buildVersion.setOnPreferenceClickListener(preference -> {
            // The post-increment compares the old value: taps one to eight compare 0 to 7 and
            // fail, and the ninth compares 8 > 7 and succeeds, so nine taps in one visit enable
            // the mode. Once the mode is on, the short-circuit stops the counter from changing.
            if (!developmentConfig.isDevelopmentModeOn() && developerModeCounter++ > 7) {
                developmentConfig.setDevelopmentModeOn(true);
                StyledToast.make(requireActivity(), "Development mode enabled. Please restart app.", Toast.LENGTH_LONG).show();
            }
            return true;
        });
    }

    private void initPrivacy() {
        registerWebsiteOpenOnClick(PRIVACY_PREF, R.string.cloud_privacy_url);
    }

    private void initCrashReport() {
        CrashReporter crashReporter = hostApi.getCrashReporter();
        // When the host does not allow these settings, the switch is removed from the category,
        // not just hidden.
        if (crashReporter.isAllowedToShowCrashReportingSettings()) {
            SwitchPreference crashReportingPreference = findPreference(CRASH_REPORTING_PREF);
            Objects.requireNonNull(crashReportingPreference);
            crashReportingPreference.setChecked(crashReporter.isCrashReportingEnabled());
            // The new value arrives as an Object and is cast to Boolean; returning true lets the
            // switch keep its new state, and the ID entry is refreshed so it shows or hides to
            // match.
            crashReportingPreference.setOnPreferenceChangeListener((preference, isEnabled) -> {
                crashReporter.enableCrashReporting((Boolean) isEnabled);
                initCrashReporterId();
                return true;
            });
        } else {
            // The cast expects a PreferenceCategory under this key; any other preference type
            // there would throw ClassCastException.
            PreferenceGroup privacyCategory = (PreferenceCategory) findPreference(DATA_PRIVACY_PREF_CATEGORY);
            Objects.requireNonNull(privacyCategory);
            Preference toBeRemoved = findPreference(CRASH_REPORTING_PREF);
            Objects.requireNonNull(toBeRemoved);
            privacyCategory.removePreference(toBeRemoved);
        }
    }

    private void initCrashReporterId() {
        CrashReporter crashReporter = hostApi.getCrashReporter();

        PreferenceGroup privacyCategory = (PreferenceCategory) findPreference(DATA_PRIVACY_PREF_CATEGORY);
        Objects.requireNonNull(privacyCategory);
        Preference crashReportingId = privacyCategory.findPreference(CRASH_REPORTING_ID_PREF);
        Objects.requireNonNull(crashReportingId);

        // The ID is shown only if reporting is enabled and its settings may be shown; in every
        // other case the entry is hidden.
        if (crashReporter.isCrashReportingEnabled() && crashReporter.isAllowedToShowCrashReportingSettings()) {
            String id = crashReporter.getCrashReporterUserId();
            // A null or empty ID leaves the summary as it was.
            if (!Strings.isNullOrEmpty(id)) {
                crashReportingId.setSummary(id);
            }

            crashReportingId.setOnPreferenceClickListener(pref -> {
                String selectedText = crashReportingId.getSummary().toString();
                // The confirmation toast appears only when the clipboard service was found and the
                // text was copied.
                if (copyToClipboard(selectedText)) {
                    StyledToast.make(requireActivity(), getResources().getString(R.string.cloud_preferences_copied_to_clipboard), Toast.LENGTH_LONG).show();
                }
                return true;
            });

            crashReportingId.setVisible(true);
        } else {
            crashReportingId.setVisible(false);
        }
    }

    private boolean copyToClipboard(String text) {
        // getSystemService can return null; in that case nothing is copied and false is returned.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the title string of the crash-reporting ID entry; the copied text is
        // the summary passed in.
        ClipData data = ClipData.newPlainText(getResources().getString(R.string.cloud_preferences_crash_reporting_id_title), text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(data);
            return true;
        }
        return false;
    }

    private void openWebsite(int title) {
        // Resolves the string resource to its URL text and starts the web view activity with it.
        startActivity(BlockedJsWebViewActivity.getIntent(requireContext(), getResources().getString(title)));
    }
}
