package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.contracts.contacts.Note;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.single.combined.Backed;

/**
 * A note read from a data row of the contacts provider.
 */
public final class AndroidNote implements Note
{
    private final RowDataSnapshot<Data> row;


    public AndroidNote(RowDataSnapshot<Data> row)
    {
        this.row = row;
    }

    @Override
    public String note()
    {
        return text(CommonDataKinds.Note.NOTE);
    }

    @Override
    public Id<Note> id()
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
