/*
 * Decides whether a clock time falls inside a quiet period given as start and end strings in
 * hour:minute form.
 */
package com.meltarix.portal.notifications;

import android.text.format.Time;

public class QuietTime {

    private static final String COLON = ":";

    private String quietTimeStarts;

    private String quietTimeEnds;

    public QuietTime(String quietTimeStarts, String quietTimeEnds) {

        this.quietTimeStarts = quietTimeStarts;
        this.quietTimeEnds = quietTimeEnds;
    }

    @SuppressWarnings("checkstyle:magicnumber")
    public boolean isActive(final Time currenttime) {
        // A missing colon or a non-numeric part throws here at call time, not in the constructor.
        Integer quietStartHour = Integer.parseInt(quietTimeStarts.split(COLON)[0]);
        Integer quietStartMinute = Integer.parseInt(quietTimeStarts.split(COLON)[1]);
        Integer quietEndHour = Integer.parseInt(quietTimeEnds.split(COLON)[0]);
        Integer quietEndMinute = Integer.parseInt(quietTimeEnds.split(COLON)[1]);

        Integer currentMinutes = currenttime.hour * 60 + currenttime.minute;
        Integer quietStartMinutes = quietStartHour * 60 + quietStartMinute;
        Integer quietEndMinutes = quietEndHour * 60 + quietEndMinute;

        if (quietStartMinutes.equals(quietEndMinutes)) {
            return false;
        }

        boolean isActive;
        // Times are minutes since midnight with both ends inclusive: start 22:00 and end 06:30
        // give 1320 > 390, so the window wraps midnight and 23:15 (1395) or 06:30 (390) is active.
        if (quietStartMinutes > quietEndMinutes) {
            isActive = currentMinutes >= quietStartMinutes || currentMinutes <= quietEndMinutes;
        } else {
            isActive = currentMinutes >= quietStartMinutes && currentMinutes <= quietEndMinutes;
        }

        return isActive;
    }
}
