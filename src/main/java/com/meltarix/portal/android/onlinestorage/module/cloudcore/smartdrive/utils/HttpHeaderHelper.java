package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Headers;
import okhttp3.Response;

public class HttpHeaderHelper {

    private HttpHeaderHelper() {

    }

    public static String returnValueWithoutExcitingQuotes(String value) {
        if (value != null) {
            // Removes every double quote, including ones inside the value, not just the
            // surrounding pair.
            return value.replaceAll("\"", "");
        }
        return null;
    }

    /**
     * Header values of Cloudsvc are wrapped
     * in "". So if we sent a header(request) we need to do the same.
     *
     * @param headerValue value like param &quot;Token123&quot; to be wrapped
     * @return the headerValue wrapped in &quot;&quot;
     */
    public static String wrapWithQuotes(String headerValue) {
        StringBuilder builder = new StringBuilder();
        // Values shorter than two characters, and null, yield an empty string rather than a quoted
        // one.
        if (headerValue != null && headerValue.length() >= 2) {
            if (!headerValue.startsWith("\"")) {
                builder.append("\"");
            }
            builder.append(headerValue);
            // Only missing quotes are added: "abc" becomes "\"abc\"", while "\"abc\"" stays as it
            // is.
            if (!headerValue.endsWith("\"")) {
                builder.append("\"");
            }
        }
        return builder.toString();
    }

    public static Map<String, String> getHeadersFromResponse(final Response response) {
        // Case-insensitive keys let callers look up "ETag" or "etag" alike; for repeated header
        // names the last value wins.
        Map<String, String> resultMap = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        Headers responseHeaders = response.headers();
        for (int i = 0; i < responseHeaders.size(); i++) {
            resultMap.put(responseHeaders.name(i), HttpHeaderHelper.returnValueWithoutExcitingQuotes(responseHeaders.value(i)));
        }
        return resultMap;
    }
}
