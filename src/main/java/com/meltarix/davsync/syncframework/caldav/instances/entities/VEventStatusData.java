/*
 * Maps the STATUS property of a wrapped biweekly VEvent to one of the three StatusData values.
 */
package com.meltarix.davsync.syncframework.caldav.instances.entities;

import biweekly.component.VEvent;
import biweekly.property.Status;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.StatusData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.combined.Backed;

/**
 * {@link StatusData} using a biweekly {@link VEvent} internally.
 */
public final class VEventStatusData implements StatusData
{
    private final VEvent mVEvent;


    public VEventStatusData(VEvent vEvent)
    {
        mVEvent = vEvent;
    }


    @Override
    public Value value()
    {
        // A missing STATUS falls back to NEEDS-ACTION.
        Status status = new Backed<>(new NullSafe<>(mVEvent.getStatus()), Status::needsAction).value();
        // Only confirmed and cancelled map directly; every other status, including tentative and
        // the needs-action fallback, becomes TENTATIVE.
        return status.isConfirmed()
                ? Value.CONFIRMED
                :
                status.isCancelled() ? Value.CANCELLED : Value.TENTATIVE;
    }


    @Override
    public Id<StatusData> id()
    {
        return ID;
    }
}
