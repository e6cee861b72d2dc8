package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The nickname of a contact; a contact has one.
 */
public interface Nickname extends Entity<Nickname>
{
    Type<Nickname> TYPE = new Type.Named<>("nickname", e -> Nickname.ID);

    Id<Nickname> ID = new StringId<>(TYPE, "nickname");

    String nickname();
}
