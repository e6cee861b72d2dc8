/*
 * Shows an AdManagerAdView banner for a fixed ad unit id and size. displayAd ignores calls while a
 * load is running. Otherwise it detaches and destroys the previous view, creates a new one, builds
 * a request with personalization extras and a target map, attaches a DoubleclickListener and loads
 * it. adView and doubleclickListener are the mutable state. destroyAd and onAnimationEnd both tear
 * adView down and null it, after which getAdHeight returns 0. The two injected fields are filled
 * inside the constructor.
 */
package com.meltarix.portal.ads.network.doubleclick;

import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.meltarix.portal.ads.AdConfiguration;
import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.ads.AdTargeting;
import com.meltarix.portal.ads.Network;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.injection.ComponentProvider;

import javax.inject.Inject;

import timber.log.Timber;

public class DoubleclickNetwork implements Network, Animation.AnimationListener {

    private final String publisherId;
    private final AdSize adSize;

    /**
     * Null until the first displayAd and again after destroyAd or onAnimationEnd tears it down.
     */
    @SuppressWarnings("NullAway")
    protected AdManagerAdView adView;

    @Nullable
    private DoubleclickListener doubleclickListener = null;

    @Inject GooglePersonalizedAdsStatusProvider googlePersonalizedAdsStatusProvider;
    @Inject AdManagerBuilderExtension adManagerBuilderExtension;

    public DoubleclickNetwork(@NonNull String publisherId, @NonNull AdSize adSize) {
        // Injection runs in the constructor, so both injected fields are set before displayAd can
        // use them.
        ComponentProvider.getApplicationComponent().inject(DoubleclickNetwork.this);
        this.publisherId = publisherId;
        this.adSize = adSize;
    }

    @VisibleForTesting
    @NonNull
    public AdManagerAdView createAdView(@NonNull final ViewGroup view) {
        // Uses the application context, so the view does not hold the container's context.
        AdManagerAdView mAdView = new AdManagerAdView(view.getContext().getApplicationContext());
        Timber.d("createAdView %s", publisherId);
        mAdView.setAdSize(adSize);
        mAdView.setAdUnitId(publisherId);
        return mAdView;
    }

    @Override
    public void displayAd(@NonNull final ViewGroup view, @NonNull final AdConfiguration adConfiguration,
            @NonNull AdTargeting adTargeting) {

        // A view still loading makes the call return early, so repeated calls do not restart the
        // request.
        if (adView != null && adView.isLoading()) {
            return;
        }

        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // Destroys the old view and disposes its listener before a new view replaces them.
        destroyAd();

        adView = createAdView(view);

        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        builder.addNetworkExtrasBundle(AdMobAdapter.class, googlePersonalizedAdsStatusProvider.getPersonalizedAdsBundle());
        // addTargetMap returns the builder it works on, and that result is used from here on; the
        // placement string bottom is passed with the account UUID.
        builder = adManagerBuilderExtension.addTargetMap(adTargeting.getAccountUuid(), builder, "bottom");

        doubleclickListener = new DoubleclickListener(this, adView, adConfiguration, view);
        adView.setAdListener(doubleclickListener);

        AdManagerAdRequest adRequest = builder.build();

        adView.loadAd(adRequest);
    }

    @Override
    public void hideAd(@NonNull AdConfiguration adConfiguration) {
        if (adView != null && adConfiguration.hasAnimationOut()) {
            adConfiguration.getAnimationOut().setAnimationListener(this);
            adView.startAnimation(adConfiguration.getAnimationOut());
        } else {
            onAnimationEnd(null);
        }
    }

    @Override
    public void destroyAd() {
        if (adView != null) {
            adView.destroy();
            if (doubleclickListener != null) {
                doubleclickListener.disposeViews();
                doubleclickListener = null;
            }
            adView = null;
        }
    }

    @Override
    public int getAdHeight() {
        // Returns 0 when no view exists, for example before the first displayAd.
        return adView != null ? adView.getAdSize().getHeightInPixels(adView.getContext()) : 0;
    }

    /**
     * Clears the animation's listener when one is given. The view is only torn down while it still
     * has a parent; doubleclickListener is not disposed here.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation != null) {
            animation.setAnimationListener(null);
        }
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
            adView.setAdListener(null);
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
