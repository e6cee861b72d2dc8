package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The company and job title of a contact; a contact has one.
 */
public interface Organization extends Entity<Organization>
{
    Type<Organization> TYPE = new Type.Named<>("organization", e -> Organization.ID);

    Id<Organization> ID = new StringId<>(TYPE, "organization");

    String company();

    String title();
}
