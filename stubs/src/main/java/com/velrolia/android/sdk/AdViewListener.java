// A stand-in for the Velrolia/Adition ad SDK (not served on Maven Central); the tree holds some SDK classes itself
// (WebAdView, SdkBannerAPIImplementation, Timings) and its AditionView.
// What an ad view tells its app about its ad.
package com.velrolia.android.sdk;

public interface AdViewListener {

    void onAdSDKError(AditionErrorCode errorCode, String data);

    void onAdClicked();

    void beforeAdSDKEvent(String event);

    void onAdSDKEvent(String status, String data);

    void onAdLoaded();

    void onAdStartedLoading();

    void onAdFiredEvent(String eventName, String payload);

    void on1PercentVisible();

    void on50PercentVisible();

    void rendered();

    void trackAssetVisibility(String assetId, String visibilityValue);
}
