/*
 * Runs per-account background refreshes: identities are synced on every run, while a larger batch
 * (PGP state, user data, quota, smart inbox permissions, consents, local PCL cleanup) runs only
 * when a per-account gate in a private SharedPreferences file allows it. The constructor first
 * gets its fields injected, then picks the accounts, so the preferences field is filled before it
 * is read. doCommand walks that fixed list in order. For each account it calls fetchIdentities,
 * then checks shouldRequestUserData, and on success runs the batch and finishes with setNextCheck,
 * which pushes the gate one day ahead and clears the first-run flag.
 */
package com.meltarix.portal.commands;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.mail.compose.identities.Identity;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.helper.PGPRemoteStatusUpdater;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.manager.MobsiManager;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.pcl.PclLocalDisplayFilterManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.worker.TracoUpdateWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class DoAdditionalServiceCommand implements CompletableCommand {

    private static final String SHARED_PREFERENCES_NAME = "DoAdditionalService";
    /**
     * Prefix for the per-account "next allowed batch" time in epoch milliseconds;
     * getTimestampKeyForPreferences appends the account UUID.
     */
    private static final String NEXT_TIME_STAMP_ADDITIONAL_SERVICE_CALLS = "nextTimeStampAdditionalServiceCalls_";
    /**
     * Prefix for the per-account first-run flag; a missing key reads as true, so a new account
     * always gets the batch once.
     */
    private static final String FIRST_RUN_KEY = "isFirstRun_";

    @Inject
    Context context;
    @Inject
    Preferences preferences;
    @Inject
    PclLocalDisplayFilterManager pclLocalDisplayFilterManager;
    @Inject
    SmartInboxPermissionNetworkHandler smartInboxPermissionNetworkHandler;
    @Inject
    SmartInboxPermissionStore smartInboxPermissionStore;
    @Inject
    MailQuotaRepo mailQuotaRepo;
    @Inject
    PGPRemoteStatusUpdater pgpRemoteStatusUpdater;
    @Inject
    IdentityRepo identityRepo;
    @Inject
    AccountCapabilities accountCapabilities;
    @Inject
    OneInboxRampUpManager oneInboxRampUpManager;

    /**
     * Filled once in the constructor and never changed, so accounts added after construction are
     * not processed by this instance.
     */
    private final List<Account> accounts = new ArrayList<>();

    public DoAdditionalServiceCommand(final Account account) {
        ComponentProvider.getApplicationComponent().inject(this);
        // A null account means "all accounts": the list becomes whatever Preferences reports as
        // available at construction time.
        if (account != null) {
            accounts.add(account);
        } else {
            accounts.addAll(preferences.getAvailableAccounts());
        }
    }

    @Override
    public void doCommand() throws CommandException {
        // One file holds the keys of every account; the UUID suffix keeps each account's values
        // apart.
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        for (Account account : accounts) {
            Timber.d("started fetching Identities etc. for %s", account.getEmail());
            // Outside the gate, so identities are synced on every run, not just once a day.
            fetchIdentities(account);
            if (shouldRequestUserData(prefs, account.getUuid())) {
                checkPGPActivationState(account);
                fetchUserData(account);
                fetchMailAccountQuota(account);
                checkSmartInboxPermissions(account);
                fetchUserConsents(account);
                // Not tied to the account, so it runs once for every account that passes the gate
                // in this run.
                pclLocalDisplayFilterManager.cleanUpLocallyFilteredMailPcls();
                // Last on purpose: if an earlier step throws, the gate is not advanced, the
                // exception leaves doCommand, and any remaining accounts are skipped.
                setNextCheck(prefs, account.getUuid());
            }
        }
    }

    /**
     * Only enqueues background work when the capability check passes; the update itself runs
     * later, outside this command.
     */
    void fetchUserConsents(final Account account) {
        if (accountCapabilities.isTracoAvailable(account.getId())) {
            new TracoUpdateWorker.Enqueuer(context).enqueue(account.getId());
        }
    }

    /**
     * A RuntimeException from either call is logged at verbose level and swallowed, so the batch
     * and setNextCheck still run. If the reload throws, the OneInbox flag is left unchanged.
     */
    private void checkSmartInboxPermissions(final Account account) {
        try {
            smartInboxPermissionStore.reloadPermissionsBlocking(account.getUuid());
            account.setOneInboxActive(oneInboxRampUpManager.isOneInboxAvailableByCocos(account.getUuid()));
        } catch (RuntimeException e) {
            Timber.v(e, "Failed to reload permission");
        }
    }

    void fetchIdentities(final Account account) {
        if (account.hasServerSideIdentities()) {
            // Falls back to the login name when the account has no email, so the fallback identity
            // always gets some address value.
            final String emailOrLoginName = account.getEmail() != null ? account.getEmail() : account.getLoginName();
            Identity identity = Identity.localFallbackIdentity(
                    account.getId(),
                    account.getName(),
                    emailOrLoginName,
                    account.getSignature()
            );
            // The local fallback identity is passed in along with the account id; both calls block
            // the calling thread.
            identityRepo.syncIdentitiesBlocking(account.getId(), identity);
            identityRepo.updateIdentitiesSignatureBlocking(account.getId(), account.getSignature());
        }
    }

    void checkPGPActivationState(final Account account) {
        // No catch here, so anything thrown ends doCommand before setNextCheck.
        pgpRemoteStatusUpdater.checkIfPGPEnabled(account);
    }

    void fetchUserData(final Account account) {
        if (account.hasRemoteUserData()) {
            executeFetchUserData(account);
        }
    }

    void fetchMailAccountQuota(final Account account) {
        mailQuotaRepo.refresh(account);
    }

    /**
     * Catches every Exception, so a user data failure is logged at error level and the batch
     * continues.
     */
    void executeFetchUserData(final Account account) {
        try {
            new MobsiManager(account).updateDemographicData(account);
        } catch (Exception e) { // NOPMD
            Timber.e(e, "Error while fetching user data");
        }
    }

    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    private void setNextCheck(SharedPreferences prefs, String accountUuid) {
        SharedPreferences.Editor e = prefs.edit();
        // One day is 86,400,000 ms; a batch finishing at T gives a next allowed time of T +
        // 86,400,000.
        long nextCheck = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1);
        e.putLong(getTimestampKeyForPreferences(accountUuid), nextCheck);
        e.putBoolean(getFirstRunKeyForPreferences(accountUuid), false);
        // apply() updates the in-memory values at once and writes to disk asynchronously, so a
        // following check in the same process sees the new gate.
        e.apply();
    }

    /**
     * Example: with no stored keys, the timestamp reads 0 and firstRun reads true, so the batch
     * runs. After setNextCheck at T, a call at T + 1 h sees now < T + 86,400,000 and firstRun
     * false, so it is skipped.
     */
    private boolean shouldRequestUserData(SharedPreferences prefs, String accountUuid) {
        long nextTimestamp = prefs.getLong(getTimestampKeyForPreferences(accountUuid), 0);
        boolean firstRun = prefs.getBoolean(getFirstRunKeyForPreferences(accountUuid), true);
        return System.currentTimeMillis() > nextTimestamp || firstRun;
    }

    private String getTimestampKeyForPreferences(String accountUuid) {
        // Example: UUID "abc" gives "nextTimeStampAdditionalServiceCalls_abc".
        return NEXT_TIME_STAMP_ADDITIONAL_SERVICE_CALLS + accountUuid;
    }

    private String getFirstRunKeyForPreferences(String accountUuid) {
        return FIRST_RUN_KEY + accountUuid;
    }
}
