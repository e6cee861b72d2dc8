/*
 * Writes or removes an event's LOCATION from location data.
 */
package com.meltarix.davsync.syncframework.caldav.instances.procedures;

import android.text.TextUtils;

import biweekly.ICalendar;
import biweekly.component.VEvent;
import biweekly.property.Location;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.LocationData;

import org.dmfs.jems.procedure.BiProcedure;

/**
 * Copies all location data onto a {@link VEvent} instance.
 */
public final class PutLocationData implements BiProcedure<ICalendar, VEvent>
{
    private final LocationData locationData;


    public PutLocationData(LocationData locationData)
    {
        this.locationData = locationData;
    }


    @Override
    public void process(ICalendar calendar, VEvent event)
    {
        // TextUtils.isEmpty treats both null and the empty string as empty, and either one removes
        // every LOCATION property. Any other text replaces the current location.
        if (TextUtils.isEmpty(locationData.location()))
        {
            event.removeProperties(Location.class);
        }
        else
        {
            event.setLocation(locationData.location());
        }
    }
}
