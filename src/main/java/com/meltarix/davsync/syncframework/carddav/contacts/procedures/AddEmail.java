/*
 * Appends one email address to a vCard as an EMAIL property, with a TYPE of WORK or HOME chosen
 * from the Android email type.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import android.provider.ContactsContract.CommonDataKinds;

import com.meltarix.davsync.syncframework.contracts.contacts.Email;

import ezvcard.VCard;
import ezvcard.parameter.EmailType;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} to add an {@link Email} to a {@link ezvcard.VCard}.
 */
public final class AddEmail implements Procedure<VCard>
{
    private final Email email;


    public AddEmail(Email email)
    {
        this.email = email;
    }


    @Override
    public void process(VCard target)
    {
        target.addEmail(email.address(), emailType(email));
    }


    private static EmailType[] emailType(Email email)
    {
        switch (email.getType())
        {
            case CommonDataKinds.Email.TYPE_WORK:
                return new EmailType[]{EmailType.WORK};

            case CommonDataKinds.Email.TYPE_HOME:
                return new EmailType[]{EmailType.HOME};

            default:
                // Any other type yields an empty array, so the EMAIL property is written with no
                // TYPE parameter.
                return new EmailType[0];
        }
    }
}
