package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * A contact: a directory of its data entities.
 */
public interface Contact extends Directory<Contact>
{
    Type<Contact> TYPE = new Type.Named<>("contact");
}
