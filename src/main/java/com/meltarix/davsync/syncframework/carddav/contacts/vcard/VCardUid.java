package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Uid;
import com.meltarix.davsync.syncframework.model.Id;

/**
 * The {@link Uid} entity of a vCard, read from its UID property.
 */
public final class VCardUid implements Uid
{
    private final ezvcard.property.Uid uid;


    public VCardUid(ezvcard.property.Uid uid)
    {
        this.uid = uid;
    }


    @Override
    public String uid()
    {
        return uid.getValue();
    }


    @Override
    public Id<Uid> id()
    {
        return TYPE.idOf(this);
    }
}
