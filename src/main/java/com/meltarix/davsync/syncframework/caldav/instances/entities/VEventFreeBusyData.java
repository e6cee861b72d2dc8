/*
 * Derives the free/busy state of a wrapped biweekly VEvent from its TRANSP property, reading it
 * again on each call.
 */
package com.meltarix.davsync.syncframework.caldav.instances.entities;

import biweekly.component.VEvent;
import biweekly.property.Transparency;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.FreeBusyData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.combined.Backed;

/**
 * {@link FreeBusyData} using a biweekly {@link VEvent} internally.
 */
public final class VEventFreeBusyData implements FreeBusyData
{
    private final VEvent mVEvent;


    public VEventFreeBusyData(VEvent vEvent)
    {
        mVEvent = vEvent;
    }


    @Override
    public Value value()
    {
        // A missing TRANSP property falls back to opaque, so only an explicit transparent value
        // yields FREE and every other case is BUSY.
        return new Backed<>(new NullSafe<>(mVEvent.getTransparency()), Transparency::opaque).value().isTransparent()
                ? Value.FREE
                : Value.BUSY;
    }


    @Override
    public Id<FreeBusyData> id()
    {
        return ID;
    }
}
