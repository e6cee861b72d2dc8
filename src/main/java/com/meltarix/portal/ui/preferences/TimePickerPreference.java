/*
 * Stores a time of day as an "H:mm"-style string in a persisted DialogPreference and exposes it as
 * hour, minute, raw text or display text. A default value is remembered only if it matches the
 * time pattern, and every read falls back to that default when nothing is persisted. getHour and
 * getMinute validate the stored string and split it on the colon, returning -1 for missing or
 * malformed values. format turns a valid string into 12-hour "h:mm a" text unless the device uses
 * 24-hour time.
 */
package com.meltarix.portal.ui.preferences;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import de.web.mobile.android.mail.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import timber.log.Timber;

public class TimePickerPreference extends DialogPreference {

    /**
     * Requires digits on both sides of a colon: "9:5" and "23:59" match, while "1:60" and "12.30"
     * do not.
     */
    private static final Pattern VALIDATION_EXPRESSION  = Pattern.compile("[0-2]*[0-9]:[0-5]*[0-9]");

    /**
     * Null until setDefaultValue receives a matching string; with no stored value, reads then
     * return null.
     */
    private String defaultValue;

    public TimePickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TimePickerPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        // Makes persistString and getPersistedString use the shared preferences under this
        // preference's key.
        setPersistent(true);
    }

    @Override
    public void setDefaultValue(Object defaultValue) {
        // The superclass always gets the value, but the local fallback is only replaced by a
        // matching string, so a non-string or invalid default leaves any earlier one in place.
        super.setDefaultValue(defaultValue);
        if (!(defaultValue instanceof String)) {
            return;
        }
        String defaultString = (String) defaultValue;
        if(!VALIDATION_EXPRESSION.matcher(defaultString).matches()) {
            return;
        }
        this.defaultValue = defaultString;
    }

    public int getHour() {
        String time = getPersistedString(defaultValue);

        if(time == null) {
            return -1;
        }

        final boolean validTime = VALIDATION_EXPRESSION.matcher(time).matches();
        if (!validTime) {
            return -1;
        }
        // "07:30" splits into "07" and "30", so this returns 7.
        return Integer.parseInt(time.split(":")[0]);
    }

    public int getMinute() {
        String time = getPersistedString(defaultValue);

        if(time == null) {
            return -1;
        }

        final boolean validTime = VALIDATION_EXPRESSION.matcher(time).matches();
        if (!validTime) {
            return -1;
        }
        // For "07:30" this returns 30; the null and pattern checks are repeated here rather than
        // shared with getHour.
        return Integer.parseInt(time.split(":")[1]);
    }

    public String getTime() {
        // Returns the stored string or the default unchecked, so it may be null or not match the
        // pattern.
        return getPersistedString(defaultValue);
    }

    public void persistNewValue(final String newValue) {
        // Stored exactly as given with no pattern check; getHour and getMinute then return -1 and
        // format returns "" for a non-matching value.
        persistString(newValue);
    }

    public CharSequence format(String time) {
        try {
            // Null or non-matching input is shown as an empty string.
            if(time == null || !VALIDATION_EXPRESSION.matcher(time).matches()) {
                Timber.d("quiet time format - empty or invalid time");
                time = "";
            } else if (DateFormat.is24HourFormat(getContext())) {
                Timber.d("quiet time format - 24h time format - not changing the format");
            } else {
                // "HH:mm" parses "14:05" and "h:mm a" renders it as 2:05 followed by the default
                // locale's PM marker.
                SimpleDateFormat target = new SimpleDateFormat("h:mm a");
                SimpleDateFormat source = new SimpleDateFormat("HH:mm");
                Date date = source.parse(time);
                time = target.format(date);
            }
        } catch (Exception e) {
            // If parsing throws, time still holds its input, so the raw string is returned.
            Timber.e(e, "Error parsing quiet-time for display-purposes");
        }
        return time;
    }

    @Override
    public int getDialogLayoutResource() {
        return R.layout.timepicker_preference_layout;
    }
}
