package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import org.apache.commons.io.FilenameUtils;

/**
 * A set of utility functions for handling content mime types
 */
public class MimeUtils {

    public static final String MIME_TYPE_UNDEFINED = "*/*";
    private static final String MIME_TYPE_EXE = "application/x-msdownload";
    private static final String FILE_ENDING_EXE = "exe";

    private MimeUtils() {
    }

    /**
     * Guess the type of data in a file from the filename.
     *
     * @param filename name of the file.
     * @return guessed mime type of content in the file, or {@link #MIME_TYPE_UNDEFINED}
     */
    public static String guessContentTypeFromName(String filename) {
        if (filename != null) {
            // Lower-casing first lets extensions like "PDF" or "Exe" match the lowercase table and
            // the "exe" check.
            String lower = filename.toLowerCase();
            // A name without a dot gives an empty extension here, which the lookup does not map,
            // so it ends in the undefined type.
            String ext = FilenameUtils.getExtension(lower);


            if (ext != null) {
                String result = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                if (!TextUtils.isEmpty(result)) {
                    // The platform table is tried first; the fixed executable type applies only
                    // when the table has no entry for "exe".
                    return result;
                } else if (FILE_ENDING_EXE.equals(ext)) {
                    // special treatment of executable extensions
                    return MIME_TYPE_EXE;
                }
            }
        }
        // Null names and unknown extensions both fall through to the wildcard type rather than
        // null.
        return MIME_TYPE_UNDEFINED;
    }

    /**
     * Takes a mimetype and returns a boolean telling if it is an image type.
     * @param mimeType as String
     * @return true if the mimetype is an image type
     */
    public static boolean isImage(String mimeType) {
        // Matching on the prefix accepts any subtype, so both "image/png" and "image/x-anything"
        // count; the match is case-sensitive.
        return mimeType != null && mimeType.startsWith("image/");
    }

    /**
     * Takes a mimetype and returns a boolean telling if it is a video type.
     * @param mimeType as String
     * @return true if the mimetype is a video type
     */
    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    /**
     * Takes a mimetype and returns a boolean telling if it is an audio type.
     * @param mimeType as String
     * @return true if the mimetype is an audio type
     */
    public static boolean isAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }
}
