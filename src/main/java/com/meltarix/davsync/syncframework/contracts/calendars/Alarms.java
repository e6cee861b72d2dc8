package com.meltarix.davsync.syncframework.contracts.calendars;

import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The alarms of an event instance.
 */
public interface Alarms extends Directory<Alarms>
{
    Type<Alarms> TYPE = new Type.Named<>("alarms");

    Id<Alarms> ID = new StringId<>(TYPE, "alarms");
}
