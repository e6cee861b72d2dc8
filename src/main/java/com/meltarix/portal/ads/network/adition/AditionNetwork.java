/*
 * Wraps an AditionView ad view as a Network. displayAd fills in profile targeting, identity and
 * consent from an AdTargeting, attaches a listener and this object as the in-ad browser, then
 * calls execute. Ad clicks come back through openBrowserForAd, which either closes the ad when the
 * URL holds the close marker or launches an external VIEW intent. hideAd plays the configured
 * out-animation with this object as its listener; when there is no animation it calls
 * onAnimationEnd directly, which hides, closes and un-marks the view. The brand found at
 * construction picks which storage app's install state is sent as targeting.
 */
package com.meltarix.portal.ads.network.adition;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.velrolia.android.sdk.AditionView;
import com.velrolia.android.sdk.browser.AditionBrowser;
import com.velrolia.android.sdk.exception.ProfileValidationException;
import com.velrolia.android.sdk.util.Log;
import com.meltarix.portal.ads.AdConfiguration;
import com.meltarix.portal.ads.AdTargeting;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.Network;
import com.meltarix.portal.ads.TcfLogic;
import com.meltarix.portal.android.lib.brand.BrandHelper;
import com.meltarix.portal.android.lib.util.DeviceUtils;
import com.meltarix.portal.injection.ComponentProvider;

import de.web.mobile.android.mail.R;

import java.util.Map;

import timber.log.Timber;

public class AditionNetwork implements Network,
        AditionBrowser, Animation.AnimationListener {

    /**
     * Fragment that, when found anywhere in a click URL, makes openBrowserForAd close the ad
     * instead of opening a browser.
     */
    private final static String CLICKURL_HTTPS_CLOSE = "clickurl=https:close";
    private final AditionTargetingProvider aditionTargetingProvider;
    private final String placementId;
    private final AditionView aditionView;

    protected final int brand;
    /**
     * Set by setDebugMode. displayAd only raises the SDK log level to debug when this is true;
     * nothing in this class lowers it again.
     */
    private boolean debugMode;

    public AditionNetwork(@NonNull Activity activity, @NonNull String networkId, @NonNull String contentUnitId,
            @NonNull AditionTargetingProvider aditionTargetingProvider) {
        // Builds the AditionView with contentUnitId before networkId, the reverse of this
        // constructor's parameter order, and passes the flag true.
        this(
                activity,
                networkId,
                contentUnitId,
                aditionTargetingProvider,
                new AditionView(activity, contentUnitId, networkId, true)
        );
    }

    @VisibleForTesting
    AditionNetwork(@NonNull Activity activity, @NonNull String networkId, @NonNull String contentUnitId,
            @NonNull AditionTargetingProvider aditionTargetingProvider, @NonNull AditionView aditionView)  {
        Timber.d("contentUnitId: " + contentUnitId + " networkID: " + networkId);
        // Runs the application component's injection on this instance before any final field is
        // assigned.
        ComponentProvider.getApplicationComponent().inject(this);

        // The content unit id is kept as the placement id that getPlacementId returns.
        this.placementId = contentUnitId;
        this.brand = initBrand(activity);
        this.aditionTargetingProvider = aditionTargetingProvider;
        this.aditionView = aditionView;
    }

    @VisibleForTesting
    @NonNull
    AditionView getAditionView() {
        return aditionView;
    }

    /**
     * Returns the brand detected from the application, or the fixed value 4 when detection yields
     * -1. The result later selects the storage app that setupCloudTargeting checks.
     */
    @VisibleForTesting
    int initBrand(@NonNull Activity activity) {
        int brand = BrandHelper.detectBrand(activity.getApplication());
        if (brand == -1) {
            // fall back to the default brand when none was detected
            brand = 4;
        }

        return brand;
    }

    /**
     * getPackageInfo with flags 0 only serves as a probe. A normal return means installed.
     * NameNotFoundException means not installed and is logged at debug level. Any other exception
     * propagates.
     */
    private boolean isAppInstalled(String packageName) {
        boolean appInstalled;

        try {
            aditionView.getContext().getPackageManager().getPackageInfo(packageName, 0);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
            Timber.d(e, "Package not found");
        }
        return appInstalled;
    }

    /**
     * Order: provider map entries, then identity and consent, then the storage key, the google_ac
     * key and the language. Every key goes through addProfileTargeting, so a rejected key is
     * logged and skipped without stopping the rest.
     */
    private void setupTargeting(@NonNull AdTargeting adTargeting) {
        Map<String, String> keyValues = aditionTargetingProvider.provideAditionTargetingMap(adTargeting);
        for (Map.Entry<String, String> entry : keyValues.entrySet()) {
            addProfileTargeting(entry.getKey(), entry.getValue());
        }

        String identity = adTargeting.getHashedAccountId();
        // When a TC string is present, the opt-out value is ignored: the identity is always set
        // with optOut 0, gdprApplies is flagged, and the TC string is passed on as base64 consent
        // data. Without one, getOptOut decides how the identity is sent.
        if (adTargeting.hasTcString()) {
            setIdentityParameters(identity, 0);
            aditionView.gdprApplies();
            setConsent(adTargeting.getTcString());
        } else {
            setIdentityParameters(identity, adTargeting.getOptOut());
        }

        setupCloudTargeting();
        setupGoogleAcTargeting(adTargeting);
        aditionView.setHumanLanguage(adTargeting.getCountry());
    }

    private void setupGoogleAcTargeting(@NonNull AdTargeting adTargeting) {
        String acString = adTargeting.getAcString();
        // The AC string is converted by TcfLogic before it is stored under the key google_ac.
        String acStringForAdition = TcfLogic.convertAcStringForAdition(acString);
        addProfileTargeting("google_ac", acStringForAdition);
    }

    private void setupCloudTargeting() {
        boolean isCloudInstalled = isAppInstalled(BrandHelper.getStorageApp(brand));
        // For example, an installed storage app gives storage=true and a missing one gives
        // storage=false.
        addProfileTargeting("storage", String.valueOf(isCloudInstalled));
    }

    private void setConsent(String tcString) {
        aditionView.setBase64ConsentData(tcString);
    }

    /**
     * Only optOut exactly 1 counts as opted out. Any other value, such as 0 or 2, sends the
     * identity with flags true, false. Any exception from the SDK is logged and swallowed, so
     * targeting setup carries on.
     */
    private void setIdentityParameters(String identity, int optOut) {
        try {
            if (optOut == 1) {
                // When user opts out, set no identifier and enable manual opt out
                aditionView.setExternalUid("", false, true);
            } else {
                aditionView.setExternalUid(identity, true, false);
            }
        } catch (Exception e) {
            Timber.e(e, "Error setting external uid (identity parameters)");
        }
    }

    /**
     * Only IllegalArgumentException and ProfileValidationException are caught here. Other runtime
     * exceptions propagate up through setupTargeting to displayAd.
     */
    private void addProfileTargeting(String key, String value) {
        try {
            aditionView.addProfileTargetingKey(key, value);

        } catch (IllegalArgumentException | ProfileValidationException e) {
            Timber.e(e, "Error while adding profile targeting");
        }
    }

    /**
     * If set this network will log more messages.
     * @param debugMode is used to control the Loglevel of the network.
     */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * Targeting, the listener and the browser are all set on the view before execute is called.
     */
    @Override
    public void displayAd(@NonNull final ViewGroup view, @NonNull final AdConfiguration adConfiguration,
            @NonNull AdTargeting adTargeting) {

        if (debugMode) {
            Log.setLogLevel(Log.LEVEL_DEBUG);
        }

        setupTargeting(adTargeting);
        // Each call creates a new AditionNetworkListener bound to this call's container and
        // configuration, replacing the previous listener.
        aditionView.setAdViewListener(new AditionNetworkListener(this, view, adConfiguration));
        aditionView.setBrowser(this);
        aditionView.execute();
    }

    /**
     * If the configuration has an out-animation, it starts with this object as listener, so
     * onAnimationEnd runs when the animation finishes. Otherwise onAnimationEnd(null) runs at
     * once, so the view is hidden either way.
     */
    @Override
    public void hideAd(@NonNull AdConfiguration adConfiguration) {
        if (aditionView != null && adConfiguration.hasAnimationOut()) {
            Timber.i("hideAd");
            Animation animation = adConfiguration.getAnimationOut();
            animation.setAnimationListener(this);
            aditionView.startAnimation(animation);
        } else {
            onAnimationEnd(null);
        }
    }

    /**
     * Only detaches the listener. The view is not closed or hidden here, and an exception from the
     * SDK is logged.
     */
    @Override
    public void destroyAd() {
        if (aditionView != null) {
            try {
                aditionView.setAdViewListener(null);
            } catch (Exception e) {
                Timber.e(e, "Exception on destroyAd");
            }
        }
    }

    /**
     * A null URL is ignored and a URL with the close marker closes the ad. Any other URL opens
     * with ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's
     * context is not an Activity.
     */
    @Override
    public void openBrowserForAd(String url) {
        Timber.i("openBrowserForAd %s", url);
        if (url == null) {
            return;
        } else if (url.contains(CLICKURL_HTTPS_CLOSE)) {
            aditionView.closeAd();
            return;
        }

        Uri uri = Uri.parse(url);
        Timber.i("Open url in browser %s", uri);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = aditionView.getContext();
        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            // catch a ActivityNotFoundException if there is no available application
            Toast.makeText(context.getApplicationContext(),
                    context.getText(R.string.no_browser_error),
                    Toast.LENGTH_LONG).show();
            Timber.w(e, "couldn't open browser");
        }
    }

    /**
     * Ignores its argument, which is why hideAd can pass null. The view is made GONE, closed and
     * marked not viewable, in that order. An exception skips the remaining steps and is logged.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (aditionView != null) {
            try {
                aditionView.setVisibility(View.GONE);
                aditionView.closeAd();
                aditionView.setViewable(false);
            } catch (Exception e) {
                Timber.e(e, "Exception on onAnimationEnd (hideAd) ");
            }
        }
    }

    /**
     * No-op; only the end of the out-animation matters.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Treats the SDK's ad height as dp and converts it to pixels with the view's context.
     */
    @Override
    public int getAdHeight() {
        return DeviceUtils.dpToPx(aditionView.getContext(), aditionView.getAdHeight());
    }

    public String getPlacementId() {
        return placementId;
    }
}
