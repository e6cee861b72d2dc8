package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.contracts.contacts.Uid;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.single.combined.Backed;

/**
 * The UID of a raw contact, kept in its SYNC2 column.
 */
public final class AndroidUid implements Uid
{
    private final RowDataSnapshot<android.provider.ContactsContract.RawContacts> row;


    public AndroidUid(RowDataSnapshot<android.provider.ContactsContract.RawContacts> row)
    {
        this.row = row;
    }

    @Override
    public String uid()
    {
        return text(android.provider.ContactsContract.RawContacts.SYNC2);
    }

    @Override
    public Id<Uid> id()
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
