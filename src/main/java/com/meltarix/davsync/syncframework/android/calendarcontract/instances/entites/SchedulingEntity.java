/*
 * Exposes the organizer of a calendar event row and passes the column's optional value through
 * unchanged, so callers decide what an absent organizer means.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract.Events;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.SchedulingData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.Optional;

public final class SchedulingEntity implements SchedulingData {

    private final RowSnapshot<Events> eventRowSnapshot;


    public SchedulingEntity(RowSnapshot<Events> eventRowSnapshot) {
        this.eventRowSnapshot = eventRowSnapshot;
    }


    @Override
    public Optional<String> organizer() {
        // The identity mapping keeps the stored string as is, and no fallback is applied.
        return eventRowSnapshot.values().data(Events.ORGANIZER, v -> v);
    }


    @Override
    public Id<SchedulingData> id() {
        return SchedulingData.ID;
    }
}
