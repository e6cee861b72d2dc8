package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.ObjectId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * A postal address of a contact. The type is one of the ContactsContract StructuredPostal types.
 */
public interface Address extends Entity<Address>
{
    Type<Address> TYPE = new Type.Named<>("address", e -> new ObjectId<>(Address.TYPE, String.valueOf(e.street()), String.valueOf(e.city()), String.valueOf(e.postalCode()), String.valueOf(e.region()), String.valueOf(e.country()), String.valueOf(e.pobox()), String.valueOf(e.neighbourhood()), String.valueOf(e.getType())));

    String street();

    String city();

    String postalCode();

    String region();

    String country();

    String pobox();

    String neighbourhood();

    int getType();
}
