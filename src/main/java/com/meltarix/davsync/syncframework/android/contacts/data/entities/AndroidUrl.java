package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.contracts.contacts.Url;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.single.combined.Backed;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * A web address read from a data row of the contacts provider; a value that is no valid URI gives {@code null}.
 */
public final class AndroidUrl implements Url
{
    private final RowDataSnapshot<Data> row;


    public AndroidUrl(RowDataSnapshot<Data> row)
    {
        this.row = row;
    }

    @Override
    public URI uri()
    {
        try
        {
            String url = text(CommonDataKinds.Website.URL).trim();
            return url.isEmpty() ? null : new URI(url);
        }
        catch (URISyntaxException e)
        {
            return null;
        }
    }

    @Override
    public Id<Url> id()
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
