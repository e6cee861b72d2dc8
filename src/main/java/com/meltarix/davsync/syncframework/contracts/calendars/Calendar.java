package com.meltarix.davsync.syncframework.contracts.calendars;

import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * A calendar: a directory of events.
 */
public interface Calendar extends Directory<Calendar>
{
    Type<Calendar> TYPE = new Type.Named<>("calendar");
}
