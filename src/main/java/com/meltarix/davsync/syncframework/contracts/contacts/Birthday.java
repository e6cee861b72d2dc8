package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;
import org.dmfs.jems.optional.Optional;

/**
 * The birthday of a contact; the year may be unknown.
 */
public interface Birthday extends Entity<Birthday>
{
    Type<Birthday> TYPE = new Type.Named<>("birthday", e -> Birthday.ID);

    Id<Birthday> ID = new StringId<>(TYPE, "birthday");

    Optional<Integer> year();

    int month();

    int day();
}
