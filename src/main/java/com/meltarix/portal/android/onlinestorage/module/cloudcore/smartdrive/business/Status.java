/*
 * Enumerates six states, each paired with an integer code from 1 to 6 that getValue() returns and
 * fromInteger() maps back.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business;

public enum Status {

    PENDING(1),
    PROCESSING(2),
    FAILED(3),
    CANCELLED(4),
    FINISHED(5),
    PAUSED(6);

    private final int value;

    Status(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * fromInteger(5) gives FINISHED. Codes outside 1 to 6 return null, and a null argument throws
     * NullPointerException when the switch unboxes it.
     */
    public static Status fromInteger(Integer x) {
        switch (x) {
            case 1:
                return PENDING;
            case 2:
                return PROCESSING;
            case 3:
                return FAILED;
            case 4:
                return CANCELLED;
            case 5:
                return FINISHED;
            case 6:
                return PAUSED;
        }

        return null;
    }
}
