// A stand-in for the Criteo Publisher SDK (not served on Maven Central): an interstitial ad slot.
// No ad server is reached, so it never holds an ad.
package com.criteo.publisher;

public class CriteoInterstitial {

    public boolean isAdReady() {
        return false;
    }
}
