// A stand-in for Google Mobile Ads (play-services-ads; its admanager and nativead packages are not served).
// The AdMob mediation adapter: the key under which a request carries AdMob's extras (e.g. non-personalised ads).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
