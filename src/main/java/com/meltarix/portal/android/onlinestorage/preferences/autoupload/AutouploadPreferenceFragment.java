package com.meltarix.portal.android.onlinestorage.preferences.autoupload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.mvp.Presenter;
import com.meltarix.portal.android.onlinestorage.mvp.PresenterId;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The auto upload settings. The preferences are built in code; every change goes through
 * {@link AutouploadPreferencesPresenter}, which writes the settings and pushes the state back.
 */
public class AutouploadPreferenceFragment extends PreferenceFragmentCompat implements AutouploadPreferencesView {

    public static final String TAG = "AutouploadPreferenceFragment";

    static final String ARG_ADVERTISING_ID = "info.layer.pcl.id";
    static final String ARG_ADVERTISING_CAMPAIGN = "info.layer.pcl.campaign";

    private static final String KEY_AUTO_UPLOAD = "cloud_pref_autoupload_enabled";
    private static final String KEY_ACCOUNT = "cloud_pref_autoupload_account";
    private static final String KEY_FOLDERS = "cloud_pref_autoupload_folders";
    private static final String KEY_CELLULAR_PHOTO = "cloud_pref_autoupload_cellular_photo";
    private static final String KEY_CELLULAR_VIDEO = "cloud_pref_autoupload_cellular_video";
    private static final String KEY_CHARGING_ONLY = "cloud_pref_autoupload_charging_only";
    private static final String KEY_ROAMING = "cloud_pref_autoupload_roaming";
    private static final String KEY_FEEDBACK = "cloud_pref_autoupload_feedback";
    private static final String KEY_TIMELINE = "cloud_pref_autoupload_timeline";
    private static final String KEY_SETTINGS_CATEGORY = "cloud_pref_autoupload_settings";

    private static final String STATE_FEEDBACK = "showingFeedbackRequest";
    private static final String STATE_NOTIFICATION_HANDLED = "notificationHandled";

    static final int REQUEST_CODE_READ_PERMISSION = 4711;
    static final int REQUEST_CODE_FOLDER_LIST = 4712;

    private static final PresenterId PRESENTER_ID = new PresenterId(AutouploadPreferenceFragment.class);

    @Inject
    PresenterProvider presenterProvider;

    @Inject
    CloudSnackbar cloudSnackbar;

    @Inject
    OnlineStorageAccountManager onlineStorageAccountManager;

    private AutouploadPreferencesPresenter presenter;

    private SwitchPreferenceCompat autoUploadPreference;
    private Preference accountPreference;
    private Preference foldersPreference;
    private SwitchPreferenceCompat cellularPhotoPreference;
    private SwitchPreferenceCompat cellularVideoPreference;
    private SwitchPreferenceCompat chargingOnlyPreference;
    private SwitchPreferenceCompat roamingPreference;
    private Preference feedbackPreference;
    private PreferenceCategory settingsCategory;

    /** Set while folders are synced, so folder clicks are ignored until the counts are known. */
    private boolean inProgress;

    public static AutouploadPreferenceFragment newInstance(@Nullable String advertisingId,
                                                           @Nullable String advertisingCampaign) {
        AutouploadPreferenceFragment fragment = new AutouploadPreferenceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ADVERTISING_ID, advertisingId);
        args.putString(ARG_ADVERTISING_CAMPAIGN, advertisingCampaign);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ComponentProvider.getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        presenter = presenterProvider.getPresenter(this);
        if (savedInstanceState != null) {
            presenter.setShowingFeedbackRequest(savedInstanceState.getBoolean(STATE_FEEDBACK));
            presenter.setNotificationHandled(savedInstanceState.getBoolean(STATE_NOTIFICATION_HANDLED));
        } else {
            presenter.handleOpeningFromNotification(getArgument(ARG_ADVERTISING_CAMPAIGN));
        }
    }

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        Context context = getPreferenceManager().getContext();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);

        autoUploadPreference = createSwitch(context, KEY_AUTO_UPLOAD, R.string.cloud_autoupload_pref_enable);
        autoUploadPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            presenter.autoUploadPreferenceChanged((Boolean) newValue);
            return true;
        });
        screen.addPreference(autoUploadPreference);

        settingsCategory = new PreferenceCategory(context);
        settingsCategory.setKey(KEY_SETTINGS_CATEGORY);
        settingsCategory.setIconSpaceReserved(false);
        screen.addPreference(settingsCategory);

        accountPreference = new Preference(context);
        accountPreference.setKey(KEY_ACCOUNT);
        accountPreference.setTitle(R.string.cloud_autoupload_pref_account);
        accountPreference.setIconSpaceReserved(false);
        accountPreference.setOnPreferenceClickListener(preference -> presenter.autoBackupAccountPreferenceClicked());
        settingsCategory.addPreference(accountPreference);

        foldersPreference = new Preference(context);
        foldersPreference.setKey(KEY_FOLDERS);
        foldersPreference.setTitle(R.string.cloud_autoupload_pref_folders);
        foldersPreference.setIconSpaceReserved(false);
        foldersPreference.setOnPreferenceClickListener(preference -> {
            if (!inProgress) {
                presenter.backupFolderListPrefClicked();
            }
            return true;
        });
        settingsCategory.addPreference(foldersPreference);

        cellularPhotoPreference = createSwitch(context, KEY_CELLULAR_PHOTO, R.string.cloud_autoupload_pref_cellular_photo);
        cellularPhotoPreference.setOnPreferenceChangeListener(
                (preference, newValue) -> presenter.cellularPhotoUploadPreferenceChanged((Boolean) newValue));
        settingsCategory.addPreference(cellularPhotoPreference);

        cellularVideoPreference = createSwitch(context, KEY_CELLULAR_VIDEO, R.string.cloud_autoupload_pref_cellular_video);
        cellularVideoPreference.setOnPreferenceChangeListener(
                (preference, newValue) -> presenter.cellularVideoUploadPreferenceChanged((Boolean) newValue));
        settingsCategory.addPreference(cellularVideoPreference);

        chargingOnlyPreference = createSwitch(context, KEY_CHARGING_ONLY, R.string.cloud_autoupload_pref_charging_only);
        chargingOnlyPreference.setOnPreferenceChangeListener(
                (preference, newValue) -> presenter.autoBackupWhileChargingOnlyPreferenceChanged((Boolean) newValue));
        settingsCategory.addPreference(chargingOnlyPreference);

        roamingPreference = createSwitch(context, KEY_ROAMING, R.string.cloud_autoupload_pref_roaming);
        roamingPreference.setOnPreferenceChangeListener(
                (preference, newValue) -> presenter.autoBackupWhileRoamingPreferenceChanged((Boolean) newValue));
        settingsCategory.addPreference(roamingPreference);

        Preference timelinePreference = new Preference(context);
        timelinePreference.setKey(KEY_TIMELINE);
        timelinePreference.setTitle(R.string.cloud_autoupload_pref_timeline);
        timelinePreference.setIconSpaceReserved(false);
        timelinePreference.setOnPreferenceClickListener(preference -> presenter.onGoToTimelineClicked());
        settingsCategory.addPreference(timelinePreference);

        feedbackPreference = new Preference(context);
        feedbackPreference.setKey(KEY_FEEDBACK);
        feedbackPreference.setTitle(R.string.cloud_autoupload_pref_feedback);
        feedbackPreference.setIconSpaceReserved(false);
        feedbackPreference.setVisible(false);
        feedbackPreference.setOnPreferenceClickListener(preference -> {
            presenter.onGiveFeedbackClicked(requireActivity());
            return true;
        });
        screen.addPreference(feedbackPreference);

        setPreferenceScreen(screen);
    }

    private static SwitchPreferenceCompat createSwitch(Context context, String key, int title) {
        SwitchPreferenceCompat preference = new SwitchPreferenceCompat(context);
        preference.setKey(key);
        preference.setTitle(title);
        // The values live in the auto upload manager, not in the default shared preferences.
        preference.setPersistent(false);
        preference.setIconSpaceReserved(false);
        return preference;
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        presenter.initAutoUpload();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.trackPageImpression();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_FEEDBACK, presenter.isShowingFeedbackRequest());
        outState.putBoolean(STATE_NOTIFICATION_HANDLED, presenter.isNotificationHandled());
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A configuration change keeps the presenter for the recreated fragment.
        Activity activity = getActivity();
        if (activity != null && !activity.isChangingConfigurations()) {
            presenterProvider.killPresenter(this);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FOLDER_LIST) {
            presenter.onActivityResult();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_READ_PERMISSION) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            presenter.enableAutoBackupAfterGrantingPermission();
        } else {
            presenter.onStoragePermissionDenied();
        }
    }

    @Nullable
    private String getArgument(String key) {
        Bundle args = getArguments();
        return args != null ? args.getString(key) : null;
    }

    // MVPView

    @Override
    public PresenterId getPresenterId() {
        return PRESENTER_ID;
    }

    @Override
    public Presenter<?> createPresenter() {
        return new AutouploadPreferencesPresenter(getArgument(ARG_ADVERTISING_ID),
                getArgument(ARG_ADVERTISING_CAMPAIGN), Locale.getDefault().getLanguage());
    }

    // AutouploadPreferencesView

    @Override
    @SuppressWarnings("deprecation")
    public void showBackupFolderList() {
        startActivityForResult(new Intent(requireContext(), BackupFolderListActivity.class), REQUEST_CODE_FOLDER_LIST);
    }

    @Override
    public void showFeedbackRequest(boolean show) {
        if (feedbackPreference != null) {
            feedbackPreference.setVisible(show);
        }
    }

    @Override
    public void setPreferencesVisibility(boolean visible) {
        if (settingsCategory != null) {
            settingsCategory.setVisible(visible);
        }
    }

    @Override
    public void setAccount(String accountMail, @Nullable String userInformation) {
        if (accountPreference == null) {
            return;
        }
        accountPreference.setTitle(accountMail);
        accountPreference.setSummary(userInformation);
    }

    @Override
    public void setCellularPhotoSwitchState(boolean enabled, boolean checked) {
        setSwitch(cellularPhotoPreference, enabled, checked);
    }

    @Override
    public void setCellularVideoSwitchState(boolean enabled, boolean checked) {
        setSwitch(cellularVideoPreference, enabled, checked);
    }

    @Override
    public void setAutoUploadChecked(boolean checked) {
        if (autoUploadPreference != null) {
            autoUploadPreference.setChecked(checked);
        }
    }

    @Override
    public void setBackupFolderPrefEnabled(boolean enabled) {
        if (foldersPreference != null) {
            foldersPreference.setEnabled(enabled);
        }
    }

    @Override
    public void setUploadWhenChargingOnly(boolean enabled, boolean checked) {
        setSwitch(chargingOnlyPreference, enabled, checked);
    }

    @Override
    public void setUploadWhenRoaming(boolean enabled, boolean checked) {
        setSwitch(roamingPreference, enabled, checked);
    }

    private static void setSwitch(@Nullable SwitchPreferenceCompat preference, boolean enabled, boolean checked) {
        if (preference != null) {
            preference.setEnabled(enabled);
            preference.setChecked(checked);
        }
    }

    @Override
    public void refreshCellularState() {
        // Roaming only matters when uploads over mobile data are allowed at all.
        if (roamingPreference != null) {
            roamingPreference.setEnabled(autoUploadPreference != null && autoUploadPreference.isChecked()
                    && presenter.isUsingCellularBackup());
        }
    }

    @Override
    public void showProgress() {
        inProgress = true;
        if (foldersPreference != null) {
            foldersPreference.setSummary("…");
        }
    }

    @Override
    public void hideProgress() {
        inProgress = false;
    }

    @Override
    public void setupBackUpFoldersSubtext(int totalNumberOfFolders, int numberOfEnabledFolders) {
        if (foldersPreference != null && isAdded()) {
            foldersPreference.setSummary(getString(R.string.cloud_autoupload_pref_folders_summary,
                    numberOfEnabledFolders, totalNumberOfFolders));
        }
    }

    @Override
    public void showAccountSelection() {
        if (!isAdded()) {
            return;
        }
        final List<OnlineStorageAccount> accounts = new ArrayList<>(onlineStorageAccountManager.getListOfAccounts());
        String[] names = new String[accounts.size()];
        for (int i = 0; i < accounts.size(); i++) {
            names[i] = accounts.get(i).getLoginName();
        }
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.cloud_autoupload_select_account)
                .setItems(names, (dialog, which) ->
                        presenter.onAutoUploadAccountSelected(accounts.get(which).getAccountId()))
                .setOnCancelListener(dialog -> presenter.onAccountSelectionCanceled())
                .show();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void requestReadPermission() {
        requestPermissions(AndroidPermissions.readPermissions, REQUEST_CODE_READ_PERMISSION);
    }

    @Override
    public void goToTimeline() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(AutouploadPreferencesActivity.EXTRA_GO_TO_TIMELINE, true));
            activity.finish();
        }
    }
}
