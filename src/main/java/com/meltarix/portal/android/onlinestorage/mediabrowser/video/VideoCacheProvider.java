/*
 * Holds one SimpleCache for video data in the app cache directory under cloud_video_cache,
 * evicting the least recently used content once the size cap is passed. getCache returns that same
 * instance on every call, and clearCache empties it in place.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public class VideoCacheProvider {

    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes, computed in int range before widening to long.
     */
    private static final long DEFAULT_MAX_CACHE_SIZE = 50 * 1024 * 1024; // 50 megabytes

    private final File videoCacheDir;
    private final Cache cacheInstance;

    VideoCacheProvider(Context context) {
        this.videoCacheDir = new File(context.getCacheDir(), "cloud_video_cache");
        LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(DEFAULT_MAX_CACHE_SIZE);
        this.cacheInstance = new SimpleCache(videoCacheDir, evictor);
    }

    Cache getCache() {
        return cacheInstance;
    }

    public void clearCache() {
        // Removes every cached resource through the open cacheInstance so its index stays consistent.
        for (String key : cacheInstance.getKeys()) {
            cacheInstance.removeResource(key);
        }
    }
}
