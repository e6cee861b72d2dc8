// A stand-in for the Criteo Publisher SDK (not served on Maven Central): loads native ads for one ad unit. No ad server is reached,
// so each load ends with "no fill" on the main thread.
package com.criteo.publisher.advancednative;

import android.os.Handler;
import android.os.Looper;

import com.criteo.publisher.Bid;
import com.criteo.publisher.CriteoErrorCode;
import com.criteo.publisher.model.NativeAdUnit;

public final class CriteoNativeLoader {

    private static volatile ImageLoader imageLoader;

    private final NativeAdUnit adUnit;
    private final CriteoNativeAdListener listener;
    private final CriteoNativeRenderer renderer;

    public CriteoNativeLoader(NativeAdUnit adUnit, CriteoNativeAdListener listener, CriteoNativeRenderer renderer) {
        this.adUnit = adUnit;
        this.listener = listener;
        this.renderer = renderer;
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public NativeAdUnit getAdUnit() {
        return adUnit;
    }

    public CriteoNativeRenderer getRenderer() {
        return renderer;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToReceive(CriteoErrorCode.ERROR_CODE_NO_FILL));
    }

    public void loadAd(Bid bid) {
        if (bid == null) {
            loadAd();
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToReceive(CriteoErrorCode.ERROR_CODE_NO_FILL));
    }
}
