// A stand-in for the Criteo Publisher SDK (not served on Maven Central): what a native loader tells its app.
package com.criteo.publisher.advancednative;

import com.criteo.publisher.CriteoErrorCode;

public interface CriteoNativeAdListener {

    void onAdReceived(CriteoNativeAd nativeAd);

    default void onAdFailedToReceive(CriteoErrorCode errorCode) {
    }

    default void onAdImpression() {
    }

    default void onAdClicked() {
    }

    default void onAdLeftApplication() {
    }

    default void onAdClosed() {
    }
}
