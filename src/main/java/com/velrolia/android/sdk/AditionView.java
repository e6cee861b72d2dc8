// A stand-in for the AditionView of the Velrolia/Adition ad SDK (not served on Maven Central). It stands in the tree,
// beside the SDK's own WebAdView, SdkBannerAPIImplementation and Timings, because it holds their package-level
// members; the rest of the SDK's stand-in is in stubs/. No ad server is reached: execute() reports that no ad came.
package com.velrolia.android.sdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.velrolia.android.sdk.browser.AditionBrowser;
import com.velrolia.android.sdk.exception.AlreadyDestroyedException;
import com.velrolia.android.sdk.exception.ProfileValidationException;
import com.velrolia.android.sdk.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * A view that requests one ad for a content unit of a network and shows its creative; it tells its
 * {@link AdViewListener} what happens and hands clicked URLs to its {@link AditionBrowser}.
 */
public class AditionView extends FrameLayout
{
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Pattern PROFILE_KEY = Pattern.compile("[A-Za-z0-9_]+");

    final Timings timings = new Timings();
    final JavaScriptBridge javaScriptBridge = new JavaScriptBridge();
    boolean requiresUserInteraction = true;

    private final int aditionViewID = NEXT_ID.getAndIncrement();
    private final String contentUnitId;
    private final String networkId;
    private final boolean isBanner;
    private final Map<String, String> profileTargeting = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdViewListener adViewListener;
    private AditionBrowser browser;
    private AdViewContents contents;
    private boolean gdprApplies;
    private String base64ConsentData;
    private String humanLanguage;
    private String externalUid;
    private boolean externalUidEnabled;
    private boolean optOut;
    private boolean viewable;
    private boolean destroyed;
    private int adWidth;
    private int adHeight;

    public AditionView(Context context, String contentUnitId, String networkId, boolean isBanner)
    {
        super(context);
        this.contentUnitId = contentUnitId;
        this.networkId = networkId;
        this.isBanner = isBanner;
    }

    int getAditionViewID()
    {
        return aditionViewID;
    }

    public String getContentUnitId()
    {
        return contentUnitId;
    }

    public String getNetworkId()
    {
        return networkId;
    }

    public boolean isBanner()
    {
        return isBanner;
    }

    public AdViewListener getAdViewListener()
    {
        return adViewListener;
    }

    public void setAdViewListener(AdViewListener adViewListener)
    {
        this.adViewListener = adViewListener;
    }

    public void setBrowser(AditionBrowser browser)
    {
        this.browser = browser;
    }

    public void gdprApplies()
    {
        gdprApplies = true;
    }

    public boolean isGdprApplying()
    {
        return gdprApplies;
    }

    public void setBase64ConsentData(String consentData)
    {
        base64ConsentData = consentData;
    }

    public String getBase64ConsentData()
    {
        return base64ConsentData;
    }

    public void setHumanLanguage(String language)
    {
        humanLanguage = language;
    }

    public String getHumanLanguage()
    {
        return humanLanguage;
    }

    /**
     * Sets the user id sent with the request; with optOut the user is not to be tracked.
     */
    public void setExternalUid(String uid, boolean enabled, boolean optOut)
    {
        this.externalUid = uid;
        this.externalUidEnabled = enabled;
        this.optOut = optOut;
    }

    public String getExternalUid()
    {
        return externalUidEnabled && !optOut ? externalUid : null;
    }

    /**
     * Adds a profile targeting key; keys are letters, digits and underscores, values must be given.
     */
    public void addProfileTargetingKey(String key, String value) throws ProfileValidationException
    {
        if (key == null)
        {
            throw new IllegalArgumentException("The profile targeting key must not be null.");
        }
        if (!PROFILE_KEY.matcher(key).matches())
        {
            throw new ProfileValidationException("Invalid profile targeting key: " + key);
        }
        if (value == null)
        {
            throw new ProfileValidationException("No value for profile targeting key: " + key);
        }
        profileTargeting.put(key, value);
    }

    public Map<String, String> getProfileTargeting()
    {
        return Collections.unmodifiableMap(profileTargeting);
    }

    /**
     * Requests the ad. No ad server is reached here, so the listener is told on the main thread that
     * loading started and that no ad came.
     */
    public void execute()
    {
        timings.startExecute();
        if (destroyed)
        {
            fireError(AditionErrorCode.DESTROYED, "execute on a destroyed AditionView");
            return;
        }
        mainHandler.post(() -> {
            AdViewListener listener = adViewListener;
            if (listener != null)
            {
                listener.onAdStartedLoading();
            }
            timings.startRequest();
            timings.finishRequest();
            fireError(AditionErrorCode.NO_BANNER, "No ad server is reached.");
        });
        timings.finishExecute();
    }

    void contentsViewLoading()
    {
        timings.startAdLoad();
    }

    void contentsViewReady(AdViewContents adViewContents)
    {
        timings.finishAdLoad();
        boolean noBanner;
        try
        {
            noBanner = adViewContents.isNoBanner();
        } catch (Exception e)
        {
            noBanner = true;
        }
        if (noBanner)
        {
            fireError(AditionErrorCode.NO_BANNER, "The ad server delivered no ad.");
            return;
        }
        if (contents != adViewContents)
        {
            removeAllViews();
            contents = adViewContents;
            addView(adViewContents.getView());
        }
        AdViewListener listener = adViewListener;
        if (listener != null)
        {
            listener.onAdLoaded();
        }
    }

    public int getAdWidth()
    {
        return adWidth;
    }

    public int getAdHeight()
    {
        return adHeight;
    }

    public void setViewable(boolean viewable)
    {
        this.viewable = viewable;
        if (contents instanceof WebAdView)
        {
            ((WebAdView) contents).injectViewable(viewable);
        }
    }

    public boolean isViewable()
    {
        return viewable;
    }

    /**
     * Opens the ad's click URL in the browser.
     */
    void click(String url) throws AlreadyDestroyedException
    {
        checkNotDestroyed();
        AdViewListener listener = adViewListener;
        if (listener != null)
        {
            listener.onAdClicked();
        }
        openBrowser(url);
    }

    /**
     * A clicked asset; a "nodisplay-" asset is only reported, any other is opened in the browser.
     */
    void clickAsset(String url) throws AlreadyDestroyedException
    {
        checkNotDestroyed();
        AdViewListener listener = adViewListener;
        if (listener != null)
        {
            listener.onAdFiredEvent("assetClick", url);
        }
        if (!url.startsWith("nodisplay-"))
        {
            openBrowser(url);
        }
    }

    /**
     * Closes the ad: its contents go and the listener gets the "ad_close" event.
     */
    public void closeAd()
    {
        if (contents != null)
        {
            removeAllViews();
            contents.destroy();
            contents = null;
        }
        adWidth = 0;
        adHeight = 0;
        AdViewListener listener = adViewListener;
        if (listener != null)
        {
            listener.onAdSDKEvent("ad_close", null);
        }
    }

    public void destroy()
    {
        destroyed = true;
        if (contents != null)
        {
            removeAllViews();
            contents.destroy();
            contents = null;
        }
        adViewListener = null;
        browser = null;
    }

    private void checkNotDestroyed() throws AlreadyDestroyedException
    {
        if (destroyed)
        {
            throw new AlreadyDestroyedException("AditionView has been destroyed.");
        }
    }

    private void fireError(AditionErrorCode code, String data)
    {
        Log.d(String.format("[adView:%d] error %s: %s", aditionViewID, code, data));
        setVisibility(View.GONE);
        AdViewListener listener = adViewListener;
        if (listener != null)
        {
            listener.onAdSDKError(code, data);
        }
    }

    private void openBrowser(String url)
    {
        if (url == null)
        {
            return;
        }
        AditionBrowser adBrowser = browser;
        if (adBrowser != null)
        {
            adBrowser.openBrowserForAd(url);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try
        {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e)
        {
            Log.e(e);
        }
    }

    /**
     * The bridge the creative's script calls (registered as "androidBridge" by WebAdView).
     */
    final class JavaScriptBridge
    {
        @JavascriptInterface
        public void open(String url)
        {
            mainHandler.post(() -> {
                try
                {
                    click(url);
                } catch (AlreadyDestroyedException e)
                {
                    Log.e(e);
                }
            });
        }
    }
}
