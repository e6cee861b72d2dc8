package com.meltarix.davsync.syncframework.contracts.calendars;

import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The root directory of the calendars of an account.
 */
public interface CalendarCollection extends Directory<CalendarCollection>
{
    Type<CalendarCollection> TYPE = new Type.Named<>("calendars");

    Id<CalendarCollection> ID = new StringId<>(TYPE, "calendars");
}
