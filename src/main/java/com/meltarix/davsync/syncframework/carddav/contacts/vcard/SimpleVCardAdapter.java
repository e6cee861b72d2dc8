package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.carddav.contacts.EntityUpdateProcedureFunction;
import com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership;
import com.meltarix.davsync.syncframework.contracts.contacts.Name;
import com.meltarix.davsync.syncframework.defaults.StringHashId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;

import ezvcard.VCard;
import ezvcard.property.Address;
import ezvcard.property.Birthday;
import ezvcard.property.Email;
import ezvcard.property.Impp;
import ezvcard.property.ListProperty;
import ezvcard.property.Nickname;
import ezvcard.property.Note;
import ezvcard.property.Organization;
import ezvcard.property.Photo;
import ezvcard.property.RawProperty;
import ezvcard.property.Telephone;
import ezvcard.property.Title;
import ezvcard.property.Uid;
import ezvcard.property.Url;
import ezvcard.property.VCardProperty;

import java.net.URI;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dmfs.jems.function.FragileFunction;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.procedure.Procedure;

/**
 * A simple implementation of {@link VCardAdapter} which creates the {@link Entity Entities} dynamically, upon
 * retrieval.
 *
 */
public final class SimpleVCardAdapter implements VCardAdapter
{
    private final VCard vCard;
    private final FragileFunction<URI, byte[], Exception> photoFunction;
    /**
     * Entities are keyed by id, so two properties producing equal ids keep only the last one.
     */
    private final Function<? super Entity<?>, Procedure<? super VCard>> entityUpdateProcedureFunction =
            new EntityUpdateProcedureFunction();
    private final Map<Id<?>, Entity<?>> entities = new HashMap<>();
    private final Map<Id<?>, VCardProperty> propertyMap = new HashMap<>();
    /**
     * Built lazily on the first delete by weak id and never refreshed, so it reflects the entity
     * map at that time.
     */
    private final Map<HashId, Id<?>> weakIdIdMap = new HashMap<>();


    /**
     * Creates a new {@link SimpleVCardAdapter} from a {@link VCard}.
     *
     * @param vCard
     *         The {@link VCard} to work on.
     * @param photoFunction
     *         A {@link FragileFunction} which knows how to load a photo given a {@link URI}.
     */
    public SimpleVCardAdapter(VCard vCard, FragileFunction<URI, byte[], Exception> photoFunction)
    {
        this.vCard = vCard;
        this.photoFunction = photoFunction;
    }


    /**
     * Transforms a {@link VCardProperty} to an {@link Entity}.
     *
     * @param property
     *         The {@link VCardProperty} to transform.
     *
     * @return The transformed {@link Entity}.
     */
    private Entity<?> toEntity(VCardProperty property)
    {
        // Exact class comparison, so subclasses of these properties are not converted and yield
        // null.
        if (Address.class.equals(property.getClass()))
        {
            return new VCardAddress((Address) property);
        }
        else if (Birthday.class.equals(property.getClass()))
        {
            return new VCardBirthday((Birthday) property);
        }
        else if (Email.class.equals(property.getClass()))
        {
            return new VCardEmail((Email) property);
        }
        else if (Impp.class.equals(property.getClass()))
        {
            Impp impp = (Impp) property;
            return new VCardIm(impp, labelOf(impp));
        }
        else if (Nickname.class.equals(property.getClass()))
        {
            return new VCardNickname((Nickname) property);
        }
        else if (Note.class.equals(property.getClass()))
        {
            return new VCardNote((Note) property);
        }
        else if (Telephone.class.equals(property.getClass()))
        {
            return new VCardPhone((Telephone) property);
        }
        else if (Photo.class.equals(property.getClass()))
        {
            return new VCardPhoto(photoFunction, (Photo) property);
        }
        else if (Url.class.equals(property.getClass()))
        {
            return new VCardUrl((Url) property);
        }
        else if (Uid.class.equals(property.getClass()))
        {
            return new VCardUid((Uid) property);
        }

        // Properties with no entity mapping are skipped by entityMap.
        return null;
    }


    /**
     * Obtain the label for an instant messaging address based on X-ABLabels associated with the same group.
     *
     * @param property
     *         The {@link Impp} property to get the label for.
     *
     * @return The label or an empty string if no label could be found.
     */
    private String labelOf(Impp property)
    {
        String group = property.getGroup();
        if (group == null)
        {
            return "";
        }
        for (VCardProperty vCardProperty : vCard.getProperties())
        {
            // The first X-ABLabel in the same group wins; the label name is compared
            // case-insensitively.
            if (group.equals(vCardProperty.getGroup())
                    && vCardProperty instanceof RawProperty
                    && "X-ABLabel".equalsIgnoreCase(((RawProperty) vCardProperty).getPropertyName()))
            {
                return ((RawProperty) vCardProperty).getValue();
            }
        }

        return "";
    }


    /**
     * Create and cache a map of entity id to entity.
     *
     * @return The map of entity id to entity.
     */
    private Map<Id<?>, Entity<?>> entityMap()
    {
        // An empty map triggers a rebuild; since a VCardName is always added, the map is built
        // once and later vCard changes are not reflected.
        if (entities.size() > 0)
        {
            return entities;
        }

        Entity<?> node;
        for (VCardProperty vCardProperty : vCard.getProperties())
        {
            if ((node = toEntity(vCardProperty)) != null)
            {
                entities.put(node.id(), node);
                propertyMap.put(node.id(), vCardProperty);
            }
        }

        Organization organization = vCard.getProperty(Organization.class);
        Title title = vCard.getProperty(Title.class);
        if (organization != null || title != null)
        {
            // ORG and TITLE form a single entity with no entry in propertyMap, so delete handles
            // it by type.
            node = new VCardOrganization(organization, title);
            entities.put(node.id(), node);
        }

        ListProperty<String> categories = vCard.getCategories();
        if (categories != null)
        {
            for (String category : categories.getValues())
            {
                node = new VCardGroupMembership(category);
                entities.put(node.id(), node);
            }
        }

        // A name entity is always present, even if the vCard has no N or FN property.
        node = new VCardName(vCard);
        entities.put(node.id(), node);

        return entities;
    }


    @Override
    public <T> boolean contains(Id<T> id)
    {
        return entityMap().containsKey(id);
    }


    @Override
    public void delete(Id<?> id)
    {
        // get (and thus if needed: bootstrap) the entity map
        entityMap();

        // first, check if we have the property cached
        VCardProperty property = propertyMap.get(id);
        if (property != null)
        {
            // oh great, we found the property - but wait, properties can have the same "group". We treat them as if they
            // were one "Entity" though, so we have to delete them all!
            String group = property.getGroup();
            vCard.removeProperty(property);
            if (!TextUtils.isEmpty(group))
            {
                for (VCardProperty vCardProperty : vCard.getProperties())
                {
                    if (group.equals(vCardProperty.getGroup()))
                    {
                        vCard.removeProperty(vCardProperty);
                    }
                }
            }
            return;
        }

        // Organization has no cached property, so all ORG and TITLE properties are removed
        // together.
        if (com.meltarix.davsync.syncframework.contracts.contacts.Organization.TYPE.equals(id.type()))
        {
            vCard.removeProperties(Organization.class);
            vCard.removeProperties(Title.class);
            return;
        }

        if (Name.ID.equals(id))
        {
            throw new UnsupportedOperationException("Removing the name of a contact is not supported");
        }

        if (com.meltarix.davsync.syncframework.contracts.contacts.Uid.ID.equals(id))
        {
            throw new UnsupportedOperationException("Removing the UID of a contact is not supported");
        }

        if (GroupMembership.TYPE.equals(id.type()))
        {
            // Looks up the cached entity to recover the group name needed to edit the CATEGORIES
            // list.
            GroupMembership groupMembership = (GroupMembership) entities.get(id);
            if (groupMembership == null)
            {
                // the group was already deleted
                return;
            }
            ListProperty<String> groupMemberships = vCard.getCategories();
            if (groupMemberships != null)
            {
                List<String> values = groupMemberships.getValues();
                // Removes only the first matching category value from the live list.
                values.remove(groupMembership.groupName());
            }
        }
    }

    @Override
    public void delete(HashId weakId)
    {
        // get the id from the cache, if it's not yet cached, generate the map
        if (weakIdIdMap.size() == 0)
        {
            Map<Id<?>, Entity<?>> map = entityMap();
            Iterator<Id<?>> keys = map.keySet().iterator();
            while (keys.hasNext())
            {
                Id<?> key = keys.next();
                weakIdIdMap.put(new StringHashId(key.hashId()), key);
            }
        }
        Id<?> id = weakIdIdMap.get(new StringHashId(weakId));

        if (id != null)
        {
            delete(id);
        }
    }


    @Override
    public Iterator<Entity<?>> iterator()
    {
        return entityMap().values().iterator();
    }


    @Override
    public <T> void update(final Entity<T> entity)
    {
        // These entities are updated in place instead of deleted first, because they are
        // single-valued or cannot be removed.
        Collection<Id<?>> preserveOld = Arrays.asList(
                com.meltarix.davsync.syncframework.contracts.contacts.Birthday.ID,
                Name.ID,
                com.meltarix.davsync.syncframework.contracts.contacts.Nickname.ID,
                com.meltarix.davsync.syncframework.contracts.contacts.Organization.ID,
                com.meltarix.davsync.syncframework.contracts.contacts.Photo.ID,
                com.meltarix.davsync.syncframework.contracts.contacts.Uid.ID);
        if (!preserveOld.contains(entity.id()))
        {
            delete(entity.id());
        }
        entityUpdateProcedureFunction.value(entity).process(vCard);
    }
}
