// A stand-in for the Velrolia/Adition ad SDK (not served on Maven Central); the tree holds some SDK classes itself
// (WebAdView, SdkBannerAPIImplementation, Timings) and its AditionView.
// Thrown by a call on an ad view that has been destroyed.
package com.velrolia.android.sdk.exception;

public class AlreadyDestroyedException extends Exception {

    public AlreadyDestroyedException(String message) {
        super(message);
    }
}
