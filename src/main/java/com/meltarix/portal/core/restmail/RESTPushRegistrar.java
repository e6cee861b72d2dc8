/*
 * Records push registration state for each account and starts cloud push registration on the
 * device. Each account gets a flag and an expiry time in one private SharedPreferences file, keyed
 * by the account UUID plus a suffix. RESTPusher reads these through isRegisteredForPush and writes
 * them back through setRegisteredForPush after each server call. registerCloudMessaging works from
 * the stored push token on a background thread. The context and availability helper are set by the
 * component inside the constructor, so every method relies on construction having finished.
 */
package com.meltarix.portal.core.restmail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.mail.contracts.AccountCleaningData;
import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.push.RestartPushWorker;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class RESTPushRegistrar implements AccountDataHolder {

    public static final String PUSHREGISTRATION_PREFS = "RESTPushRegistrarPrefs";

    /**
     * Keys are the account UUID followed by one of these suffixes, which lets cleanAccountData
     * find both entries for an account by UUID prefix.
     */
    private static final String PROPERTY_SUFFIX_REGISTERED_FOR_PUSH = "_PROPERTY_SUFFIX_REGISTERED_FOR_PUSH";
    private static final String PROPERTY_SUFFIX_EXPIRATION_TIME = "_PROPERTY_SUFFIX_EXPIRATION_TIME";
    /**
     * Seven days, or 604,800,000 ms: a registration written at time T reads as valid until T plus
     * this value.
     */
    public static final long PUSH_REGISTRATION_LIFESPAN = TimeUnit.DAYS.toMillis(7);

    PlayStoreAvailabilityHelper playStoreAvailabilityHelper;

    private FirebasePushPreferences firebasePushPreferences = new FirebasePushPreferences();

    Context context;

    public RESTPushRegistrar() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    public boolean isCloudMessagingSupportedByDevice() {
        return playStoreAvailabilityHelper.isGooglePlayServiceAvailable();
    }

    @SuppressLint("CheckResult")
    public void registerCloudMessaging(final boolean forceAllProvidersToReRegister) {
        if (isCloudMessagingSupportedByDevice()) {

            // Runs on the io scheduler and returns at once, and errors are only logged, so callers
            // never learn the outcome. An empty token skips both the worker and the module
            // registration.
            Completable.fromAction(() -> {
                String cloudToken = new FirebasePushPreferences().getPushToken();
                if (!StringUtils.isEmpty(cloudToken)) {
                    new RestartPushWorker.Enqueuer(context).enqueue(forceAllProvidersToReRegister);

                    Timber.d("Start registering push for modules");
                    ComponentProvider.getApplicationComponent().getMailApplication().getModulesManager()
                            .registerAllModulesForPush(cloudToken);

                }
            }).subscribeOn(Schedulers.io()).subscribe(() -> { }, Timber::e);
        }
    }

    public boolean isRegisteredForCloudMessaging() {
        return !TextUtils.isEmpty(firebasePushPreferences.getPushToken());
    }

    public String getFirebaseMessagingURN() {
        return "urn:fcm:" + firebasePushPreferences.getPushToken();
    }

    /**
     * The expiry is rewritten even when registered is false, and apply() saves asynchronously.
     */
    public void setRegisteredForPush(Account account, boolean registered) {
        long expirationTime = System.currentTimeMillis() + PUSH_REGISTRATION_LIFESPAN;
        Timber.d("Setting push registered until: %s", formatDate(expirationTime));
        SharedPreferences.Editor editor = getPushRegistrarPrefs().edit();
        editor.putBoolean(account.getUuid() + PROPERTY_SUFFIX_REGISTERED_FOR_PUSH, registered);
        editor.putLong(account.getUuid() + PROPERTY_SUFFIX_EXPIRATION_TIME, expirationTime);
        editor.apply();
    }

    private static CharSequence formatDate(final long expirationTime) {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(new Date(expirationTime));
    }

    /**
     * A true flag counts only while the expiry is at or after now, and a missing expiry reads as
     * -1, so it counts as expired. A flag set at T is false at T plus 8 days, which makes
     * RESTPusher register again.
     */
    public boolean isRegisteredForPush(Account account) {
        SharedPreferences prefs = getPushRegistrarPrefs();
        boolean registeredForPush = prefs.getBoolean(account.getUuid() + PROPERTY_SUFFIX_REGISTERED_FOR_PUSH, false);
        if (registeredForPush) {
            long expirationTime = prefs.getLong(account.getUuid() + PROPERTY_SUFFIX_EXPIRATION_TIME, -1L);
            return expirationTime >= System.currentTimeMillis();
        }
        return registeredForPush;
    }

    /**
     * Removes the flags and expiries of all accounts in one call.
     */
    public void clearAllPushRegistrationStates() {
        getPushRegistrarPrefs().edit().clear().apply();
    }

    private SharedPreferences getPushRegistrarPrefs() {
        return context.getSharedPreferences(PUSHREGISTRATION_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Uses the passed context, not the injected one, and batches the removal of every key that
     * starts with the account UUID into one apply().
     */
    @Override
    public void cleanAccountData(Context context, AccountCleaningData data) {
        SharedPreferences preferences = context.getSharedPreferences(PUSHREGISTRATION_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Map<String, ?> allPrefs = preferences.getAll();
        for (Map.Entry<String, ?> entryPreferences : allPrefs.entrySet()) {
            if (entryPreferences.getKey().startsWith(data.getAccountUuid())) {
                editor.remove(entryPreferences.getKey());
            }
        }
        editor.apply();
    }
}
