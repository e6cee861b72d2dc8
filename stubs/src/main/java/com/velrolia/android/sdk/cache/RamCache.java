// A stand-in for the Velrolia/Adition ad SDK (not served on Maven Central); the tree holds some SDK classes itself
// (WebAdView, SdkBannerAPIImplementation, Timings) and its AditionView.
// The in-memory cache of creative files, by URL.
package com.velrolia.android.sdk.cache;

import java.util.concurrent.ConcurrentHashMap;

public final class RamCache {

    private static final RamCache INSTANCE = new RamCache();

    private final ConcurrentHashMap<String, CachedFile> files = new ConcurrentHashMap<>();

    private RamCache() {
    }

    public static RamCache getInstance() {
        return INSTANCE;
    }

    public boolean containsFile(String url) {
        return url != null && files.containsKey(url);
    }

    public CachedFile get(String url) {
        return url == null ? null : files.get(url);
    }

    public void put(String url, CachedFile file) {
        files.put(url, file);
    }

    public void clear() {
        files.clear();
    }
}
