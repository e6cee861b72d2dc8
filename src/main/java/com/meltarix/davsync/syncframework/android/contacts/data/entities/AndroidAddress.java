package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.contracts.contacts.Address;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.single.combined.Backed;

/**
 * A postal address read from a data row of the contacts provider.
 */
public final class AndroidAddress implements Address
{
    private final RowDataSnapshot<Data> row;


    public AndroidAddress(RowDataSnapshot<Data> row)
    {
        this.row = row;
    }

    @Override
    public String street()
    {
        return text(CommonDataKinds.StructuredPostal.STREET);
    }

    @Override
    public String city()
    {
        return text(CommonDataKinds.StructuredPostal.CITY);
    }

    @Override
    public String postalCode()
    {
        return text(CommonDataKinds.StructuredPostal.POSTCODE);
    }

    @Override
    public String region()
    {
        return text(CommonDataKinds.StructuredPostal.REGION);
    }

    @Override
    public String country()
    {
        return text(CommonDataKinds.StructuredPostal.COUNTRY);
    }

    @Override
    public String pobox()
    {
        return text(CommonDataKinds.StructuredPostal.POBOX);
    }

    @Override
    public String neighbourhood()
    {
        return text(CommonDataKinds.StructuredPostal.NEIGHBORHOOD);
    }

    @Override
    public int getType()
    {
        return number(CommonDataKinds.StructuredPostal.TYPE, CommonDataKinds.StructuredPostal.TYPE_OTHER);
    }

    @Override
    public Id<Address> id()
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
