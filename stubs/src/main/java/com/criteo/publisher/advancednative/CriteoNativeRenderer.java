// A stand-in for the Criteo Publisher SDK (not served on Maven Central): the app's view for a native ad, made then filled.
package com.criteo.publisher.advancednative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface CriteoNativeRenderer {

    View createNativeView(Context context, ViewGroup parent);

    void renderNativeView(RendererHelper helper, View nativeView, CriteoNativeAd nativeAd);
}
