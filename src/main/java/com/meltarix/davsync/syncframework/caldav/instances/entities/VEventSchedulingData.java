/*
 * Provides the organizer email of a wrapped biweekly VEvent and falls back to the calendar owner
 * when the event names no organizer.
 */
package com.meltarix.davsync.syncframework.caldav.instances.entities;

import biweekly.component.VEvent;
import biweekly.property.Organizer;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.SchedulingData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.combined.Backed;

/**
 * {@link SchedulingData} using a biweekly {@link VEvent} internally.
 */
public final class VEventSchedulingData implements SchedulingData
{
    private final VEvent mVEvent;
    /**
     * Used as the organizer when the event has no ORGANIZER property.
     */
    private final Single<String> mCalendarOwner;


    /**
     * @param vEvent the {@link VEvent}.
     * @param calendarOwner the owner of the calendar.
     */
    public VEventSchedulingData(VEvent vEvent, Single<String> calendarOwner)
    {
        mVEvent = vEvent;
        mCalendarOwner = calendarOwner;

    }


    @Override
    public Optional<String> organizer()
    {

        // The outer NullSafe turns a null result into an absent optional. For example, a present
        // ORGANIZER without an email maps to null rather than falling back to the owner.
        return new NullSafe<>(new Backed<>(new Mapped<>(Organizer::getEmail, new NullSafe<>(mVEvent.getOrganizer())), mCalendarOwner).value());
    }


    @Override
    public Id<SchedulingData> id()
    {
        return ID;
    }
}
