package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.ObjectId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The membership of a contact in a group, known by the group name.
 */
public interface GroupMembership extends Entity<GroupMembership>
{
    Type<GroupMembership> TYPE = new Type.Named<>("groupMembership", e -> new ObjectId<>(GroupMembership.TYPE, String.valueOf(e.groupName())));

    String groupName();
}
