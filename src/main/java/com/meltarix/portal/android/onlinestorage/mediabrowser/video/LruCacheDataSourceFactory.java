/*
 * Builds cache-backed data sources: each createDataSource call wraps a new upstream source in a
 * CacheDataSource over the Cache returned by VideoCacheProvider, so cached ranges are read from it
 * and misses are fetched upstream and written into it.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

public class LruCacheDataSourceFactory implements DataSource.Factory {

    private final VideoCacheProvider cacheProvider;
    private final DataSource.Factory upstreamDataSourceFactory;

    LruCacheDataSourceFactory(VideoCacheProvider cacheProvider, DataSource.Factory upstreamDataSourceFactory) {
        this.cacheProvider = cacheProvider;
        this.upstreamDataSourceFactory = upstreamDataSourceFactory;
    }

    @Override
    public DataSource createDataSource() {
        return new CacheDataSource(cacheProvider.getCache(), upstreamDataSourceFactory.createDataSource());
    }
}
