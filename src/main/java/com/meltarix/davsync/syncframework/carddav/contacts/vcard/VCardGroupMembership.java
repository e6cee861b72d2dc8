/*
 * Represents a contact's membership in a group, taken from one value of the vCard CATEGORIES
 * property.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership;
import com.meltarix.davsync.syncframework.model.Id;

/**
 * A {@link GroupMembership} implemented from the name of a group.
 */
public class VCardGroupMembership implements GroupMembership
{
    private final String groupName;


    public VCardGroupMembership(String groupName)
    {
        // The group name is kept as given, and a later delete looks it up to remove it from
        // CATEGORIES.
        this.groupName = groupName;
    }


    @Override
    public String groupName()
    {
        return groupName;
    }


    @Override
    public Id<GroupMembership> id()
    {
        return TYPE.idOf(this);
    }
}
