/*
 * Writes an event's STATUS from status data.
 */
package com.meltarix.davsync.syncframework.caldav.instances.procedures;

import biweekly.ICalendar;
import biweekly.component.VEvent;
import biweekly.property.Status;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.StatusData;

import org.dmfs.jems.procedure.BiProcedure;

/**
 * Copies all status data onto a {@link VEvent} instance.
 */
public final class PutStatusData implements BiProcedure<ICalendar, VEvent>
{
    private final StatusData statusData;


    public PutStatusData(StatusData statusData)
    {
        this.statusData = statusData;
    }


    @Override
    public void process(ICalendar calendar, VEvent event)
    {
        // Only TENTATIVE, CANCELLED and CONFIRMED are written. Any other value hits the empty
        // default and leaves the event's current STATUS untouched. The classification and
        // free/busy procedures differ, since they always set a value.
        switch (statusData.value())
        {
            case TENTATIVE:
                event.setStatus(Status.tentative());
                break;
            case CANCELLED:
                event.setStatus(Status.cancelled());
                break;
            case CONFIRMED:
                event.setStatus(Status.confirmed());
                break;
            default:
                break;
        }
    }
}
