// A stand-in for the Criteo Publisher SDK (not served on Maven Central): what a renderer uses to put native ad images into views,
// through the image loader set on CriteoNativeLoader.
package com.criteo.publisher.advancednative;

public final class RendererHelper {

    private final ImageLoader imageLoader;

    RendererHelper(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setMediaInView(CriteoMedia media, CriteoMediaView mediaView) {
        if (media == null || media.getImageUrl() == null || imageLoader == null) {
            mediaView.getImageView().setImageDrawable(mediaView.getPlaceholder());
            return;
        }
        try {
            imageLoader.loadImageInto(media.getImageUrl(), mediaView.getImageView(), mediaView.getPlaceholder());
        } catch (Exception e) {
            mediaView.getImageView().setImageDrawable(mediaView.getPlaceholder());
        }
    }
}
