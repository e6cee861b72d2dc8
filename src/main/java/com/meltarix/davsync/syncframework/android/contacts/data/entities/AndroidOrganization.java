package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.contracts.contacts.Organization;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.single.combined.Backed;

/**
 * The company and title read from a data row of the contacts provider.
 */
public final class AndroidOrganization implements Organization
{
    private final RowDataSnapshot<Data> row;


    public AndroidOrganization(RowDataSnapshot<Data> row)
    {
        this.row = row;
    }

    @Override
    public String company()
    {
        return text(CommonDataKinds.Organization.COMPANY);
    }

    @Override
    public String title()
    {
        return text(CommonDataKinds.Organization.TITLE);
    }

    @Override
    public Id<Organization> id()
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
