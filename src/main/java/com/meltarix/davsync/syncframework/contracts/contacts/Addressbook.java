package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * An address book: a directory of contacts.
 */
public interface Addressbook extends Directory<Addressbook>
{
    Type<Addressbook> TYPE = new Type.Named<>("addressbook");

    Id<Addressbook> ID = new StringId<>(TYPE, "addressbook");
}
