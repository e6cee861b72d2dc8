/*
 * Connects a custom native ad's callbacks to its two views: clicks and asset display are forwarded
 * to the AditionView or the CustomNativeAdView, and loading events are recorded on the
 * AditionView's shared Timings. Either view may be null, so every method checks first and either
 * does nothing or reports a CUSTOM_NATIVE error through the listener. startLoading stamps the load
 * start, and isReadyToDisplay or error stamps the load end. Because Timings keeps only the first
 * value, whichever of those two runs first decides the recorded end time.
 */
package com.velrolia.android.sdk;

import android.webkit.URLUtil;

import com.velrolia.android.sdk.api.SdkBannerAPI;
import com.velrolia.android.sdk.exception.AlreadyDestroyedException;

public class SdkBannerAPIImplementation implements SdkBannerAPI
{
    /**
     * Both references come straight from the constructor and may be null, which is why no method
     * uses them without a check.
     */
    private CustomNativeAdView customNativeAdView;
    private AditionView aditionView;

    public SdkBannerAPIImplementation(CustomNativeAdView customNativeAdView, AditionView aditionView)
    {
        this.customNativeAdView = customNativeAdView;
        this.aditionView = aditionView;
    }

    @Override
    public void click()
    {
        if (aditionView != null && customNativeAdView != null)
        {
            try
            {
                // The URL comes from the native view, but the click is handled by aditionView. A
                // destroyed view only prints the stack trace, so the caller never sees a failure.
                aditionView.click(customNativeAdView.getClickUrl());
            } catch (AlreadyDestroyedException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void clickAsset(String imageURL)
    {
        // Without both views the click is dropped. An error can only be reported when aditionView
        // itself exists and has a listener.
        if (aditionView == null || customNativeAdView == null)
        {
            if (aditionView != null && aditionView.getAdViewListener() != null)
                aditionView.getAdViewListener().onAdSDKError(AditionErrorCode.CUSTOM_NATIVE, "View is null on clicking event");
            return;
        }

        try
        {
            // Asset clicks go to the native view, while clickString below goes to
            // aditionView.clickAsset.
            customNativeAdView.click(imageURL);
        } catch (AlreadyDestroyedException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void clickString(String url)
    {
        if (aditionView == null || customNativeAdView == null)
        {
            if (aditionView != null && aditionView.getAdViewListener() != null)
                aditionView.getAdViewListener().onAdSDKError(AditionErrorCode.CUSTOM_NATIVE, "View is null on clicking event");
            return;
        }

        if (url.startsWith("nodisplay-") || URLUtil.isValidUrl(url))
        {
            try
            {
                aditionView.clickAsset(url);
            } catch (AlreadyDestroyedException e)
            {
                e.printStackTrace();
            }
        } else
        {
            if (aditionView.getAdViewListener() != null)
                aditionView.getAdViewListener().onAdSDKError(AditionErrorCode.CUSTOM_NATIVE, "Text is not an url on clicking event");
        }
    }

    @Override
    public void showingAsset(String imageURL)
    {
        if (aditionView != null && customNativeAdView != null)
        {
            customNativeAdView.showingAsset(imageURL);
        }
    }

    @Override
    public void error(String errorCode, String message)
    {
        // fireAdSDKError checks aditionView itself before using it. finishAdLoad is also called a
        // second time, which has no effect once the timestamp is set.
        fireAdSDKError(AditionErrorCode.CUSTOM_NATIVE, message);

        if (aditionView != null)
        {
            aditionView.timings.finishAdLoad();
        }
    }

    @Override
    public void startLoading()
    {
        if (aditionView != null)
        {
            // Only the first call is timed, so calling startLoading again does not move the start.
            aditionView.timings.startAdLoad();
        }
    }

    @Override
    public void isReadyToDisplay()
    {
        if (aditionView != null)
        {
            // If error() already ran, this leaves the earlier finish time unchanged.
            aditionView.timings.finishAdLoad();
        }

        // The load is marked complete even when aditionView is null, as long as customNativeAdView
        // is not null.
        if (customNativeAdView != null)
            customNativeAdView.loadingIsComplete();
    }

    /**
     * Notifies the AdViewListener, if we got an Error on Loading ad.
     */
    private void fireAdSDKError(AditionErrorCode code, String s)
    {
        if (aditionView == null)
            return;
        AdViewListener listener = aditionView.getAdViewListener();

        // The end of the load is stamped before the listener check, so a failed load gets an end
        // time even when nobody listens.
        aditionView.timings.finishAdLoad();
        if (listener != null)
        {
            listener.onAdSDKError(code, s);
        }
    }
}
