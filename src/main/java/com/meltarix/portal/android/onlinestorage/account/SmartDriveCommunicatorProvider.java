/*
 * Builds a SmartDriveCommunicator for one account on first request and hands the same instance
 * back afterwards. The constructor only stores the configuration, HTTP client, context and account
 * data. getSmartDriveCommunicator combines them with a LinearBackoff built from the
 * traffic-control limits. If creation fails, the error is reported, the account is removed through
 * the host's account events and the exception is passed on to the caller.
 */
package com.meltarix.portal.android.onlinestorage.account;

import android.accounts.Account;
import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.ModuleAccountEvents;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.LinearBackoff;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;

import okhttp3.OkHttpClient;

public class SmartDriveCommunicatorProvider {
    /**
     * Null until the first successful build; it is read and written only inside the synchronized
     * getter.
     */
    private SmartDriveCommunicator smartDriveCommunicator;
    private final TrafficControlConfig trafficControlConfig;
    private final ModuleAccountEvents moduleAccountEvents;
    private final Context context;
    private final AccountId accountId;
    private final HostAccount hostAccount;
    private final OkHttpClient okHttpClient;

    SmartDriveCommunicatorProvider(
            TrafficControlConfig trafficControlConfig,
            ModuleAccountEvents moduleAccountEvents,
            OkHttpClient okHttpClient,
            Context context,
            AccountId accountId,
            HostAccount hostAccount) {

        this.trafficControlConfig = trafficControlConfig;
        this.moduleAccountEvents = moduleAccountEvents;
        this.context = context;
        this.accountId = accountId;
        this.hostAccount = hostAccount;
        this.okHttpClient = okHttpClient;
    }

    /**
     * Synchronized so that concurrent first calls build a single communicator rather than several.
     */
    public synchronized SmartDriveCommunicator getSmartDriveCommunicator() {
        if (smartDriveCommunicator == null) {
            LinearBackoff backoff = new LinearBackoff(
                    trafficControlConfig.getMaximumSoftBackoffTime(),
                    trafficControlConfig.getMaximumHardBackoffTime()
            );

            // Records the runtime class of the context as a breadcrumb before construction, so a
            // crash report from this attempt carries it.
            CrashInfo.addBreadcrumb(new GenericBreadcrumb(String.format("Context of: %s", context.getClass()), "context"));
            try {
                Account account = hostAccount.getAndroidAccount();
                smartDriveCommunicator = new SmartDriveCommunicator(
                        context,
                        accountId,
                        account,
                        hostAccount.getMobileContextEndpoint(),
                        backoff,
                        okHttpClient);
            } catch (Exception ex) {
                CrashInfo.submitHandledCrash(ex);
                // Deletes the account by its id value before rethrowing. The field stays null
                // after a failure, so a later call attempts construction again.
                moduleAccountEvents.deleteAccount(accountId.getValue());
                throw ex;
            }
        }
        return smartDriveCommunicator;
    }
}
