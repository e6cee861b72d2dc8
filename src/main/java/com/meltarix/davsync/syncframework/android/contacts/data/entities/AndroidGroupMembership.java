package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.single.combined.Backed;

import com.meltarix.davsync.syncframework.android.addressbook.backend.ContactsBackend;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;

/**
 * The membership of a contact in a group, read from a data row; the group is known by its source id, which the sync sets to the group title.
 */
public final class AndroidGroupMembership implements GroupMembership
{
    private final RowDataSnapshot<Data> row;

    private final ContactsBackend backend;


    public AndroidGroupMembership(ContactsBackend backend, RowDataSnapshot<Data> row)
    {
        this.row = row;
        this.backend = backend;
    }

    @Override
    public String groupName()
    {
        long groupId = number(CommonDataKinds.GroupMembership.GROUP_ROW_ID, -1);
        for (RowSnapshot<android.provider.ContactsContract.Groups> group : new QueryRowSet<>(backend.groups(),
                new MultiProjection<>(android.provider.ContactsContract.Groups._ID, android.provider.ContactsContract.Groups.SOURCE_ID),
                new EqArg<>(android.provider.ContactsContract.Groups._ID, groupId)))
        {
            return new Backed<>(group.values().data(android.provider.ContactsContract.Groups.SOURCE_ID, value -> value), "").value();
        }
        return "";
    }

    @Override
    public Id<GroupMembership> id()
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
