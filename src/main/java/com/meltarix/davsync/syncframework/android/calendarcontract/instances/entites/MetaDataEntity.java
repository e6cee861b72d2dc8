/*
 * Provides the identity of a calendar event row: its UID and, for rows that replace one occurrence
 * of a recurring event, the start time of the occurrence they replace.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract.Events;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstanceMetaData;
import com.meltarix.davsync.syncframework.defaults.DateTimeRowValue;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.rfc5545.DateTime;

public final class MetaDataEntity implements InstanceMetaData {

    private final RowSnapshot<Events> eventRowSnapshot;


    public MetaDataEntity(RowSnapshot<Events> eventRowSnapshot) {
        this.eventRowSnapshot = eventRowSnapshot;
    }


    @Override
    public String uid() {
        // No fallback is applied here, unlike the other readers, so the row is expected to carry a
        // UID_2445 value.
        return eventRowSnapshot.values().data(Events.UID_2445, v -> v).value();
    }


    @Override
    public Optional<DateTime> originalInstanceTime() {
        // Presence is decided by ORIGINAL_SYNC_ID, not by the time column. When the sync id has a
        // value, DateTimeRowValue reads ORIGINAL_INSTANCE_TIME together with ORIGINAL_ALL_DAY; the
        // sync id itself is not otherwise used.
        return new Mapped<>(
                (instanceId) -> new DateTimeRowValue(
                        eventRowSnapshot,
                        Events.ORIGINAL_INSTANCE_TIME,
                        Events.ORIGINAL_ALL_DAY)
                        .value(),
                eventRowSnapshot.values().data(Events.ORIGINAL_SYNC_ID, v -> v));
    }


    @Override
    public Id<InstanceMetaData> id() {
        return InstanceMetaData.ID;
    }
}
