// A stand-in for the Velrolia/Adition ad SDK (not served on Maven Central); the tree holds some SDK classes itself
// (WebAdView, SdkBannerAPIImplementation, Timings) and its AditionView.
// Opens the URL of a clicked ad.
package com.velrolia.android.sdk.browser;

public interface AditionBrowser {

    void openBrowserForAd(String url);
}
