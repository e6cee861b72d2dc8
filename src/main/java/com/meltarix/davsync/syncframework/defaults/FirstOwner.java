package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.dmfs.jems.single.Single;

/**
 * The first owner account of a calendar.
 */
public final class FirstOwner implements Single<String>
{
    private final CalendarOwnerEntity owners;


    public FirstOwner(CalendarOwnerEntity owners)
    {
        this.owners = owners;
    }


    @Override
    public String value()
    {
        Iterator<String> accounts = owners.ownerAccounts().iterator();
        if (!accounts.hasNext())
        {
            throw new NoSuchElementException("The calendar has no owner account");
        }
        return accounts.next();
    }
}
