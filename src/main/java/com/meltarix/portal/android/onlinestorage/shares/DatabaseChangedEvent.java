package com.meltarix.portal.android.onlinestorage.shares;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Emitted when the local share data changed in the database. Each event has its own sequence number, so two events in a row are never
 * equal and never collapsed into one.
 */
public final class DatabaseChangedEvent {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final long sequenceNumber;

    private DatabaseChangedEvent(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public static DatabaseChangedEvent next() {
        return new DatabaseChangedEvent(SEQUENCE.incrementAndGet());
    }

    public long getSequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseChangedEvent && ((DatabaseChangedEvent) o).sequenceNumber == sequenceNumber;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(sequenceNumber);
    }
}
