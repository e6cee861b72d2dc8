package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.contracts.contacts.Im;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.single.combined.Backed;

/**
 * An instant messaging address read from a data row of the contacts provider.
 */
public final class AndroidIm implements Im
{
    private final RowDataSnapshot<Data> row;


    public AndroidIm(RowDataSnapshot<Data> row)
    {
        this.row = row;
    }

    @Override
    public String address()
    {
        return text(CommonDataKinds.Im.DATA);
    }

    @Override
    public int protocol()
    {
        return number(CommonDataKinds.Im.PROTOCOL, CommonDataKinds.Im.PROTOCOL_CUSTOM);
    }

    @Override
    public int getType()
    {
        return number(CommonDataKinds.Im.TYPE, CommonDataKinds.Im.TYPE_OTHER);
    }

    @Override
    public Id<Im> id()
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
