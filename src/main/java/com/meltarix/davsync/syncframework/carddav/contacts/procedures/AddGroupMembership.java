/*
 * Records a contact's group membership as a category name on a vCard, so that all of its groups
 * collect in one CATEGORIES property.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership;

import ezvcard.VCard;
import ezvcard.property.ListProperty;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} to add a {@link com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership} to a {@link ezvcard.VCard}.
 */
public final class AddGroupMembership implements Procedure<VCard>
{
    private final GroupMembership groupMembership;


    public AddGroupMembership(GroupMembership groupMembership)
    {
        this.groupMembership = groupMembership;
    }


    @Override
    public void process(VCard target)
    {
        String group = groupMembership.groupName();
        ListProperty<String> categories = target.getCategories();
        if (categories != null)
        {
            // Skipping a name that is already present keeps the list free of duplicates when the
            // same group is applied twice.
            if (!categories.getValues().contains(group))
            {
                categories.getValues().add(group);
            }
        }
        else
        {
            // With no CATEGORIES yet, a new property is created that holds just this group.
            target.setCategories(group);
        }
    }
}
