package com.meltarix.portal.android.lib.string;

import java.util.Arrays;

/**
 * Null-safe string helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @return true for null and for a string of length 0.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * @return true when both are null or both hold the same characters (case-sensitive).
     */
    public static boolean areEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * @return the elements' strings joined by the delimiter ("" for no elements).
     */
    public static String join(CharSequence delimiter, Iterable<?> elements) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Object element : elements) {
            if (!first) {
                builder.append(delimiter);
            }
            builder.append(element);
            first = false;
        }
        return builder.toString();
    }

    public static String join(CharSequence delimiter, Object[] elements) {
        return join(delimiter, Arrays.asList(elements));
    }
}
