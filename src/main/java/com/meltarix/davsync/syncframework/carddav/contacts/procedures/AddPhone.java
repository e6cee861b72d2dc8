/*
 * Appends one phone number to a vCard as a TEL property, translating the Android phone type into a
 * fixed set of vCard TYPE values through a static lookup table.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import android.provider.ContactsContract.CommonDataKinds;
import android.util.SparseArray;

import com.meltarix.davsync.syncframework.contracts.contacts.Phone;

import ezvcard.VCard;
import ezvcard.parameter.TelephoneType;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} to add a {@link Phone} to a {@link ezvcard.VCard}.
 */
public final class AddPhone implements Procedure<VCard>
{
    /**
     * Maps Android phone types to TYPE values; for example, a work mobile gives WORK and CELL, and
     * a home fax gives HOME and FAX.
     */
    private final static SparseArray<TelephoneType[]> TYPE_MAP = new SparseArray<>(10);

    static
    {
        TYPE_MAP.append(CommonDataKinds.Phone.TYPE_OTHER, new TelephoneType[]{TelephoneType.VOICE});
        TYPE_MAP.append(CommonDataKinds.Phone.TYPE_FAX_HOME, new TelephoneType[]{TelephoneType.HOME, TelephoneType.FAX});
        TYPE_MAP.append(CommonDataKinds.Phone.TYPE_FAX_WORK, new TelephoneType[]{TelephoneType.WORK, TelephoneType.FAX});
        TYPE_MAP.append(CommonDataKinds.Phone.TYPE_HOME, new TelephoneType[]{TelephoneType.HOME, TelephoneType.VOICE});
        TYPE_MAP.append(CommonDataKinds.Phone.TYPE_MOBILE, new TelephoneType[]{TelephoneType.HOME, TelephoneType.CELL});
        TYPE_MAP.append(CommonDataKinds.Phone.TYPE_WORK_MOBILE, new TelephoneType[]{TelephoneType.WORK, TelephoneType.CELL});
        TYPE_MAP.append(CommonDataKinds.Phone.TYPE_OTHER_FAX, new TelephoneType[]{TelephoneType.FAX});
        TYPE_MAP.append(CommonDataKinds.Phone.TYPE_WORK, new TelephoneType[]{TelephoneType.WORK, TelephoneType.VOICE});
    }

    private final Phone phone;


    public AddPhone(Phone phone)
    {
        this.phone = phone;
    }


    @Override
    public void process(VCard target)
    {
        // Types missing from the map, such as a custom type, fall back to an empty array, so the
        // number carries no TYPE.
        TelephoneType[] types = TYPE_MAP.get(phone.getType(), new TelephoneType[0]);
        // A copy is passed so the arrays stored in the shared static map are never handed to the
        // vCard itself.
        target.addTelephoneNumber(phone.number(), types.clone());
    }
}
