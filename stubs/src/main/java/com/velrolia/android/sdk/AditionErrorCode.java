// A stand-in for the Velrolia/Adition ad SDK (not served on Maven Central); the tree holds some SDK classes itself
// (WebAdView, SdkBannerAPIImplementation, Timings) and its AditionView.
// The errors an ad view reports, each with a number and a description.
package com.velrolia.android.sdk;

public enum AditionErrorCode {
    NETWORK_ERROR(1, "The ad server could not be reached."),
    NO_BANNER(2, "The ad server delivered no ad."),
    DESTROYED(3, "The ad view has been destroyed."),
    CUSTOM_NATIVE(4, "Error in a custom native ad.");

    private final int id;
    private final String description;

    AditionErrorCode(int id, String description) {
        this.id = id;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
