// A stand-in for Google Mobile Ads (play-services-ads; its admanager and nativead packages are not served).
// Told of the app events an Ad Manager creative sends.
package com.google.android.gms.ads.admanager;

public interface AppEventListener {

    void onAppEvent(String name, String data);
}
