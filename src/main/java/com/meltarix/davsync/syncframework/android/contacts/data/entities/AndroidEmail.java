package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.contracts.contacts.Email;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.single.combined.Backed;

/**
 * An email address read from a data row of the contacts provider.
 */
public final class AndroidEmail implements Email
{
    private final RowDataSnapshot<Data> row;


    public AndroidEmail(RowDataSnapshot<Data> row)
    {
        this.row = row;
    }

    @Override
    public String address()
    {
        return text(CommonDataKinds.Email.ADDRESS);
    }

    @Override
    public int getType()
    {
        return number(CommonDataKinds.Email.TYPE, CommonDataKinds.Email.TYPE_OTHER);
    }

    @Override
    public Id<Email> id()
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
