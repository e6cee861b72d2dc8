package com.meltarix.portal.android.onlinestorage.mediabrowser;

import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.collection.LruCache;

/**
 * A size-bounded LRU cache whose entries expire a fixed time after they were put; an expired
 * entry reads as absent and is dropped on that read.
 */
public class TimedCache<K, V> {

    private final long expiryMillis;
    private final LruCache<K, Entry<V>> cache;

    public TimedCache(int maxSize, long expiryMillis) {
        this.expiryMillis = expiryMillis;
        this.cache = new LruCache<>(maxSize);
    }

    public synchronized void put(K key, V value) {
        cache.put(key, new Entry<>(value, SystemClock.elapsedRealtime() + expiryMillis));
    }

    @Nullable
    public synchronized V get(K key) {
        Entry<V> entry = cache.get(key);
        if (entry == null) {
            return null;
        }
        if (SystemClock.elapsedRealtime() >= entry.expiresAt) {
            cache.remove(key);
            return null;
        }
        return entry.value;
    }

    public synchronized void remove(K key) {
        cache.remove(key);
    }

    public synchronized void clear() {
        cache.evictAll();
    }

    private static final class Entry<V> {
        final V value;
        final long expiresAt;

        Entry(V value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }
}
