package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.ObjectId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * An email address of a contact. The type is one of the ContactsContract Email types.
 */
public interface Email extends Entity<Email>
{
    Type<Email> TYPE = new Type.Named<>("email", e -> new ObjectId<>(Email.TYPE, String.valueOf(e.address()), String.valueOf(e.getType())));

    String address();

    int getType();
}
