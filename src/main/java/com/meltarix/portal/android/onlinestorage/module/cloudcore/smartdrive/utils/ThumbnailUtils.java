/*
 * Builds thumbnail URLs from a resource's thumbnail URI by adding scale parameters and an MD5
 * fragment of the size and eTag. The fragment changes whenever the size or eTag changes, so each
 * variant gets its own URL.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import com.meltarix.portal.android.lib.string.StringHashUtils;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;

/**
 * Helper class to build thumbnail urls.
 */
public class ThumbnailUtils {
    public static final int MAX_SIZE = 1920;

    /**
     * Based on resource with thumbnail uri and eTag generate valid thumbnail uri.
     */
    public static String buildThumbnailUrl(Resource resource, int width, int height) {
        // Stays null when the resource has no thumbnail URI.
        String thumbnailUri = null;
        if (!StringUtils.isEmpty(resource.getThumbnailUri())) {
            // For example, width 200, height 100 and eTag "abc" hash the string "200100abc".
            String cacheHash = StringHashUtils.md5(String.valueOf(width) + height + resource.getETag());
            thumbnailUri = new StringBuilder(resource.getThumbnailUri())
                    .append("&cmd=scale&width=")
                    .append(width)
                    .append("&height=")
                    .append(height)
                    .append("#")
                    .append(cacheHash)
                    .toString();
        }
        return thumbnailUri;
    }

    public static String buildThumbnailUrl(Resource resource, int size) {
        return buildThumbnailUrl(resource, size, size);
    }
}
