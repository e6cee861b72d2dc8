package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;

/**
 * A vCard seen as the entities of a contact, which can be updated and deleted.
 */
public interface VCardAdapter extends Iterable<Entity<?>>
{
    <T> boolean contains(Id<T> id);

    void delete(Id<?> id);

    /**
     * Deletes the entity whose id has the given hash.
     */
    void delete(HashId hashId);

    /**
     * Writes the entity into the vCard, replacing the entity with the same id.
     */
    <T> void update(Entity<T> entity);
}
