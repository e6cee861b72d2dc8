/*
 * Holds a storage quota as used and maximum amounts, read from a cursor through MicroOrm, and
 * derives remaining space, percentages and a near-full check from those two numbers.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import android.database.Cursor;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column;

public class QuotaDefinition {
    private static final long MEGABYTES_10 = 10000000L;

    @Column("max")
    public long max;

    @Column("current")
    public long current;

    public QuotaDefinition() {
    }

    public QuotaDefinition(Cursor cursor) {
        new MicroOrm().fromCursor(cursor, this);
    }

    public long getRemaining() {
        // Clamped at zero: max 100 with current 120 gives 0, not -20.
        return Math.max(max - current, 0);
    }

    public int getRoundedPercentage() {
        return Math.round(current * 100.0f / max);
    }

    public float getPrecisePercentage() {
        float roundedValue = Math.round(current * 100.0);
        // The product is rounded before dividing, so current 5 and max 200 give 500 / 200 = 2.5.
        return roundedValue / max;
    }

    public boolean isLessThan10MbLeft() {
        float currentPlus10Mb = current + MEGABYTES_10;
        // True when current is within 10,000,000 of max: max 100,000,000 and current 95,000,000
        // give 105,000,000 >= 100,000,000, so true.
        return currentPlus10Mb >= max;
    }

    public long getCurrent() {
        return current;
    }

    public long getMax() {
        return max;
    }
}
