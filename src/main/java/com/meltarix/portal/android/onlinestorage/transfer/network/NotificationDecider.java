/*
 * Throttles progress notifications to at most one per 250 ms, except that a progress of 100 always
 * passes.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

class NotificationDecider {
    private static final int TIME_SPAN_FOR_NEXT_NOTIFY_MS = 250;

    /**
     * The field starts one span in the past, so the first call notifies.
     */
    private long lastNotificationTime = -TIME_SPAN_FOR_NEXT_NOTIFY_MS;

    boolean shouldNotify(int currentProgress) {
        long currentTimeMillis = getCurrentTimeMillis();
        if (currentTimeMillis < (lastNotificationTime + (long) TIME_SPAN_FOR_NEXT_NOTIFY_MS) && currentProgress != 100) {
            return false;
        } else {
            lastNotificationTime = currentTimeMillis;
            return true;
        }
    }

    /**
     * This method is package-private and not final, so a subclass can override the clock.
     */
    long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
