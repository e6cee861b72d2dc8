/*
 * Exposes the LOCATION text of a wrapped biweekly VEvent as LocationData, reading the property
 * again on each call.
 */
package com.meltarix.davsync.syncframework.caldav.instances.entities;

import biweekly.component.VEvent;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.LocationData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.combined.Backed;

/**
 * {@link LocationData} using a biweekly {@link VEvent} internally.
 */
public final class VEventLocationData implements LocationData
{
    private final VEvent mVEvent;


    public VEventLocationData(VEvent vEvent)
    {
        mVEvent = vEvent;
    }


    @Override
    public String location()
    {
        // An event without a LOCATION property yields an empty string instead of null, so callers
        // need no null check for that case.
        return new Backed<>(new Mapped<>(location -> location.getValue(), new NullSafe<>(mVEvent.getLocation())), "").value();
    }


    @Override
    public Id<LocationData> id()
    {
        return ID;
    }
}
