package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.ObjectId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * A note on a contact.
 */
public interface Note extends Entity<Note>
{
    Type<Note> TYPE = new Type.Named<>("note", e -> new ObjectId<>(Note.TYPE, String.valueOf(e.note())));

    String note();
}
