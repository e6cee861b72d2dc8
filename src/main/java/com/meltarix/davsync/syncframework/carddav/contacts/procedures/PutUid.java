package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Uid;

import ezvcard.VCard;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} to set the uid of a {@link VCard}.
 */
public final class PutUid implements Procedure<VCard>
{
    private final Uid uid;


    public PutUid(Uid uid)
    {
        this.uid = uid;
    }


    @Override
    public void process(VCard target)
    {
        // setUid replaces any UID already on the card.
        ezvcard.property.Uid u = new ezvcard.property.Uid(uid.uid());
        target.setUid(u);
    }
}
