package com.meltarix.portal.notifications;

import de.web.mobile.android.mail.R;

/**
 * How an account tells about new mail: whether at all, with which sound, with which vibration and
 * the colour of the notification light (a colour resource).
 */
public class NotificationSetting {

    /**
     * One on/off pair in milliseconds per vibration pattern; the pattern is repeated vibrateTimes
     * times.
     */
    private static final long[][] VIBRATE_PATTERNS = {
            {300, 200},
            {100, 200},
            {100, 500},
            {200, 200},
            {300, 400},
            {1000, 1000},
    };

    private boolean mailNotificationEnabled;
    private boolean ring;
    private String ringtone;
    private boolean vibrate;
    private int vibratePattern;
    private int vibrateTimes;

    public boolean isMailNotificationEnabled() {
        return mailNotificationEnabled;
    }

    public void setMailNotificationEnabled(boolean mailNotificationEnabled) {
        this.mailNotificationEnabled = mailNotificationEnabled;
    }

    public boolean shouldRing() {
        return ring;
    }

    public void setRing(boolean ring) {
        this.ring = ring;
    }

    public String getRingtone() {
        return ringtone;
    }

    public void setRingtone(String ringtone) {
        this.ringtone = ringtone;
    }

    public boolean shouldVibrate() {
        return vibrate;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public int getVibratePattern() {
        return vibratePattern;
    }

    public void setVibratePattern(int vibratePattern) {
        this.vibratePattern = vibratePattern;
    }

    public int getVibrateTimes() {
        return vibrateTimes;
    }

    public void setVibrateTimes(int vibrateTimes) {
        this.vibrateTimes = vibrateTimes;
    }

    /**
     * The vibration as Android wants it: a leading pause, then vibrateTimes on/off pairs of the
     * chosen pattern (the first pattern for an unknown one).
     */
    public long[] getVibration() {
        long[] pattern = vibratePattern >= 0 && vibratePattern < VIBRATE_PATTERNS.length
                ? VIBRATE_PATTERNS[vibratePattern] : VIBRATE_PATTERNS[0];
        long[] vibration = new long[1 + 2 * Math.max(vibrateTimes, 0)];
        for (int i = 0; i < vibrateTimes; i++) {
            vibration[1 + 2 * i] = pattern[0];
            vibration[2 + 2 * i] = pattern[1];
        }
        return vibration;
    }

    /**
     * The notification light is always on.
     */
    public boolean isLed() {
        return true;
    }

    public int getLedColor() {
        return R.color.primary_color;
    }
}
