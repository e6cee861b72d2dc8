package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats the millisecond timestamps of resources for display, logs and monitoring.
 */
public final class DateFormatUtils {

    public static final long MILLISECONDS_PER_DAY = 24L * 60L * 60L * 1000L;

    private DateFormatUtils() {
    }

    /**
     * The date and time in the default locale and time zone, e.g. for the info line of a file.
     */
    public static CharSequence formatDate(long millis) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(millis));
    }

    /**
     * The local date and time without a zone, e.g. "2024-03-01 14:05:09".
     */
    public static String formatDateWithoutTimezone(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /**
     * ISO 8601 in UTC, e.g. "2024-03-01T13:05:09.000Z".
     */
    public static String formatToIsoString(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
