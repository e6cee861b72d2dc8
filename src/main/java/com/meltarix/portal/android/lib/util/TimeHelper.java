package com.meltarix.portal.android.lib.util;

import javax.inject.Inject;

/**
 * The wall clock, injectable so tests can stand in another time.
 */
public class TimeHelper {

    @Inject
    public TimeHelper() {
    }

    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
