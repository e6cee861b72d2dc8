/*
 * Passes lists between components through two process-wide LRU caches, one for ResourceBasic lists
 * and one for Uri lists, each keyed by the int value of a DataType. A sender calls a put method
 * with a DataType, and the receiver later calls the matching get or remove with the same type;
 * remove also drops the entry so the list is not held longer. Each cache holds two entries, so
 * storing a third distinct type evicts the least recently used one, and onLowMemory shrinks both.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.net.Uri;

import androidx.collection.LruCache;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cache for data related actions within the application. Cache is used to be able
 * to transfer data from and to components like activities, services or receivers.
 * Member variables and methods are static so that all instances share the same data.
 */
public class DataHelper {

    /**
     * Default cache size to keep it small
     */
    private static final int DEFAULT_SIZE = 2;

    /**
     * Low memory cache size
     */
    private static final int LOW_MEM_SIZE = 1;

    public static final String INTENT_EXTRA_CACHE_DATA_TYPE = "INTENT_EXTRA_CACHE_DATA_TYPE";

    public enum DataType {
        UNDEFINED(-1),
        SELECTABLE_ITEM(0),
        URI(1),
        IMAGE_BROWSER(2);

        private final int value;
        /**
         * Reverse map from int value to constant, filled once by the static block below. get
         * returns null for any undeclared value: get(5) is null, while get(-1) is UNDEFINED.
         */
        private static final Map<Integer, DataType> lookup = new HashMap<>();

        static {
            for (final DataType d : EnumSet.allOf(DataType.class)) {
                lookup.put(d.getValue(), d);
            }
        }

        DataType(final int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        public static DataType get(final int value) {
            return lookup.get(value);
        }
    }

    private static final LruCache<Integer, List<? extends ResourceBasic>> resourcesCache = new LruCache<>(DEFAULT_SIZE);

    public static void putResources(final DataType dataType, final List<? extends ResourceBasic> data) {
        // Replaces any list already stored for this type. A null dataType throws a
        // NullPointerException here, and androidx LruCache also throws on a null list.
        resourcesCache.put(dataType.getValue(), data);
    }
    public static List<? extends ResourceBasic> removeResources(final DataType dataType) {
        return resourcesCache.remove(dataType.getValue());
    }
    public static List<? extends ResourceBasic> getResources(final DataType dataType) {
        // Returns null once the entry was removed or evicted, so callers must handle a missing
        // list. A hit also marks the entry as most recently used.
        return resourcesCache.get(dataType.getValue());
    }

    private static final LruCache<Integer, List<Uri>> sUriListsData = new LruCache<>(DEFAULT_SIZE);

    public static void putUriList(final DataType dataType, final List<Uri> data) {
        sUriListsData.put(dataType.getValue(), data);
    }
    public static List<Uri> removeUriList(final DataType dataType) {
        return sUriListsData.remove(dataType.getValue());
    }
    public static List<Uri> getUriList(final DataType dataType) {
        return sUriListsData.get(dataType.getValue());
    }

    /**
     * With maxSize 2, each cache is trimmed to its single most recently used entry. maxSize itself
     * stays 2, so later puts can fill two slots again.
     */
    public static void onLowMemory() {
        reduceCacheSize(resourcesCache);
        reduceCacheSize(sUriListsData);
    }

    private static void reduceCacheSize(final LruCache cache) {
        if (cache.maxSize() > LOW_MEM_SIZE) {
            cache.trimToSize(LOW_MEM_SIZE);
        }
        else if (cache.maxSize() <= LOW_MEM_SIZE) {
            cache.evictAll();
        }
    }
}
