// A stand-in for Google Mobile Ads (play-services-ads; its admanager and nativead packages are not served).
// Told once initialisation is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
