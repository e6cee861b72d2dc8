/*
 * Resolves a relative path against the directory of an absolute URI's path. Dot segments are
 * normalized and the result uses forward slashes, or an IllegalArgumentException is thrown if the
 * path cannot be resolved.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import android.net.Uri;

import org.apache.commons.io.FilenameUtils;

public class UriHelper {
    private UriHelper(){}

    public static String mergeRelativePath(String absolutePath, String relativePath) {
        String path = FilenameUtils.getFullPath(Uri.parse(absolutePath).getPath());
        String resolvedPath = FilenameUtils.concat(path, relativePath);
        resolvedPath = FilenameUtils.normalize(resolvedPath, false);

        // concat and normalize return null when ".." climbs above the root, for example
        // "../../../x" from "/a/".
        if (resolvedPath == null) {
            throw new IllegalArgumentException("relative path could not be resolved, " +
                    "path: " + absolutePath + " , " +
                    "relativePath: " + relativePath);
        }

        return FilenameUtils.separatorsToUnix(resolvedPath);
    }
}
