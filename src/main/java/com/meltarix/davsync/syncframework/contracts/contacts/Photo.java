package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The photo of a contact; a contact has one.
 */
public interface Photo extends Entity<Photo>
{
    Type<Photo> TYPE = new Type.Named<>("photo", e -> Photo.ID);

    Id<Photo> ID = new StringId<>(TYPE, "photo");

    byte[] imageData();
}
