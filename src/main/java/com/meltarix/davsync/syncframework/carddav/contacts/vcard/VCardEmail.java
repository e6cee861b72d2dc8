package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Email;
import com.meltarix.davsync.syncframework.model.Id;

import ezvcard.parameter.EmailType;

import java.util.Locale;

/**
 * An {@link Email} implemented from a {@link ezvcard.property.Email} property.
 */
public final class VCardEmail implements Email
{
    private final ezvcard.property.Email email;


    /**
     * Creates a {@link VCardEmail} from the given {@link ezvcard.property.Email} property.
     *
     * @param email
     *         The {@link ezvcard.property.Email} which contains the eMail address.
     */
    public VCardEmail(ezvcard.property.Email email)
    {
        this.email = email;
    }


    @Override
    public String address()
    {
        return email.getValue();
    }


    @Override
    public int getType()
    {
        for (EmailType type : email.getTypes())
        {
            // The first HOME, WORK or MOBILE type decides, compared case-insensitively.
            switch (type.getValue().toUpperCase(Locale.ENGLISH))
            {
                case "HOME":
                    return 1;
                case "WORK":
                    return 2;
                case "MOBILE":
                    return 4;
            }
        }
        // Returned when no known type is present, including when the email has no types.
        return 3;
    }


    @Override
    public Id<Email> id()
    {
        return TYPE.idOf(this);
    }
}
