package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.ObjectId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * Whether an event instance shows the time as free or busy.
 */
public interface FreeBusyData extends Entity<FreeBusyData>
{
    Type<FreeBusyData> TYPE = new Type.Named<>("freeBusy", e -> new ObjectId<>(FreeBusyData.TYPE, String.valueOf(e.value())));

    Id<FreeBusyData> ID = new StringId<>(TYPE, "freeBusy");

    Value value();

    enum Value
    {
        FREE, BUSY, TENTATIVE
    }
}
