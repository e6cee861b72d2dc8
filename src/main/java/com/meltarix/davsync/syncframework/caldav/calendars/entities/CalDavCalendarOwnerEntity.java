/*
 * Holds an iterable of owner account names and offers it as a calendar's owner entity under the
 * shared CalendarOwnerEntity ID.
 */
package com.meltarix.davsync.syncframework.caldav.calendars.entities;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;
import com.meltarix.davsync.syncframework.model.Id;

public final class CalDavCalendarOwnerEntity implements CalendarOwnerEntity
{
    private final Iterable<String> ownerAccounts;

    public CalDavCalendarOwnerEntity(Iterable<String> ownerAccounts)
    {
        this.ownerAccounts = ownerAccounts;
    }

    @Override
    public Iterable<String> ownerAccounts()
    {
        // Returns the iterable passed to the constructor, not a copy.
        return ownerAccounts;
    }

    @Override
    public Id<CalendarOwnerEntity> id()
    {
        return ID;
    }
}
