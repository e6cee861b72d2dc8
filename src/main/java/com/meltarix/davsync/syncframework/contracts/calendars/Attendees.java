package com.meltarix.davsync.syncframework.contracts.calendars;

import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The attendees of an event instance.
 */
public interface Attendees extends Directory<Attendees>
{
    Type<Attendees> TYPE = new Type.Named<>("attendees");

    Id<Attendees> ID = new StringId<>(TYPE, "attendees");
}
