// A stand-in for the Criteo Publisher SDK (not served on Maven Central): what an interstitial tells its app.
package com.criteo.publisher;

public interface CriteoInterstitialAdListener {

    void onAdReceived(CriteoInterstitial interstitial);

    void onAdFailedToReceive(CriteoErrorCode code);

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();

    void onAdLeftApplication();
}
