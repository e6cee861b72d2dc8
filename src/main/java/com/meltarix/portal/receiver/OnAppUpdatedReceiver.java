/*
 * Responds to the package-replaced broadcast by running a fixed series of upgrade steps. onReceive
 * injects dependencies on first use, starts push setup on a new thread, and runs the other steps
 * one after another on the receiving thread. PGP key reimport also moves its work to a thread of
 * its own. Several steps keep a flag in their own SharedPreferences file so they run once per
 * install, while the config refresh, future-date repair, worker enqueues and Play Store
 * notification run on every update. The version history object built at the start supplies the
 * previous version code, which is tracked last.
 */
package com.meltarix.portal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.meltarix.android.pgp.db.PGPProviderClient;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.android.mail.account.data.Account2;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.helper.versionhistory.AppVersionHistory;
import com.meltarix.portal.helper.versionhistory.PrefsAppVersionHistoryFactory;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker;

import java.io.File;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

/**
 * Runs one-time migrations and restarts push after the app package has been replaced.
 */
public class OnAppUpdatedReceiver extends BroadcastReceiver {

    /**
     * Markers stored under KEY. A stored value below the marker means the step is still pending,
     * so raising a marker later makes that step run once more.
     */
    private static final int IS_ENCRYPTED_CALCULATED_WRONG = 1;
    private static final int RESET_MAIL_BODIES = 1;

    /**
     * Each one-time step keeps its flag in a separate preferences file named by one of these
     * constants, so resetting one file affects only that step.
     */
    private static final String PREF_PGP_DB_CORRUPTED = "com.meltarix.android.pgp.db.corrupted";
    private static final String PREF_RESET_MAIL_BODIES = "com.meltarix.android.reset_mail_bodies";
    private static final String PREF_FIX_FALLBACK_POLL_TIME_FOR_PUSH = "com.meltarix.android.fix_fallback_poll_time";
    private static final String PREF_RESET_BOARDING_WIZARD = "com.meltarix.android.reset_on_boarding_wizard";
    private static final String PREF_RESET_FOLDERS_ETAG = "com.meltarix.android.reset_folders_etag";
    private static final String KEY = "patch_applied";
    private static final String FIXED_POLL_FALLBACK_TIMES = "fix_poll_fallback_time";
            /**
             * Keys inside those files. The code checks only whether a key is present, never its
             * boolean value, and RESET_DONE_6_7 is only ever removed.
             */
            private static final String RESET_DONE_6_7 = "reset_done_6.7";
    private static final String RESET_DONE_6_14 = "reset_done_6.14";
    private static final String RESET_DONE_6_16 = "reset_done_6.16";

    /**
     * Besides being injected, this field serves as the sign in onReceive that injection has
     * already happened.
     */
    @Inject MailProviderClient mailProviderClient;
    @Inject Context context;
    @Inject Preferences preferences;
    @Inject Tracker tracker;
    @Inject PushManager pushManager;
    @Inject OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfig;
    @Inject PlayStoreAvailabilityHelper playStoreAvailabilityHelper;
    @Inject ConfigUpdater configUpdater;
    @Inject OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer;
    @Inject SecurityPushSubscriber securityPushSubscriber;
    @Inject AccountCapabilities accountCapabilities;

    /**
     * Replaced on every onReceive. trackAppUpdate uses it to turn a version code into a name.
     */
    protected ApplicationHelper applicationHelper;

    @Override
    public void onReceive(Context context, Intent intent) {

        // A null mailProviderClient is taken to mean none of the @Inject fields are set yet, so
        // the whole component injection runs once for this instance.
        if(mailProviderClient == null) {
            ComponentProvider.getApplicationComponent().inject(this);
        }
        applicationHelper = new ApplicationHelper();

        // For any other action the method stops after injection and does nothing more.
        if(Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            Timber.d("App updated, restarting push and migrate to ui db, if necessary");

            // Runs at the same time as the steps below, which also read accounts through
            // preferences. Its progress is never awaited.
            new Thread(this::restartPusher).start();

            // Built before any step runs, but previousVersion() is read only at the end, when
            // trackAppUpdate is called.
            AppVersionHistory appVersionHistory = new PrefsAppVersionHistoryFactory().appVersionHistoryInfo(context);

            reimportPgpKeys();

            cleanMailBodies();

            updateConfig();

            cleanUpGCMPushArtifacts();

            fixLastNotifiedDate();

            // Called unconditionally on every update, with no once-only flag.
            playStoreAvailabilityHelper.showPlayStoreRequiredNotification();

            resetFoldersEtag();

            resetSmartInboxOnboardinWizard();

            updateSmartInboxPermissions();

            setDefaultPollInterval();

            scheduleOutboxSyncToTriggerMigration();

            trackAppUpdate(appVersionHistory.previousVersion());
        }

    }

    private void trackAppUpdate(int previousVersionCode) {
        // A previous code of 0 skips tracking, and so does a code for which no name can be
        // produced. For a name N and code 700, the tracked value is "N-700".
        if (previousVersionCode == 0) return;
        String previousVersionName = applicationHelper.generateVersionName(previousVersionCode);
        if (previousVersionName == null) return;
        tracker.callAccountIndependentTracker(
                TrackerSection.APPVERSION_CHANGED,
            previousVersionName + "-" + previousVersionCode);
    }

    private void updateSmartInboxPermissions() {
        // Enqueues one reload worker per account. With no accounts, nothing is enqueued.
        Account[] mailAccounts = preferences.getAccounts();
        for (Account mailAccount : mailAccounts) {
            new SmartInboxPermissionsReloadWorker.Enqueuer(context.getApplicationContext())
                    .enqueue(mailAccount.getId());
        }
    }

    /**
     * Protected, so a subclass can override it. The flag is written after the loop whatever
     * happened inside it, so devices without Play services never get their intervals changed on a
     * later update either.
     */
    protected void setDefaultPollInterval() {
        Timber.v("setDefaultPollInterval()");
        SharedPreferences prefs = context.getSharedPreferences(PREF_FIX_FALLBACK_POLL_TIME_FOR_PUSH, Context.MODE_PRIVATE);
        boolean fixed = prefs.contains(FIXED_POLL_FALLBACK_TIMES);
        if (!fixed) {
            Account[] accounts = preferences.getAccounts();
            for (Account account : accounts) {
                // Only devices with Google Play services get the longer poll interval
                if (playStoreAvailabilityHelper.isGooglePlayServiceAvailable()) {
                    Timber.v("Set poll interval to 3 hours for account %s", account);
                    // 3 * 60 is 180 minutes.
                    account.setAutomaticCheckIntervalMinutes(3 * 60);
                    account.save(preferences, false);
                }
            }
            // apply() persists the flag asynchronously, and the flag is written even when no
            // account was changed.
            prefs.edit().putBoolean(FIXED_POLL_FALLBACK_TIMES, true).apply();
        }
    }

    private void resetSmartInboxOnboardinWizard() {
        Timber.v("resetSmartInboxOnboardinWizard()");
        SharedPreferences prefs = context.getSharedPreferences(PREF_RESET_BOARDING_WIZARD, Context.MODE_PRIVATE);
        // Runs resetShownCount() once, and only while RESET_DONE_6_14 is absent from the file.
        boolean done = prefs.contains(RESET_DONE_6_14);
        if (!done) {
            Timber.v("resetSmartInboxOnboardinWizard() - onboardingWizardConfig.resetShownCount()");
            onboardingWizardConfig.resetShownCount();
            prefs.edit().putBoolean(RESET_DONE_6_14, true).apply();
        }
    }

    private void resetFoldersEtag() {
        SharedPreferences prefs = context.getSharedPreferences(PREF_RESET_FOLDERS_ETAG, Context.MODE_PRIVATE);
        boolean done = prefs.contains(RESET_DONE_6_16);
        if (!done) {
            Account[] accounts = preferences.getAccounts();
            for (Account account : accounts) {
                // Both the single-folder and the all-folders etags are cleared for every account,
                // so folder data is fetched again.
                account.setFolderEtag(null);
                account.setFoldersEtag(null);
                account.save(preferences, false);
            }
            // Removes the older 6.7 key and sets the 6.16 key in a single edit.
            prefs.edit().remove(RESET_DONE_6_7).putBoolean(RESET_DONE_6_16, true).apply();
        }
    }

    private void fixLastNotifiedDate() {
        for(Account account : preferences.getAccounts()) {
            long lastNotifiedInternalDate = account.getLastNotifiedInternalDate();
            // Only dates later than the current wall-clock time are reset to 0, and each reset is
            // tracked with the wrong value. This step runs on every update.
            if(lastNotifiedInternalDate > System.currentTimeMillis()) {
                tracker.callTracker(
                    account.getId(),
                    MailTrackerSections.FIX_LAST_NOTIFIED_DATE_FROM_FUTURE,
                    "wrongdate=" + lastNotifiedInternalDate);
                account.setLastNotifiedInternalDate(0);
                account.save(preferences, true);
            }
        }
    }

    private void cleanUpGCMPushArtifacts() {
        // The path is the shared_prefs folder next to the files directory. The delete result is
        // only logged; a file that failed to delete still exists and is tried again on the next
        // update.
        String gcmSharedPrefsPath = context.getFilesDir().getParent() + "/shared_prefs/GCMSharedPrefs.xml";
        File file = new File(gcmSharedPrefsPath);
        if (file.exists()) {
            Timber.d("Clean up old GCM push prefs; pref file deleted - %s", file.delete());
        }
    }

    protected void updateConfig() {
        Timber.d("Force an update of our config.");
        // Runs on every update, without a once-only flag.
        configUpdater.updateConfig(true);
    }

    private void cleanMailBodies() {
        SharedPreferences prefs = context.getSharedPreferences(PREF_RESET_MAIL_BODIES, Context.MODE_PRIVATE);
        // The marker defaults to 0 when absent, which is below RESET_MAIL_BODIES (1), so the
        // deletion runs once.
        int alreadyApplied = prefs.getInt(KEY, 0);
        File files = context.getFilesDir();
        if(alreadyApplied < RESET_MAIL_BODIES) {
            Timber.v("cleanMailBodies");
            try {
                FileUtils.deleteDirectory(new File(files, "room_mail_bodies"));
                // The marker is written only after deleteDirectory returns. If it throws, the
                // exception is logged and the deletion is tried again on the next update.
                prefs.edit().putInt(KEY, RESET_MAIL_BODIES).apply();
            } catch (Exception error) {
                Timber.v(error, "exception is ignored on purpose");
            }
        }
    }

    private void restartPusher() {
        Timber.v("restartPusher");

        Account [] accounts = preferences.getAccounts();
        if (accounts.length > 0) {
            for (Account account : accounts) {
                if(account.isUsingPush()) {
                    Timber.v("restartPusher for account %s", account.getName());
                    pushManager.setupPushing(account, true);
                    // The security push subscription is made only for accounts that use push and
                    // report the capability. The account id passed is the one Account2 derives
                    // from the account.
                    if(accountCapabilities.isSecurityVerificationAvailable(account.getId())){
                        securityPushSubscriber.subscribeForSecurityPushes(new Account2(account).getAccountId());
                    }
                }
            }
        }
    }

    private void reimportPgpKeys() {
        SharedPreferences prefs = context.getSharedPreferences(PREF_PGP_DB_CORRUPTED, Context.MODE_PRIVATE);
        // onReceive returns without waiting for this thread. The marker is written only after
        // reimportKeys returns, so an interrupted reimport runs again on the next update.
        if(prefs.getInt(KEY, 0) < IS_ENCRYPTED_CALCULATED_WRONG) {
            new Thread(() -> {
                PGPProviderClient.reimportKeys(context);
                prefs.edit().putInt(KEY, IS_ENCRYPTED_CALCULATED_WRONG).apply();
            }).start();
        }
    }

    private void scheduleOutboxSyncToTriggerMigration() {
        Timber.v("migrateMailDbOutbox");
        final Account[] accounts = preferences.getAccounts();
        for (final Account account : accounts) {
            // Enqueues one outbox sync per account, on every update.
            outboxSyncWorkerEnqueuer.enqueue(account.getId());
        }
    }
}
