/*
 * Exposes the location text of a calendar event row, read from the row each time location() is
 * called.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract.Events;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.LocationData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.single.combined.Backed;

public final class LocationEntity implements LocationData {

    private final RowSnapshot<Events> eventRowSnapshot;


    public LocationEntity(RowSnapshot<Events> eventRowSnapshot) {
        this.eventRowSnapshot = eventRowSnapshot;
    }


    @Override
    public String location() {
        // An absent EVENT_LOCATION value becomes the empty string, so callers get text rather than
        // an absent value.
        return new Backed<>(eventRowSnapshot.values().data(Events.EVENT_LOCATION, v -> v), "").value();
    }


    @Override
    public Id<LocationData> id() {
        return LocationData.ID;
    }
}
