package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The UID of a contact, which it keeps on both sides.
 */
public interface Uid extends Entity<Uid>
{
    Type<Uid> TYPE = new Type.Named<>("uid", e -> Uid.ID);

    Id<Uid> ID = new StringId<>(TYPE, "uid");

    String uid();
}
