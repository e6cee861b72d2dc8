/*
 * Reads the N (StructuredName) and FN (FormattedName) properties from the live vCard. Each getter
 * fetches the property again on each call instead of caching it, so changes made to the vCard
 * after construction are reflected. Parts that are missing or empty come back as null.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.contracts.contacts.Name;
import com.meltarix.davsync.syncframework.model.Id;

import ezvcard.VCard;
import ezvcard.property.FormattedName;
import ezvcard.property.StructuredName;

/**
 * A {@link Name} implemented from the N and FN properties of a {@link VCard}.
 */
public final class VCardName implements Name
{
    private final VCard vCard;


    public VCardName(VCard vCard)
    {
        this.vCard = vCard;
    }


    @Override
    public Id<Name> id()
    {
        return Name.TYPE.idOf(this);
    }


    @Override
    public String prefix()
    {
        // An empty prefix list gives null, not "". Several prefixes are joined with spaces, so
        // ["Dr.", "Prof."] gives "Dr. Prof.".
        StructuredName structuredName = vCard.getProperty(StructuredName.class);
        return structuredName != null && !structuredName.getPrefixes().isEmpty()
                ? TextUtils.join(" ", structuredName.getPrefixes())
                : null;
    }


    @Override
    public String firstName()
    {
        StructuredName structuredName = vCard.getProperty(StructuredName.class);
        // With no N property this returns null.
        return structuredName == null ? null : structuredName.getGiven();
    }


    @Override
    public String middleName()
    {
        StructuredName structuredName = vCard.getProperty(StructuredName.class);
        // Additional names are joined with spaces the same way, so ["Anne", "Marie"] gives "Anne
        // Marie".
        return structuredName != null && !structuredName.getAdditionalNames().isEmpty()
                ? TextUtils.join(" ", structuredName.getAdditionalNames())
                : null;
    }


    @Override
    public String lastName()
    {
        StructuredName structuredName = vCard.getProperty(StructuredName.class);
        return structuredName == null ? null : structuredName.getFamily();
    }


    @Override
    public String suffix()
    {
        StructuredName structuredName = vCard.getProperty(StructuredName.class);
        // The suffix list follows the prefix rule: empty gives null, and several suffixes are
        // joined with spaces.
        return structuredName != null && !structuredName.getSuffixes().isEmpty()
                ? TextUtils.join(" ", structuredName.getSuffixes())
                : null;
    }


    @Override
    public String displayName()
    {
        // Only the first FN property that the vCard returns is used. It is independent of N, so it
        // can disagree with the structured parts.
        FormattedName formattedName = vCard.getProperty(FormattedName.class);
        return formattedName == null ? null : formattedName.getValue();
    }
}
