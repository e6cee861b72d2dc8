package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.ObjectId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * A phone number of a contact. The type is one of the ContactsContract Phone types.
 */
public interface Phone extends Entity<Phone>
{
    Type<Phone> TYPE = new Type.Named<>("phone", e -> new ObjectId<>(Phone.TYPE, String.valueOf(e.number()), String.valueOf(e.getType())));

    String number();

    int getType();
}
