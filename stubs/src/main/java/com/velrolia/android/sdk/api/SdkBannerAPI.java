// A stand-in for the Velrolia/Adition ad SDK (not served on Maven Central); the tree holds some SDK classes itself
// (WebAdView, SdkBannerAPIImplementation, Timings) and its AditionView.
// What a custom native banner calls on its host.
package com.velrolia.android.sdk.api;

public interface SdkBannerAPI {

    void click();

    void clickAsset(String imageURL);

    void clickString(String url);

    void showingAsset(String imageURL);

    void error(String errorCode, String message);

    void startLoading();

    void isReadyToDisplay();
}
