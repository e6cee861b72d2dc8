// A stand-in for the Criteo Publisher SDK (not served on Maven Central): a native ad's assets and its rendered view.
package com.criteo.publisher.advancednative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class CriteoNativeAd {

    private final String title;
    private final String description;
    private final String advertiserDomain;
    private final String advertiserDescription;
    private final CriteoMedia advertiserLogoMedia;
    private final CriteoMedia productMedia;
    private final CriteoNativeRenderer renderer;
    private final RendererHelper rendererHelper;

    CriteoNativeAd(String title, String description, String advertiserDomain, String advertiserDescription,
            CriteoMedia advertiserLogoMedia, CriteoMedia productMedia, CriteoNativeRenderer renderer,
            RendererHelper rendererHelper) {
        this.title = title;
        this.description = description;
        this.advertiserDomain = advertiserDomain;
        this.advertiserDescription = advertiserDescription;
        this.advertiserLogoMedia = advertiserLogoMedia;
        this.productMedia = productMedia;
        this.renderer = renderer;
        this.rendererHelper = rendererHelper;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAdvertiserDomain() {
        return advertiserDomain;
    }

    public String getAdvertiserDescription() {
        return advertiserDescription;
    }

    public CriteoMedia getAdvertiserLogoMedia() {
        return advertiserLogoMedia;
    }

    public CriteoMedia getProductMedia() {
        return productMedia;
    }

    public View createNativeRenderedView(Context context, ViewGroup parent) {
        View view = renderer.createNativeView(context, parent);
        renderer.renderNativeView(rendererHelper, view, this);
        return view;
    }
}
