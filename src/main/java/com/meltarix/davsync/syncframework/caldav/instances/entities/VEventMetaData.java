/*
 * Reads the UID and RECURRENCE-ID of a wrapped biweekly VEvent. When a recurrence id is present,
 * originalInstanceTime converts it into an rfc5545 DateTime from its raw components, using the
 * timezone that the optional TimezoneInfo records for that property.
 */
package com.meltarix.davsync.syncframework.caldav.instances.entities;

import biweekly.component.VEvent;
import biweekly.io.TimezoneInfo;
import biweekly.property.RecurrenceId;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstanceMetaData;
import com.meltarix.davsync.syncframework.defaults.DateTimeValue;
import com.meltarix.davsync.syncframework.defaults.NullSafeMapped;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.rfc5545.DateTime;

/**
 * {@link InstanceMetaData} using a biweekly {@link VEvent} internally.
 */
public final class VEventMetaData implements InstanceMetaData
{
    /**
     * Optional timezone info, consulted here only for the RECURRENCE-ID property.
     */
    private final Optional<TimezoneInfo> tz;
    private final VEvent mVEvent;


    public VEventMetaData(Optional<TimezoneInfo> tz, VEvent vEvent)
    {
        this.tz = tz;
        mVEvent = vEvent;
    }


    @Override
    public String uid()
    {
        // Requires the event to have a UID property, since it is dereferenced without a check.
        return mVEvent.getUid().getValue();
    }


    @Override
    public Optional<DateTime> originalInstanceTime()
    {
        // The inner mapping extracts the recurrence date and the outer one builds the DateTime; an
        // event without RECURRENCE-ID gives an absent result.
        return new Mapped<>(instant -> new DateTimeValue(new NullSafeMapped<>(tzInfo -> tzInfo.getTimezone(mVEvent.getRecurrenceId()), this.tz), instant.getRawComponents()).value(),
                new Mapped<>((RecurrenceId recurrenceId) -> recurrenceId.getValue(), new NullSafe<>(mVEvent.getRecurrenceId())));
    }


    @Override
    public Id<InstanceMetaData> id()
    {
        return ID;
    }
}
