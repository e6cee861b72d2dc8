package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.contracts.contacts.Birthday;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.single.combined.Backed;

import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;

/**
 * A birthday read from an event data row of the contacts provider; its start date is "yyyy-MM-dd" or, without a year, "--MM-dd".
 */
public final class AndroidBirthday implements Birthday
{
    private final RowDataSnapshot<Data> row;


    public AndroidBirthday(RowDataSnapshot<Data> row)
    {
        this.row = row;
    }

    @Override
    public Optional<Integer> year()
    {
        String date = text(CommonDataKinds.Event.START_DATE);
        return date.startsWith("--") || date.length() < 10 ? Absent.absent() : new Present<>(Integer.parseInt(date.substring(0, 4)));
    }

    @Override
    public int month()
    {
        String date = text(CommonDataKinds.Event.START_DATE);
        return Integer.parseInt(date.substring(date.length() - 5, date.length() - 3));
    }

    @Override
    public int day()
    {
        String date = text(CommonDataKinds.Event.START_DATE);
        return Integer.parseInt(date.substring(date.length() - 2));
    }

    @Override
    public Id<Birthday> id()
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
