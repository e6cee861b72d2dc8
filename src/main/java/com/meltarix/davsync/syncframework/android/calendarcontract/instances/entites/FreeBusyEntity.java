/*
 * Maps the availability column of a calendar event row onto free/busy values, reading the row each
 * time value() is called.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract.Events;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.FreeBusyData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.single.combined.Backed;

public final class FreeBusyEntity implements FreeBusyData {

    private final RowSnapshot<Events> eventRowSnapshot;


    public FreeBusyEntity(RowSnapshot<Events> eventRowSnapshot) {
        this.eventRowSnapshot = eventRowSnapshot;
    }


    @Override
    public Value value() {
        // An absent AVAILABILITY value falls back to 0, which is AVAILABILITY_BUSY in the calendar
        // contract, so it ends up as BUSY.
        int value = new Backed<>(eventRowSnapshot.values().data(Events.AVAILABILITY, Integer::valueOf), 0).value();
        switch (value) {
            case Events.AVAILABILITY_TENTATIVE:
                return Value.TENTATIVE;
            case Events.AVAILABILITY_FREE:
                return Value.FREE;
            // Busy and any unknown number are both reported as BUSY.
            default:
                return Value.BUSY;
        }
    }


    @Override
    public Id<FreeBusyData> id() {
        return FreeBusyData.ID;
    }
}
