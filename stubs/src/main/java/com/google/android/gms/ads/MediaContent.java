// A stand-in for Google Mobile Ads (play-services-ads; its admanager and nativead packages are not served).
// The main image of a native ad and its aspect ratio.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {

    float getAspectRatio();

    Drawable getMainImage();
}
