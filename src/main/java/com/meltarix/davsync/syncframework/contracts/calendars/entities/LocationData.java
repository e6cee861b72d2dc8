package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.ObjectId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The location of an event instance.
 */
public interface LocationData extends Entity<LocationData>
{
    Type<LocationData> TYPE = new Type.Named<>("location", e -> new ObjectId<>(LocationData.TYPE, String.valueOf(e.location())));

    Id<LocationData> ID = new StringId<>(TYPE, "location");

    String location();
}
