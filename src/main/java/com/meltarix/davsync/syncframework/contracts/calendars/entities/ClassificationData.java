package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.ObjectId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The access classification of an event instance.
 */
public interface ClassificationData extends Entity<ClassificationData>
{
    Type<ClassificationData> TYPE = new Type.Named<>("classification", e -> new ObjectId<>(ClassificationData.TYPE, String.valueOf(e.value())));

    Id<ClassificationData> ID = new StringId<>(TYPE, "classification");

    Value value();

    enum Value
    {
        PUBLIC, PRIVATE, CONFIDENTIAL, DEFAULT
    }
}
