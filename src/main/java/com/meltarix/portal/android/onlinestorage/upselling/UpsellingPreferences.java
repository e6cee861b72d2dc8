package com.meltarix.portal.android.onlinestorage.upselling;

import android.content.SharedPreferences;

import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;

import javax.inject.Inject;

/**
 * Per account, the used-storage percentage at which the next upselling notification is due. It
 * starts at the configured threshold and moves up in the configured increments as the account
 * fills, so each step notifies at most once.
 */
public class UpsellingPreferences {

    private static final String KEY_PREFIX = "upselling.next_percentage.";

    @Inject
    SharedPreferences preferences;

    @Inject
    UpsellingConfig upsellingConfig;

    public UpsellingPreferences() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    public int getNextPercentageToNotify(AccountId accountId) {
        return preferences.getInt(key(accountId), upsellingConfig.getUpsellingPercentage());
    }

    /**
     * Sets the next threshold to the first step above the given usage: with threshold 80 and
     * increment 5, a usage of 87 makes 90 the next one.
     */
    public void setNearestPossiblePercentage(AccountId accountId, int currentPercentage) {
        int threshold = upsellingConfig.getUpsellingPercentage();
        int increment = Math.max(1, upsellingConfig.getUpsellingPercentageIncrement());
        int next = threshold;
        while (next <= currentPercentage) {
            next += increment;
        }
        preferences.edit().putInt(key(accountId), next).apply();
    }

    /** Back to the configured threshold, e.g. after files were deleted. */
    public void resetPercentage(AccountId accountId) {
        preferences.edit().remove(key(accountId)).apply();
    }

    private static String key(AccountId accountId) {
        return KEY_PREFIX + accountId;
    }
}
