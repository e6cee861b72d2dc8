// A stand-in for Google Mobile Ads (play-services-ads; its admanager and nativead packages are not served).
// The result of loading a full screen ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
