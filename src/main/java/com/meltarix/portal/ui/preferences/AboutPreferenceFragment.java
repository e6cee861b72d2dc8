/*
 * Builds the About settings screen from an XML preference resource and wires each entry to its
 * behaviour. onCreate loads the preferences, injects dependencies, creates the view model and then
 * runs a series of init methods in a fixed order, because those methods read the shared
 * preferences, the crash-tracking store and the view model. Some entries open legal pages in a web
 * view or privacy pages in DataPrivacyActivity, and the licences entry opens a licences dialog.
 * Checkbox entries write their state to storage. Tapping the version entry repeatedly reveals the
 * debug settings and stores that choice. Once the view exists, results from the view model's
 * account-permission LiveData either open a browser or show an error snackbar.
 */
package com.meltarix.portal.ui.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.snackbar.Snackbar;
import com.meltarix.portal.account.ottjump.OttJumpResult;
import com.meltarix.portal.android.lib.brand.BrandHelper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.preferences.viewmodel.AboutPreferencesViewModel;
import com.meltarix.portal.ui.preferences.viewmodel.AboutPreferencesViewModelFactory;
import com.meltarix.portal.webview.BlockedJsWebViewActivity;

import de.psdev.licensesdialog.LicenseResolver;
import de.psdev.licensesdialog.LicensesDialogFragment;
import de.psdev.licensesdialog.licenses.BSD2ClauseLicense;
import de.psdev.licensesdialog.licenses.License;
import de.web.mobile.android.mail.R;

import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Lists the keys of preferences in R.xml.about_preferences, keys of shared-preference values, the
 * fragment-argument key and the number of version taps needed to reveal debug settings.
 */
public class AboutPreferenceFragment extends PreferenceFragmentCompat {

    public static final String PREF_KEY_FEEDBACK_SETTINGS = "feedback_settings";
    private static final String APP_VERSION_PREFERENCE = "app_version";
    private static final String LICENCES_PREFERENCE = "licences_preference";
    private static final String DEBUG_SETTINGS_PREF = "debug_settings";
    private static final String DEBUG_SETTINGS_VISIBLE = "debug_settings_visible";
    private static final String DEBUG_SETTINGS_LINK_PREF = "debug_settings_link";
    private static final String DEBUG_CATEGORY = "debug_settings";
    private static final String FEEDBACK_INCLUDE_SETTINGS_PREF = "feedback_include_settings";
    private static final String PREFERENCE_USE_CRASHTRACKING = "preference_use_crashtracking";
    private static final String PREFERENCE_PRIVACY_LEGAL = "legal_preferences_privacy";
    private static final String PREFERENCE_PRIVACY_LEGAL_CCPA = "legal_preferences_privacy_ccpa";
    private static final String PREFERENCE_PRIVACY_SETTINGS_LEGAL = "legal_preferences_privacy_settings";
    private static final String PREFERENCE_LEGAL_CANCEL_CONTRACT = "legal_preferences_cancel_contract";
    private static final String PREFERENCE_YOUTH_PROTECTION = "legal_preferences_youth_protection";
    private static final String ARGUMENT_OPENED_FROM_NEWS_TAB = "opened-from-news-tab";
    private static final int DEBUG_SETTINGS_CLICK_THRESHOLD = 10;
    public static final String PREFERENCES = "GeneralPreferencePreferences";

    /**
     * Points to the private "GeneralPreferencePreferences" store, which holds the debug-visibility
     * flag and the feedback checkbox state.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Set by initDebugPreferences and shown later by handleVersionLabelClick, so
     * initDebugPreferences must run first.
     */
    private PreferenceCategory debugSettings;
    private Preference debugSettingsLink;
    /**
     * This count is kept only in memory, so it starts from zero each time the fragment is created.
     */
    private int numberOfVersionClicks;
    private CrashTrackingOptOutPreferences crashTrackingOptOutPreferences;

    @Inject
    Tracker tracker;

    @Inject
    AboutPreferencesViewModelFactory viewModelFactory;

    private AboutPreferencesViewModel viewModel;

    /**
     * When isCalledFromNewsTab is true, onCreate hides the debug, feedback and crash-tracking
     * entries.
     */
    public static AboutPreferenceFragment newInstance(boolean isCalledFromNewsTab) {
        AboutPreferenceFragment fragment = new AboutPreferenceFragment();

        Bundle args = new Bundle();
        args.putBoolean(ARGUMENT_OPENED_FROM_NEWS_TAB, isCalledFromNewsTab);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading preferences here, before any findPreference call, lets every init method below
        // find its entry. onCreatePreferences stays empty for this reason.
        addPreferencesFromResource(R.xml.about_preferences);
        // Injection must come before the next line, which uses the injected viewModelFactory.
        ComponentProvider.getApplicationComponent().inject(this);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(AboutPreferencesViewModel.class);

        // Both stores are created before the init calls because initDebugPreferences,
        // initFeedbackPreferencesPreference and initCrashTrackingPreference read them.
        sharedPreferences = getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        crashTrackingOptOutPreferences = new CrashTrackingOptOutPreferences(getContext().getApplicationContext());
        initDebugPreferences();
        initLicencesPreference();
        initVersionInfoPreference();
        initFeedbackPreferencesPreference();
        initCrashTrackingPreference();
        initPrivacyPreferences();
        initCancelContractPreference();
        initYouthProtectionPreference();

        // A missing arguments bundle or a missing flag counts as not opened from the news tab, so
        // every entry stays as the init methods left it.
        if (getArguments() != null && getArguments().getBoolean(ARGUMENT_OPENED_FROM_NEWS_TAB, false)) {

            findPreference(DEBUG_SETTINGS_PREF).setVisible(false);
            findPreference(DEBUG_SETTINGS_PREF).setVisible(false);
            findPreference(FEEDBACK_INCLUDE_SETTINGS_PREF).setVisible(false);
            findPreference(PREFERENCE_USE_CRASHTRACKING).setVisible(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // handleAccountOttJumpResult can rely on requireView().
        viewModel.getAccountPermissionOttJumpResultLiveData().observe(getViewLifecycleOwner(), this::handleAccountOttJumpResult);
    }

    /**
     * An empty cancel_contract_url string hides the entry, and any other value shows it and opens
     * that URL in BlockedJsWebViewActivity. requireNonNull throws right away if the XML has no
     * entry with this key.
     */
    private void initCancelContractPreference() {
        final Preference cancelContractPreference = findPreference(PREFERENCE_LEGAL_CANCEL_CONTRACT);
        Objects.requireNonNull(cancelContractPreference);
        final String cancelContractUrl = getString(R.string.cancel_contract_url);
        if (!cancelContractUrl.isEmpty()) {
            cancelContractPreference.setVisible(true);
            cancelContractPreference.setOnPreferenceClickListener(preference -> {
                startActivity(BlockedJsWebViewActivity.getIntent(requireContext(), cancelContractUrl));
                return true;
            });
        } else {
            cancelContractPreference.setVisible(false);
        }
    }

    /**
     * Follows the same rule as the cancel-contract entry, using youth_protection_url: an empty
     * string hides the entry and any other value opens it.
     */
    private void initYouthProtectionPreference() {
        final Preference youthPreference = findPreference(PREFERENCE_YOUTH_PROTECTION);
        Objects.requireNonNull(youthPreference);
        final String youthProtectionUrl = getString(R.string.youth_protection_url);
        if (!youthProtectionUrl.isEmpty()) {
            youthPreference.setVisible(true);
            youthPreference.setOnPreferenceClickListener(preference -> {
                startActivity(BlockedJsWebViewActivity.getIntent(requireContext(), youthProtectionUrl));
                return true;
            });
        } else {
            youthPreference.setVisible(false);
        }
    }

    /**
     * The checkbox starts from the opt-out store, not from its own saved value. Returning true
     * from the listener accepts the toggle after the new value has been written back to the store.
     */
    private void initCrashTrackingPreference() {
        CheckBoxPreference crashTrackingPreference = (CheckBoxPreference) findPreference(PREFERENCE_USE_CRASHTRACKING);
        crashTrackingPreference.setChecked(crashTrackingOptOutPreferences.isCrashTrackingAllowed());
        crashTrackingPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            crashTrackingOptOutPreferences.setCrashTrackingAllowed((Boolean) newValue);
            return true;
        });
    }

    /**
     * Shows or hides the debug category and its link together, from one stored flag that defaults
     * to false (hidden).
     */
    private void initDebugPreferences() {
        boolean debugSettingsVisible = sharedPreferences.getBoolean(DEBUG_SETTINGS_VISIBLE, false);

        debugSettings = (PreferenceCategory) findPreference(DEBUG_SETTINGS_PREF);
        debugSettings.setVisible(debugSettingsVisible);
        debugSettingsLink = findPreference(DEBUG_SETTINGS_LINK_PREF);
        debugSettingsLink.setVisible(debugSettingsVisible);
    }

    private void initLicencesPreference() {
        final Preference licencesPreference = findPreference(LICENCES_PREFERENCE);
        licencesPreference.setOnPreferenceClickListener(preference -> {
            buildLicenseDialogFragment().show(getParentFragmentManager(), null);
            return true;
        });
    }

    /**
     * If no value has been saved, the checkbox starts checked (default true). Each toggle is
     * written with apply(), which does not block the UI thread.
     */
    private void initFeedbackPreferencesPreference() {
        CheckBoxPreference feedBackPreferences = (CheckBoxPreference) findPreference(FEEDBACK_INCLUDE_SETTINGS_PREF);
        feedBackPreferences.setChecked(sharedPreferences.getBoolean(PREF_KEY_FEEDBACK_SETTINGS, true));
        feedBackPreferences.setOnPreferenceChangeListener((preference, newValue) -> {
            boolean checked = (Boolean) newValue;
            sharedPreferences.edit().putBoolean(PREF_KEY_FEEDBACK_SETTINGS, checked).apply();
            return true;
        });
    }

    /**
     * Builds a summary of the form "<brand> <versionName> (<versionCode>)", with "(GCM)" added
     * directly after it when the device is registered for cloud messaging. For example, version
     * 7.1 with code 42 on a registered device gives "<brand> 7.1 (42)(GCM)".
     */
    private void initVersionInfoPreference() {
        Preference versionPreference = findPreference(APP_VERSION_PREFERENCE);
        String brand = getBrandForVersionSummary();
        try {
            PackageInfo packageInfo = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0);
            String appVersion = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            String version = brand + " " + appVersion + " (" + versionCode + ")";
            RESTPushRegistrar pushRegistrar = new RESTPushRegistrar();
            if (pushRegistrar.isRegisteredForCloudMessaging()) {
                version += "(GCM)";
            }

            // brand is reused to hold the full summary, so if the package lookup fails the summary
            // falls back to the brand name alone. That name may be empty.
            brand = version;

        } catch (PackageManager.NameNotFoundException e) {
            Timber.d(e, "Exception while getting version info");
        }
        versionPreference.setSummary(brand);
        versionPreference.setOnPreferenceClickListener(preference -> {
            handleVersionLabelClick();
            return true;
        });

    }

    /**
     * The check runs before the increment, so the reveal happens on the eleventh tap. Taps 1 to 10
     * only raise the count to 10, and tap 11 sees 10, resets the count, reveals the debug settings
     * and then raises the count to 1. The stored flag keeps them visible on later visits.
     */
    private void handleVersionLabelClick() {
        if (numberOfVersionClicks >= DEBUG_SETTINGS_CLICK_THRESHOLD) {
            numberOfVersionClicks = 0;
            debugSettings.setVisible(true);
            debugSettingsLink.setVisible(true);
            sharedPreferences.edit().putBoolean(DEBUG_SETTINGS_VISIBLE, true).apply();
        }
        numberOfVersionClicks++;
    }

    /**
     * Maps the brand detected from the package name to one of four fixed display names. Any other
     * value gives an empty string.
     */
    @SuppressLint("SwitchIntDef")
    private String getBrandForVersionSummary() {
        String brandVersion = "";
        switch (BrandHelper.detectBrand(getActivity().getPackageName())) {
            case 0:
                brandVersion = "GMX Mail";
                break;
            case 1:
                brandVersion = "WEB.DE Mail";
                break;
            case 2:
                brandVersion = "mail.com Mail";
                break;
            case 3:
                brandVersion = "1und1 Mail";
                break;
            default:
        }
        return brandVersion;
    }

    private void initPrivacyPreferences() {
        Preference privacyPreference = findPreference(PREFERENCE_PRIVACY_LEGAL);
        Preference privacySettingsPreference = findPreference(PREFERENCE_PRIVACY_SETTINGS_LEGAL);
        // The privacy-settings entry is hidden for accounts where isEueAccount() is true. Its
        // click listener is still attached below.
        if (viewModel.isEueAccount()) {
            privacySettingsPreference.setVisible(false);
        }
        privacySettingsPreference.setOnPreferenceClickListener(preference -> {
            ((AboutActivity) requireActivity()).tryOpenPrivacyPermissionPlayout(viewModel.getAccount());
            return true;
        });

        privacyPreference.setOnPreferenceClickListener(preference -> {

            startActivity(DataPrivacyActivity.newIntent(requireActivity(),
                    R.string.privacy_pref_title, viewModel.getPrivacyUrl()));
            return true;
        });

        // The CCPA entry is shown and wired only when the view model asks for it. Otherwise it
        // keeps whatever visibility the XML gives it.
        if (viewModel.shouldShowCcpaLink()) {
            Preference privacyPreferenceCcpa = findPreference(PREFERENCE_PRIVACY_LEGAL_CCPA);
            privacyPreferenceCcpa.setVisible(true);
            privacyPreferenceCcpa.setOnPreferenceClickListener(preference -> {
                tracker.callAccountIndependentTracker(MailTrackerSections.SETTINGS_ABOUT_CCPA_CLICK);
                startActivity(DataPrivacyActivity.newIntent(requireActivity(),
                        R.string.ccpa_privacy_pref_title, viewModel.getCcpaPrivacyUrl()));
                return true;
            });
        }
    }

    @Override
    public void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
        // not needed
    }

    /**
     * Registers the two custom licences right before building, so that entries in R.raw.libs which
     * name them can be resolved by the dialog. This runs again on every click of the licences
     * entry.
     */
    private LicensesDialogFragment buildLicenseDialogFragment() {
        LicenseResolver.registerLicense(new BSD2ClauseExcept3rdPartyLicense());
        LicenseResolver.registerLicense(new CommonDevelopmentAndDistributionLicense());
        return new LicensesDialogFragment.Builder(requireActivity())
                .setNotices(R.raw.libs)
                .build();
    }

    /**
     * A Success result opens its URL with ACTION_VIEW only if some activity can handle it, and
     * otherwise shows a no-browser snackbar. Any other result shows the account-permission error
     * snackbar.
     */
    private void handleAccountOttJumpResult(OttJumpResult ottJumpResult) {
        if (ottJumpResult instanceof OttJumpResult.Success) {
            String url = ((OttJumpResult.Success) ottJumpResult).getUrl();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                ColoredSnackbar.make(requireView(), R.string.error_no_browser, Snackbar.LENGTH_LONG).show();
            }
        } else {
            ColoredSnackbar.make(requireView(), R.string.account_settings_account_permission_error,
                    Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Keeps the BSD 2-clause base, but reads its summary and full text from this app's raw
     * resources and gives its own name and URL.
     */
    private static class BSD2ClauseExcept3rdPartyLicense extends BSD2ClauseLicense {

        @Override
        public String readSummaryTextFromResources(@NonNull Context context) {
            return getContent(context, R.raw.license_bsd2_except_third_party_summary);
        }

        @Override
        public String readFullTextFromResources(@NonNull Context context) {
            return getContent(context, R.raw.license_bsd2_except_third_party);
        }

        @NonNull
        @Override
        public String getName() {
            return "BSD, part MIT and Apache 2.0";
        }

        @NonNull
        @Override
        public String getUrl() {
            return "https://github.com/bumptech/glide/blob/master/LICENSE";
        }
    }

    /**
     * Extends License directly, so it also supplies getVersion along with the name, URL and texts
     * read from raw resources.
     */
    private static class CommonDevelopmentAndDistributionLicense extends License {

        @Override
        public String readSummaryTextFromResources(@NonNull Context context) {
            return getContent(context, R.raw.license_ccdl_summary);
        }

        @Override
        public String readFullTextFromResources(@NonNull Context context) {
            return getContent(context, R.raw.license_ccdl);
        }

        @NonNull
        @Override
        public String getName() {
            return "Common Development and Distribution License (CDDL) Version 1.0";
        }

        @NonNull
        @Override
        public String getUrl() {
            return "http://opensource.org/licenses/CDDL-1.0";
        }

        @NonNull
        @Override
        public String getVersion() {
            return "1.0";
        }
    }

}
