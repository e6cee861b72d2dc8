// A stand-in for the Criteo Publisher SDK (not served on Maven Central): an image of a native ad, by URL.
package com.criteo.publisher.advancednative;

import java.net.URL;

public final class CriteoMedia {

    private final URL imageUrl;

    public CriteoMedia(URL imageUrl) {
        this.imageUrl = imageUrl;
    }

    public URL getImageUrl() {
        return imageUrl;
    }
}
