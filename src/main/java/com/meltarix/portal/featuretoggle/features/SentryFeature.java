/*
 * Ties the Sentry crash feature to the crash tracking configuration, with no override and no
 * per-account restriction.
 */
package com.meltarix.portal.featuretoggle.features;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.featuretoggle.Feature;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.trackingcrashes.CrashTrackingType;

/**
 * Sentry crash feature toggle class.
 */
public class SentryFeature implements Feature {

    private final CrashTrackingConfigBlock crashTrackingConfigBlock;

    public SentryFeature(CrashTrackingConfigBlock crashTrackingConfigBlock) {
        this.crashTrackingConfigBlock = crashTrackingConfigBlock;
    }

    @Override
    public boolean isEnabledByOverride() {
        return false; //by default sentry crash not enabled
    }

    @Override
    public boolean isEnabledByConfig() {
        // Enum identity comparison: true only when the configured crash tracking type is SENTRY,
        // false for every other type.
        return crashTrackingConfigBlock.getCrashTrackingType() == CrashTrackingType.SENTRY;
    }

    @Override
    public boolean isAvailableForAccount(Account account) {
        // The account is ignored, so the result is true even for a null account.
        return true;
    }
}
