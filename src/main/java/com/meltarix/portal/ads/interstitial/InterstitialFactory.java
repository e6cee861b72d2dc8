/*
 * Decides whether an interstitial may be shown for an account and creates the manager that would
 * show it. The constructor asks the application component to inject the three fields, so they are
 * set once construction finishes. isInterstitialAllowed first applies account and configuration
 * guards, then the frequency cap kept by InterstitialController, which is lifted once the
 * configured number of hours has passed since the stored timestamp. This class only reads or
 * resets the count and never increments it or stores a timestamp.
 */
package com.meltarix.portal.ads.interstitial;

import android.content.Context;
import android.text.TextUtils;

import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.interception.InterceptionController;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.tracking.MailTrackerSections;

import de.web.mobile.android.mail.R;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class InterstitialFactory {

    @Inject
    Context context;

    @Inject
    Tracker trackerHelper;

    @Inject
    ConfigHandler configHandler;

    public InterstitialFactory() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /**
     * Returns null when the interstitial id resource is empty, so callers must handle a null
     * manager.
     */
    public DoubleClickInterstitialManager getInterstitial() {
        final String interstitialId = context.getString(R.string.dfp_interstitial_id);
        DoubleClickInterstitialManager interstitialAd = null;
        if(!TextUtils.isEmpty(interstitialId)) {
            interstitialAd = new DoubleClickInterstitialManager();
        }
        return interstitialAd;
    }

    public boolean isInterstitialAllowed(long accountId) {
        boolean isInterstitialPossibleForAccount = false;
        // All four guards must pass: not ad-free, an account id above zero, interstitials enabled
        // in configuration and no valid interceptions; otherwise the result is false and nothing
        // is tracked.
        if (!AdController.Companion.isAdfree() && accountId > 0 &&
                configHandler.isInterstitialEnabled() &&
                !InterceptionController.areThereValidInterceptions()) {
            // Once the cap is hit, showing is allowed again only after the capping period, and the
            // count is reset to 0 at that point so a new cycle begins.
            if (InterstitialController.isInterstitialMaxCountReached()) {
                if (isCappingPeriodOver()) {
                    isInterstitialPossibleForAccount = true;
                    InterstitialController.resetInterstitialShownCount();
                }
            } else {
                isInterstitialPossibleForAccount = true;
            }
            // Tracking fires only when the guards passed but the cap still blocks the
            // interstitial.
            if (!isInterstitialPossibleForAccount) {
                trackerHelper.callTracker(accountId,
                        MailTrackerSections.INTERSTITIAL_CAPPING_REACHED);
            }
        }
        return isInterstitialPossibleForAccount;

    }

    /**
     * Truncates the elapsed time to whole hours: with a period of 24, a last showing 30 hours ago
     * gives 30 >= 24 and returns true, while 23 hours 59 minutes gives 23 and returns false. A
     * never stored timestamp of 0 makes the difference very large, so the period counts as over.
     */
    private boolean isCappingPeriodOver() {
        int frequencyPeriod = configHandler.getInterstitialFrequencyPeriod();
        long currentTime = System.currentTimeMillis();
        long prevInterstitialShownTimestamp = InterstitialController.getInterstitialShownTimestamp();
        long diff = currentTime - prevInterstitialShownTimestamp;
        long diffHours = TimeUnit.MILLISECONDS.toHours(diff);
        return diffHours >= frequencyPeriod;
    }

}
