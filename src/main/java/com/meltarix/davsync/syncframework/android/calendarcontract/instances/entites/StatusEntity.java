/*
 * Maps the status column of a calendar event row onto status values, reading the row on each call
 * to value().
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract.Events;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.StatusData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.single.combined.Backed;

public final class StatusEntity implements StatusData {

    private final RowSnapshot<Events> eventRowSnapshot;


    public StatusEntity(RowSnapshot<Events> eventRowSnapshot) {
        this.eventRowSnapshot = eventRowSnapshot;
    }


    @Override
    public Value value() {
        // An absent STATUS value falls back to 0, which is STATUS_TENTATIVE in the calendar
        // contract.
        int value = new Backed<>(eventRowSnapshot.values().data(Events.STATUS, Integer::valueOf), 0).value();
        switch (value) {
            case Events.STATUS_CONFIRMED:
                return Value.CONFIRMED;
            case Events.STATUS_CANCELED:
                return Value.CANCELLED;
            // Tentative and any unknown number both end up as TENTATIVE.
            default:
                return Value.TENTATIVE;
        }
    }


    @Override
    public Id<StatusData> id() {
        return StatusData.ID;
    }
}
