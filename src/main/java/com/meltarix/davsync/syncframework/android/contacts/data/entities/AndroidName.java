package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.contracts.contacts.Name;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.single.combined.Backed;

/**
 * The structured name read from a data row of the contacts provider.
 */
public final class AndroidName implements Name
{
    private final RowDataSnapshot<Data> row;


    public AndroidName(RowDataSnapshot<Data> row)
    {
        this.row = row;
    }

    @Override
    public String prefix()
    {
        return text(CommonDataKinds.StructuredName.PREFIX);
    }

    @Override
    public String firstName()
    {
        return text(CommonDataKinds.StructuredName.GIVEN_NAME);
    }

    @Override
    public String middleName()
    {
        return text(CommonDataKinds.StructuredName.MIDDLE_NAME);
    }

    @Override
    public String lastName()
    {
        return text(CommonDataKinds.StructuredName.FAMILY_NAME);
    }

    @Override
    public String suffix()
    {
        return text(CommonDataKinds.StructuredName.SUFFIX);
    }

    @Override
    public String displayName()
    {
        return text(CommonDataKinds.StructuredName.DISPLAY_NAME);
    }

    @Override
    public Id<Name> id()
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
