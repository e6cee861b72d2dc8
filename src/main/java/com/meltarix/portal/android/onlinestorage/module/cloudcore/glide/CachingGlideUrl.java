package com.meltarix.portal.android.onlinestorage.module.cloudcore.glide;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.meltarix.portal.android.lib.rest.HeaderProvider;

/**
 * A thumbnail address for Glide, sent with the app's User-Agent and X-UI-App headers. It is cached
 * under the whole address, including the size and the eTag hash the thumbnail URL carries, so a
 * changed file or size is loaded anew while an unchanged one comes from the cache.
 */
public class CachingGlideUrl extends GlideUrl {

    private final int size;

    public CachingGlideUrl(HeaderProvider headerProvider, String url, int size) {
        super(url, new LazyHeaders.Builder()
                .addHeader("User-Agent", headerProvider.getUserAgent())
                .addHeader("X-UI-APP", headerProvider.getXuiAppHeader())
                .build());
        this.size = size;
    }

    /**
     * The requested edge length of the thumbnail, in pixels.
     */
    public int getSize() {
        return size;
    }
}
