// A stand-in for Google Mobile Ads (play-services-ads; its admanager and nativead packages are not served).
// The result of loading an Ad Manager interstitial.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AdManagerInterstitialAdLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {
}
