package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.ObjectId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The title and description of an event instance.
 */
public interface SubjectData extends Entity<SubjectData>
{
    Type<SubjectData> TYPE = new Type.Named<>("subject", e -> new ObjectId<>(SubjectData.TYPE, String.valueOf(e.title()), String.valueOf(e.description())));

    Id<SubjectData> ID = new StringId<>(TYPE, "subject");

    String title();

    String description();
}
