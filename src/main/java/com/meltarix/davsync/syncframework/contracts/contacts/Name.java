package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The structured name of a contact; a contact has one.
 */
public interface Name extends Entity<Name>
{
    Type<Name> TYPE = new Type.Named<>("name", e -> Name.ID);

    Id<Name> ID = new StringId<>(TYPE, "name");

    String prefix();

    String firstName();

    String middleName();

    String lastName();

    String suffix();

    String displayName();
}
