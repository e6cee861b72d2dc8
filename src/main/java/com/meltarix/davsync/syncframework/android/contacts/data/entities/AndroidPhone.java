package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.contracts.contacts.Phone;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.single.combined.Backed;

/**
 * A phone number read from a data row of the contacts provider.
 */
public final class AndroidPhone implements Phone
{
    private final RowDataSnapshot<Data> row;


    public AndroidPhone(RowDataSnapshot<Data> row)
    {
        this.row = row;
    }

    @Override
    public String number()
    {
        return text(CommonDataKinds.Phone.NUMBER);
    }

    @Override
    public int getType()
    {
        return number(CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.TYPE_OTHER);
    }

    @Override
    public Id<Phone> id()
    {
        return TYPE.idOf(this);
    }


    private String text(String column)
    {
        return new Backed<>(row.data(column, value -> value), "").value();
    }


    private int number(String column, int fallback)
    {
        return new Backed<>(row.data(column, Integer::parseInt), fallback).value();
    }
}
