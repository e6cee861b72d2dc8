/*
 * Sets an event's TRANSP property from free/busy data, overwriting any earlier value.
 */
package com.meltarix.davsync.syncframework.caldav.instances.procedures;

import biweekly.ICalendar;
import biweekly.component.VEvent;
import biweekly.property.Transparency;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.FreeBusyData;

import org.dmfs.jems.procedure.BiProcedure;

/**
 * Copies all free busy data onto a {@link VEvent} instance.
 */
public final class PutFreeBusyData implements BiProcedure<ICalendar, VEvent>
{

    private final FreeBusyData freeBusyData;


    public PutFreeBusyData(FreeBusyData freeBusyData)
    {
        this.freeBusyData = freeBusyData;
    }


    @Override
    public void process(ICalendar calendar, VEvent event)
    {
        // Only FREE makes the event TRANSPARENT, meaning it does not block time. Every other value
        // falls to OPAQUE, so the event blocks time unless it is explicitly free.
        switch (freeBusyData.value())
        {
            case FREE:
                event.setTransparency(Transparency.transparent());
                break;

            default:
                event.setTransparency(Transparency.opaque());
                break;
        }
    }
}
