package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.ObjectId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The status of an event instance.
 */
public interface StatusData extends Entity<StatusData>
{
    Type<StatusData> TYPE = new Type.Named<>("status", e -> new ObjectId<>(StatusData.TYPE, String.valueOf(e.value())));

    Id<StatusData> ID = new StringId<>(TYPE, "status");

    Value value();

    enum Value
    {
        CONFIRMED, TENTATIVE, CANCELLED
    }
}
