package com.meltarix.portal.android.onlinestorage.shares;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Emitted when the shares were synced with the server. Each event has its own sequence number, so two events in a row are never
 * equal and never collapsed into one.
 */
public final class ShareSyncedEvent {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final long sequenceNumber;

    private ShareSyncedEvent(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public static ShareSyncedEvent next() {
        return new ShareSyncedEvent(SEQUENCE.incrementAndGet());
    }

    public long getSequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ShareSyncedEvent && ((ShareSyncedEvent) o).sequenceNumber == sequenceNumber;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(sequenceNumber);
    }
}
