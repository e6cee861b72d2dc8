// A stand-in for the Velrolia/Adition ad SDK (not served on Maven Central); the tree holds some SDK classes itself
// (WebAdView, SdkBannerAPIImplementation, Timings) and its AditionView.
// Thrown when a profile targeting key or value is not valid.
package com.velrolia.android.sdk.exception;

public class ProfileValidationException extends Exception {

    public ProfileValidationException(String message) {
        super(message);
    }
}
