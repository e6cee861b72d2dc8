package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.ObjectId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.single.combined.Backed;
import org.dmfs.rfc5545.DateTime;

/**
 * The UID of an event instance and, for an exception, the original start of the instance it replaces.
 */
public interface InstanceMetaData extends Entity<InstanceMetaData>
{
    Type<InstanceMetaData> TYPE = new Type.Named<>("meta", e -> new ObjectId<>(InstanceMetaData.TYPE, String.valueOf(e.uid()), new Backed<>(new Mapped<>(String::valueOf, e.originalInstanceTime()), "").value()));

    Id<InstanceMetaData> ID = new StringId<>(TYPE, "meta");

    String uid();

    Optional<DateTime> originalInstanceTime();
}
