// A stand-in for the Velrolia/Adition ad SDK (not served on Maven Central); the tree holds some SDK classes itself
// (WebAdView, SdkBannerAPIImplementation, Timings) and its AditionView.
// What shows an ad's creative inside an ad view (e.g. the tree's WebAdView).
package com.velrolia.android.sdk;

import android.view.View;
import android.webkit.WebView;

public interface AdViewContents {

    View getView();

    WebView getWebView();

    boolean isNoBanner();

    void destroy();
}
