package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.ObjectId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;
import java.net.URI;

/**
 * A web address of a contact.
 */
public interface Url extends Entity<Url>
{
    Type<Url> TYPE = new Type.Named<>("url", e -> new ObjectId<>(Url.TYPE, String.valueOf(e.uri())));

    URI uri();
}
