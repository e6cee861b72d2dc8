package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.ObjectId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * An instant messaging address of a contact, with its ContactsContract Im protocol and type.
 */
public interface Im extends Entity<Im>
{
    Type<Im> TYPE = new Type.Named<>("im", e -> new ObjectId<>(Im.TYPE, String.valueOf(e.address()), String.valueOf(e.protocol()), String.valueOf(e.getType())));

    String address();

    int protocol();

    int getType();
}
