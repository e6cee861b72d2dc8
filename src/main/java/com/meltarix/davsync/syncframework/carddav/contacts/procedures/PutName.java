/*
 * Writes a contact's name into a vCard, replacing its structured name and setting the formatted
 * name to the display name.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Name;

import ezvcard.VCard;
import ezvcard.property.StructuredName;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} to set the name of a {@link VCard}.
 */
public final class PutName implements Procedure<VCard>
{
    private final Name name;


    public PutName(Name name)
    {
        this.name = name;
    }


    @Override
    public void process(VCard target)
    {
        StructuredName n = new StructuredName();
        // Prefix, middle name and suffix are list components, so each is added as a single entry
        // rather than set.
        n.getPrefixes().add(name.prefix());
        n.setGiven(name.firstName());
        n.getAdditionalNames().add(name.middleName());
        n.setFamily(name.lastName());
        n.getSuffixes().add(name.suffix());
        target.setStructuredName(n);

        target.setFormattedName(name.displayName());
    }
}
