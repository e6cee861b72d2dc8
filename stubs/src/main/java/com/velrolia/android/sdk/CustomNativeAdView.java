// A stand-in for the Velrolia/Adition ad SDK (not served on Maven Central); the tree holds some SDK classes itself
// (WebAdView, SdkBannerAPIImplementation, Timings) and its AditionView.
// A view that shows a custom native ad made of assets: it keeps the ad's click URL and the assets shown, opens a
// clicked asset's URL and shows itself once loading is complete.
package com.velrolia.android.sdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.velrolia.android.sdk.exception.AlreadyDestroyedException;
import com.velrolia.android.sdk.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomNativeAdView extends FrameLayout {

    private final String clickUrl;
    private final List<String> shownAssets = new ArrayList<>();
    private boolean loadingComplete;
    private boolean destroyed;

    public CustomNativeAdView(Context context, String clickUrl) {
        super(context);
        this.clickUrl = clickUrl;
        setVisibility(View.GONE);
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void click(String url) throws AlreadyDestroyedException {
        if (destroyed) {
            throw new AlreadyDestroyedException("CustomNativeAdView has been destroyed.");
        }
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(e);
        }
    }

    public void showingAsset(String assetUrl) {
        if (!shownAssets.contains(assetUrl)) {
            shownAssets.add(assetUrl);
        }
    }

    public List<String> getShownAssets() {
        return Collections.unmodifiableList(shownAssets);
    }

    public void loadingIsComplete() {
        loadingComplete = true;
        if (!destroyed) {
            setVisibility(View.VISIBLE);
        }
    }

    public boolean isLoadingComplete() {
        return loadingComplete;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
