/*
 * Sets the BDAY property of a vCard from a contact birthday. It is built as a partial date, so a
 * birthday without a year is still stored.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Birthday;

import ezvcard.VCard;
import ezvcard.util.PartialDate;

import java.util.NoSuchElementException;

import org.dmfs.jems.procedure.Procedure;

import timber.log.Timber;

/**
 * A {@link Procedure} to set the birthday of a {@link VCard}.
 */
public final class PutBirthday implements Procedure<VCard>
{
    private final Birthday birthday;


    public PutBirthday(Birthday birthday)
    {
        this.birthday = birthday;
    }


    @Override
    public void process(VCard target)
    {
        try
        {
            // A missing year is passed as null, which leaves only month and day in the date.
            ezvcard.property.Birthday vcardBirthday = new ezvcard.property.Birthday(
                PartialDate.builder()
                            .date(birthday.day())
                            .month(birthday.month())
                            .year(birthday.year().isPresent() ? birthday.year().value() : null).build());
            target.setBirthday(vcardBirthday);
        }
        catch (NoSuchElementException e)
        {
            // If any accessor throws NoSuchElementException, the exception is logged and the vCard
            // stays unchanged, since setBirthday is never reached.
            Timber.i(e, "Unable to parse birthday");
        }
    }
}
