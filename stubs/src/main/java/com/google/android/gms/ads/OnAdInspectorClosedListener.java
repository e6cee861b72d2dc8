// A stand-in for Google Mobile Ads (play-services-ads; its admanager and nativead packages are not served).
// Told when the ad inspector closes; the error is null when it opened and closed normally.
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {

    void onAdInspectorClosed(AdInspectorError error);
}
