package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.ObjectId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.single.combined.Backed;

/**
 * The organizer of an event instance, if it has one.
 */
public interface SchedulingData extends Entity<SchedulingData>
{
    Type<SchedulingData> TYPE = new Type.Named<>("scheduling", e -> new ObjectId<>(SchedulingData.TYPE, new Backed<>(e.organizer(), "").value()));

    Id<SchedulingData> ID = new StringId<>(TYPE, "scheduling");

    Optional<String> organizer();
}
