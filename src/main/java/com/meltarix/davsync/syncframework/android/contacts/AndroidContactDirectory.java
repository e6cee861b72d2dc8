/*
 * Presents one raw contact and its data rows as a read-only Contact tree. A supplied function
 * converts the data rows into entities, which are gathered into a map keyed by entity id. The Uid
 * entity is not in that map; it is built from the raw contact row on request, so contains, entity,
 * entities and iterator each handle Uid.ID or Uid.TYPE before consulting the map. A contact has no
 * child directories and no transactions, so those methods return empty iterators or throw.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidUid;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.contracts.contacts.Uid;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Node;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;
import com.meltarix.davsync.syncservice.utils.MapCollected;

import java.net.URI;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.iterators.EmptyIterator;
import org.dmfs.iterators.SingletonIterator;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.combined.Backed;
import org.dmfs.jems.single.elementary.Frozen;

public final class AndroidContactDirectory implements Contact
{
    /**
     * Raw contact row that supplies the id from SOURCE_ID, the version from sync1 and the values
     * for the Uid entity.
     */
    private final RowSnapshot<RawContacts> rawContact;
    private final Single<? extends Map<? extends Id<?>, ? extends Entity<?>>> entities;


    public AndroidContactDirectory(RowSnapshot<RawContacts> rawContact, Iterable<RowSnapshot<Data>> data, Function<? super RowDataSnapshot<Data>, ? extends Optional<? extends Entity<?>>> rowDataEntityConverter)
    {
        // Each data row's values go through the converter, rows it maps to an absent Optional are
        // dropped, and the rest are keyed by their id. Frozen keeps the built map, so the
        // conversion runs once however often entities is read.
        this(rawContact,
                new Frozen<>(new MapCollected<>(Node::id,
                        new PresentValues<>(
                                new Mapped<>(rowDataEntityConverter,
                                        new Mapped<>(RowSnapshot::values,
                                                data)))
                )));
    }


    /**
     * Any Uid.ID key in the given map is shadowed by entity(), which always answers Uid.ID from
     * the raw contact row.
     */
    public AndroidContactDirectory(RowSnapshot<RawContacts> rawContact, Single<? extends Map<? extends Id<?>, ? extends Entity<?>>> entities)
    {
        this.rawContact = rawContact;
        this.entities = entities;
    }


    @Override
    public Id<Contact> id()
    {
        // SOURCE_ID must be present and a valid URI: value() on the absent column throws
        // NoSuchElementException, and URI.create throws IllegalArgumentException on a malformed
        // string.
        return new UriId<>(TYPE, URI.create(rawContact.values().data(RawContacts.SOURCE_ID, v -> v).value()));
    }


    @Override
    public String version()
    {
        // A missing sync1 column yields the empty string rather than an exception;
        // ExistingContactEditor.commit stores the version it is given in that column.
        return new Backed<>(rawContact.values().data("sync1", v -> v), "").value();
    }


    @Override
    public <V> boolean contains(Id<V> id)
    {
        // Uid.ID counts as present for every contact, even when the map has no entry for it.
        return entities.value().containsKey(id) || Uid.ID.equals(id);
    }


    @Override
    public <V> Entity<V> entity(Id<V> id) throws NoSuchElementException
    {
        // An id absent from the map gives a null lookup, which NullSafe turns into an absent value
        // whose value() throws NoSuchElementException. The casts are unchecked and rely on each
        // id's type parameter matching its entity.
        return Uid.ID.equals(id) ?
                (Entity<V>) new AndroidUid(rawContact.values()) :
                (Entity<V>) new NullSafe<>(entities.value().get(id)).value();
    }


    @Override
    public <V> Iterator<Entity<V>> entities(Type<V> type)
    {
        if (Uid.TYPE.equals(type))
        {
            // The Uid type always yields exactly one entity, built from the raw contact row.
            return new SingletonIterator<>((Entity<V>) entity(Uid.ID));
        }
        // Other types keep only the map entries whose key type equals the requested type and
        // return their values, so a type with no entries gives an empty iterator.
        return (Iterator) new Mapped<>(Map.Entry::getValue, new Sieved<Map.Entry<? extends Id<?>, ? extends Entity<?>>>(e -> type.equals(e.getKey().type()), (Iterable) entities.value().entrySet())).iterator();
    }


    @Override
    public <V> Directory<V> directory(Id<V> id) throws NoSuchElementException
    {
        throw new NoSuchElementException("Contacts don't contain any directories.");
    }


    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        //noinspection unchecked
        return EmptyIterator.instance();
    }


    @Override
    public Iterator<Transaction<Contact>> transactions(TreeTransformation<Contact> consumer)
    {
        return EmptyIterator.instance();
    }


    @Override
    public Iterator<Id<?>> iterator()
    {
        // Iteration lists the map's keys first and then Uid.ID, so Uid.ID comes after every map
        // key.
        return new Joined<Id<?>>(entities.value().keySet(), new SingletonIterable<>(Uid.ID)).iterator();
    }
}
