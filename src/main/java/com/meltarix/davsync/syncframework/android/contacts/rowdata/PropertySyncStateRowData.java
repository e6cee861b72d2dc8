package com.meltarix.davsync.syncframework.android.contacts.rowdata;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Stores the hashes of the ids of the entities a raw contact had at its last sync in its SYNC3 column, separated by
 * ':'; entities whose hash is gone were deleted on the device.
 */
public final class PropertySyncStateRowData implements RowData<ContactsContract.RawContacts>
{
    private final Iterable<? extends Id<?>> ids;


    public PropertySyncStateRowData(Iterable<? extends Id<?>> ids)
    {
        this.ids = ids;
    }


    /**
     * The ids after an edit: the existing ones less the removed ones, plus the ones of the updated and new entities.
     */
    public PropertySyncStateRowData(Collection<? extends Id<?>> removedIds, Collection<? extends Id<?>> existingIds,
                                    Iterable<? extends Entity<?>> updatedEntities, Iterable<? extends Entity<?>> newEntities)
    {
        this(currentIds(removedIds, existingIds, updatedEntities, newEntities));
    }


    private static Set<Id<?>> currentIds(Collection<? extends Id<?>> removedIds, Collection<? extends Id<?>> existingIds,
                                         Iterable<? extends Entity<?>> updatedEntities, Iterable<? extends Entity<?>> newEntities)
    {
        Set<Id<?>> result = new LinkedHashSet<>(existingIds);
        result.removeAll(removedIds);
        for (Entity<?> entity : updatedEntities)
        {
            result.add(entity.id());
        }
        for (Entity<?> entity : newEntities)
        {
            result.add(entity.id());
        }
        return result;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        StringBuilder hashes = new StringBuilder();
        for (Id<?> id : ids)
        {
            if (hashes.length() > 0)
            {
                hashes.append(':');
            }
            hashes.append(id.hashId());
        }
        return builder.withValue(ContactsContract.RawContacts.SYNC3, hashes.toString());
    }
}
