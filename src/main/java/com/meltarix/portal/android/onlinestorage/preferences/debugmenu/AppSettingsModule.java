/*
 * Builds one debug-drawer panel of developer switches, buttons and a text field that read and
 * change app settings. The constructor pulls the injected fields from the application component.
 * onCreateView inflates the layout and calls bindView, which looks up every widget and attaches
 * listeners that forward each change or click to DeveloperActions. After that, onCreateView sets
 * each widget's starting state from DeveloperPreferences, CurrentTime and AppSettingsPreferences.
 * Reads go through the preference objects, while every write goes through DeveloperActions.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperActions;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig;

import javax.inject.Inject;

import io.palaima.debugdrawer.base.DebugModuleAdapter;

public class AppSettingsModule extends DebugModuleAdapter {

    /**
     * The injected fields are not private because AppSettingsModule_MembersInjector assigns them
     * directly from the same package, and they stay null until the constructor's inject call
     * returns.
     */
    @Inject
    Context context;

    @Inject
    CurrentTime currentTime;

    @Inject
    DeveloperActions developerActions;

    @Inject
    DeveloperPreferences developerPreferences;

    @Inject
    AppSettingsPreferences appSettingsPreferences;

    /**
     * Widget references are null until bindView runs from onCreateView, and they are replaced each
     * time a new view is created.
     */
    private AppCompatCheckBox developmentSettingsCheckbox;
    private AppCompatCheckBox trackingToastCheckbox;
    private AppCompatCheckBox autoBackupHardKillSwitch;
    private AppCompatCheckBox autoBackupSoftKillSwitch;
    private AppCompatCheckBox strictModeSwitch;
    private AppCompatCheckBox leakCanarySwitch;
    private AppCompatCheckBox useDraftForOtherCocosSwitch;
    private AppCompatCheckBox useDraftForPclCocosSwitch;
    private AppCompatCheckBox forceIap;
    private AppCompatCheckBox forceOtt;
    private AppCompatCheckBox suspendCocosConfig;
    EditText cocosBucketEditText;


    /**
     * Injects itself as soon as it is built, so the application component must already be
     * reachable through ComponentProvider before any instance is made, as DebugViewerActivity
     * does.
     */
    public AppSettingsModule() {
        ComponentProvider.getApplicationComponent().inject(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.cloud_debug_module_content, container, false);
        bindView(view);


        // The listeners were attached in bindView, so every setChecked below that changes a box's
        // state also calls the matching DeveloperActions setter with that same value. The setText
        // further down likewise passes the stored bucket to setCocosBucket, and moving bindView
        // after these lines would stop those calls.
        trackingToastCheckbox.setChecked(developerPreferences.getTrackingToasts());
        autoBackupHardKillSwitch.setChecked(developerPreferences.getAutoBackupHardKill());
        autoBackupSoftKillSwitch.setChecked(developerPreferences.getAutoBackupSoftKill());
        developmentSettingsCheckbox.setChecked(developerActions.isDevelopmentModeOn());

        strictModeSwitch.setChecked(developerPreferences.isStrictModeOn());
        leakCanarySwitch.setChecked(developerPreferences.isLeakCanaryOn());

        useDraftForOtherCocosSwitch.setChecked(developerPreferences.getCocosDraft());
        useDraftForPclCocosSwitch.setChecked(developerPreferences.getPclCocosDraft());

        forceIap.setChecked(developerPreferences.getForceIap());
        forceOtt.setChecked(developerPreferences.getForceOtt());

        // Checked only while the current time is strictly before the stored suspend-until millis:
        // with a stored 5000, a reading of 4999 checks the box and 5000 leaves it unchecked.
        suspendCocosConfig.setChecked(currentTime.getMillis() < developerPreferences.getCocosConfigSuspendUntil());

        // String.valueOf turns the stored bucket into text whatever its type, and the watcher then
        // treats this text as an edit.
        cocosBucketEditText.setText(String.valueOf(appSettingsPreferences.getCocosBucket()));

        return view;
    }

    /**
     * Must run before any widget is touched, since it fills every widget field; findViewById
     * returns null for an id missing from the layout, which would make the listener setup below
     * throw.
     */
    private void bindView(View view) {
        developmentSettingsCheckbox =  view.findViewById(R.id.development_settings_enabled);
        trackingToastCheckbox = view.findViewById(R.id.debug_tracking_toast_switch);
        autoBackupHardKillSwitch = view.findViewById(R.id.debug_autobackup_hard_killswitch);
        autoBackupSoftKillSwitch = view.findViewById(R.id.debug_autobackup_soft_killswitch);
        strictModeSwitch = view.findViewById(R.id.debug_strict_mode_switch);
        leakCanarySwitch = view.findViewById(R.id.debug_leakcanary_switch);
        useDraftForOtherCocosSwitch = view.findViewById(R.id.debug_use_cocos_draft);
        useDraftForPclCocosSwitch = view.findViewById(R.id.debug_use_pcl_cocos_draft);
        forceIap = view.findViewById(R.id.debug_force_iap);
        forceOtt = view.findViewById(R.id.debug_force_ott);
        suspendCocosConfig = view.findViewById(R.id.suspend_cocos_config);
        cocosBucketEditText = view.findViewById(R.id.debug_cocos_bucket_setting);

        // Each toggle listener forwards the new checked value straight to DeveloperActions, so
        // both user taps and programmatic setChecked calls reach it.
        developmentSettingsCheckbox.setOnCheckedChangeListener((v, checked) -> developerActions.setDevelopmentMode(checked));

        trackingToastCheckbox.setOnCheckedChangeListener((v, checked) -> developerActions.setTrackingToasts(checked));

        autoBackupHardKillSwitch.setOnCheckedChangeListener((v, checked) -> developerActions.setAutoBackupHardKillSwitch(checked));
        autoBackupSoftKillSwitch.setOnCheckedChangeListener((v, checked) -> developerActions.setAutoBackupSoftKillSwitch(checked));

        strictModeSwitch.setOnCheckedChangeListener((v, checked) -> developerActions.setStrictMode(checked));

        // The LeakCanary box can only be toggled by hand on debug builds. The listener also ANDs
        // with isDebug, so on a non-debug build even a programmatic check passes false: checked
        // true and isDebug false gives setLeakCanaryEnabled(false).
        leakCanarySwitch.setEnabled(HostBuildConfig.isDebug());
        leakCanarySwitch.setOnCheckedChangeListener((v, checked) -> developerActions.setLeakCanaryEnabled(checked && HostBuildConfig.isDebug()));

        useDraftForOtherCocosSwitch.setOnCheckedChangeListener((v, checked) -> developerActions.setDraftOtherCocos(checked));
        useDraftForPclCocosSwitch.setOnCheckedChangeListener((v, checked) -> developerActions.setDraftPclCocos(checked));

        forceIap.setOnCheckedChangeListener((v, checked) -> developerActions.setForceIap(checked));
        forceOtt.setOnCheckedChangeListener((v, checked) -> developerActions.setForceOtt(checked));

        // Passes the checked state through unchanged, so unchecking calls
        // suspendCocosConfigFor24hours with false.
        suspendCocosConfig.setOnCheckedChangeListener((v, checked) -> developerActions.suspendCocosConfigFor24hours(checked));

        cocosBucketEditText.addTextChangedListener(new CocosBucketTextWatcher());

        // The buttons below act on every click, with no confirmation and no state kept here, so
        // repeated taps repeat the action.
        view.findViewById(R.id.debug_upload_queue_retry_job).setOnClickListener(v -> developerActions.retryUploadQueue());

        view.findViewById(R.id.debug_glide_disk_cache_clean_up).setOnClickListener(v ->  developerActions.cleanGlideDiskCache());

        view.findViewById(R.id.spotlight_preferences).setOnClickListener(v ->  developerActions.resetSpotlight());
        view.findViewById(R.id.debug_autobackup_reset_attention_message_preferences).setOnClickListener(v -> developerActions.resetAttentionMessages());
        view.findViewById(R.id.debug_autobackup_reset_autobackup_advertising_preferences).setOnClickListener(v -> developerActions.resetAutoBackupAdvertising());


        view.findViewById(R.id.debug_trigger_pcl_download).setOnClickListener(v -> developerActions.downloadPcl());

        view.findViewById(R.id.debug_trigger_cocos_download).setOnClickListener(v -> developerActions.downloadCocosConfig());

        view.findViewById(R.id.trigger_auto_backup_advertisement_notification).setOnClickListener(v -> developerActions.triggerAutoBackupNotification());

        view.findViewById(R.id.trigger_new_backup_folder_notification).setOnClickListener(v -> developerActions.triggerNewFolderNotification());

        view.findViewById(R.id.trigger_application_performance_monitoring_logs_upload).setOnClickListener(v -> developerActions.uploadApm());

        // The crash and restart buttons are wired the same way; what happens to the app afterwards
        // is up to DeveloperActions, not this panel.
        view.findViewById(R.id.debug_make_crash).setOnClickListener(v -> developerActions.makeCrash());

        view.findViewById(R.id.debug_make_handled_crash).setOnClickListener(v -> developerActions.makeHandledCrash());

        view.findViewById(R.id.debug_restart_app).setOnClickListener(v -> developerActions.restartApp());

        view.findViewById(R.id.debug_clear_access_token).setOnClickListener(v -> developerActions.clearAccessTokens());
        view.findViewById(R.id.debug_clear_refresh_token).setOnClickListener(v -> developerActions.clearRefreshToken());

        view.findViewById(R.id.debug_trigger_faq_download).setOnClickListener(v -> developerActions.downloadFaq());

        view.findViewById(R.id.debug_autoupload_resuming_job).setOnClickListener(v -> developerActions.resumeAutoUpload());

        view.findViewById(R.id.debug_show_share_notification).setOnClickListener(v -> developerActions.triggerWritableShareTestNotification());

        view.findViewById(R.id.debug_show_quota_notification).setOnClickListener(v -> developerActions.showQuotaNotification());

        view.findViewById(R.id.debug_enqueue_pcl).setOnClickListener(v -> developerActions.enqueuePCL());
        view.findViewById(R.id.debug_enqueue_iapId).setOnClickListener(v -> developerActions.enqueueIapUserId());
        view.findViewById(R.id.debug_enqueue_big_pcl).setOnClickListener(v -> developerActions.enqueueBigPCL());


    }


    /**
     * Inner, non-static class so it can reach the enclosing module's developerActions; only
     * afterTextChanged does any work.
     */
    class CocosBucketTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Sends the whole field text after every change, so typing 12 calls setCocosBucket with 1
         * and then with 12. Clearing the field sends the emptied text, with no parsing or
         * validation here.
         */
        @Override
        public void afterTextChanged(Editable s) {
            developerActions.setCocosBucket(s.toString());
        }
    }
}
