package com.meltarix.portal.ads.network.doubleclick;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.meltarix.portal.ads.AdConfiguration;
import com.meltarix.portal.ads.NetworkCallback;

import timber.log.Timber;

/**
 * Listens to one load of a {@link DoubleclickNetwork}'s banner: a loaded banner is put into the
 * container (with the configuration's in-animation) and the configuration's callback is told of the
 * outcome. {@link #disposeViews()} lets go of the views, after which late answers are ignored.
 */
public class DoubleclickListener extends AdListener {

    @NonNull
    private final DoubleclickNetwork network;
    @NonNull
    private final AdConfiguration adConfiguration;
    @Nullable
    private AdManagerAdView adView;
    @Nullable
    private ViewGroup container;

    public DoubleclickListener(@NonNull DoubleclickNetwork network, @NonNull AdManagerAdView adView,
            @NonNull AdConfiguration adConfiguration, @NonNull ViewGroup container) {
        this.network = network;
        this.adView = adView;
        this.adConfiguration = adConfiguration;
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        if (adView == null || container == null) {
            return;
        }
        Timber.d("Doubleclick ad loaded");
        container.removeAllViews();
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView.setVisibility(View.VISIBLE);
        container.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        if (adConfiguration.hasAnimationIn()) {
            adView.startAnimation(adConfiguration.getAnimationIn());
        }
        NetworkCallback callback = adConfiguration.getCallback();
        if (callback != null) {
            callback.onSetupFinished(network, true);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        if (adView == null) {
            return;
        }
        Timber.w("Doubleclick ad failed to load: %s", loadAdError);
        NetworkCallback callback = adConfiguration.getCallback();
        if (callback != null) {
            callback.onSetupFinished(network, false);
        }
    }

    @Override
    public void onAdClosed() {
        if (adView == null) {
            return;
        }
        NetworkCallback callback = adConfiguration.getCallback();
        if (callback != null) {
            callback.onAdClosed(network);
        }
    }

    /**
     * Lets go of the banner and its container.
     */
    public void disposeViews() {
        adView = null;
        container = null;
    }
}
