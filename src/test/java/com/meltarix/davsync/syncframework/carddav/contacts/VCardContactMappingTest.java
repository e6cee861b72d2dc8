package com.meltarix.davsync.syncframework.carddav.contacts;

import android.provider.ContactsContract.CommonDataKinds;

import com.meltarix.davsync.syncframework.carddav.contacts.vcard.SimpleVCardAdapter;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.contracts.contacts.Email;
import com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership;
import com.meltarix.davsync.syncframework.contracts.contacts.Name;
import com.meltarix.davsync.syncframework.contracts.contacts.Organization;
import com.meltarix.davsync.syncframework.contracts.contacts.Phone;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ezvcard.Ezvcard;
import ezvcard.VCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The vCard of a server contact as the entities of a device contact, and the change set that brings a device contact
 * to the state of its vCard.
 */
public class VCardContactMappingTest
{
    private static final String VCARD = "BEGIN:VCARD\r\nVERSION:3.0\r\nUID:c-1\r\nN:Example;Ann;;;\r\nFN:Ann Example\r\n"
            + "EMAIL;TYPE=WORK:ann@work.localhost\r\nTEL;TYPE=CELL:+49 1\r\nORG:Example Ltd\r\nTITLE:Engineer\r\n"
            + "CATEGORIES:Friends,Family\r\nEND:VCARD\r\n";


    @Test
    public void vCardPropertiesBecomeContactEntities()
    {
        Map<Type<?>, List<Entity<?>>> entities = byType(new SimpleVCardAdapter(Ezvcard.parse(VCARD).first(), uri -> new byte[0]));

        Email email = (Email) entities.get(Email.TYPE).get(0);
        assertEquals("ann@work.localhost", email.address());
        assertEquals(CommonDataKinds.Email.TYPE_WORK, email.getType());
        assertEquals(CommonDataKinds.Phone.TYPE_MOBILE, ((Phone) entities.get(Phone.TYPE).get(0)).getType());
        Organization organization = (Organization) entities.get(Organization.TYPE).get(0);
        assertEquals("Example Ltd", organization.company());
        assertEquals("Engineer", organization.title());
        assertEquals(2, entities.get(GroupMembership.TYPE).size());
        Name name = (Name) entities.get(Name.TYPE).get(0);
        assertEquals("Ann", name.firstName());
        assertEquals("Example", name.lastName());
        // an entity's id follows its content, the single name of a contact keeps one id
        assertEquals(Email.TYPE.idOf(email), email.id());
        assertEquals(Name.ID, name.id());
    }


    @Test
    public void updatedContactPutsTheVCardEntitiesAndDeletesTheGoneOnes() throws Exception
    {
        VCard vCard = Ezvcard.parse(VCARD).first();
        SimpleVCardAdapter adapter = new SimpleVCardAdapter(vCard, uri -> new byte[0]);
        Id<Email> stale = new StringId<>(Email.TYPE, "old@localhost");
        Id<Email> kept = emailId(adapter);
        RecordingEditor editor = new RecordingEditor();

        TreeTransformation<Contact> transformation = new UpdatedCardDavContactChangeSet(new StringId<>(Contact.TYPE, "c-1.vcf"), adapter,
                directory(stale, kept)).treeTransformation();
        while (transformation.hasNext())
        {
            transformation.next().apply(editor);
        }

        assertEquals(Arrays.asList(stale), editor.deleted);
        assertTrue(editor.put.contains(kept));
        assertTrue(editor.put.contains(Name.ID));
        assertFalse(editor.put.contains(stale));
    }


    private static Id<Email> emailId(SimpleVCardAdapter adapter)
    {
        for (Entity<?> entity : adapter)
        {
            if (entity instanceof Email)
            {
                return ((Email) entity).id();
            }
        }
        throw new AssertionError("no email");
    }


    private static Map<Type<?>, List<Entity<?>>> byType(Iterable<Entity<?>> entities)
    {
        Map<Type<?>, List<Entity<?>>> result = new HashMap<>();
        for (Entity<?> entity : entities)
        {
            result.computeIfAbsent(entity.id().type(), t -> new ArrayList<>()).add(entity);
        }
        return result;
    }


    private static Directory<Contact> directory(Id<?>... ids)
    {
        return new Directory<Contact>()
        {
            @Override
            public <V> boolean contains(Id<V> id)
            {
                return Arrays.asList(ids).contains(id);
            }


            @Override
            public <V> Directory<V> directory(Id<V> id)
            {
                throw new UnsupportedOperationException();
            }


            @Override
            public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
            {
                throw new UnsupportedOperationException();
            }


            @Override
            public <V> Entity<V> entity(Id<V> id)
            {
                throw new UnsupportedOperationException();
            }


            @Override
            public <V> Iterator<? extends Entity<V>> entities(Type<V> type)
            {
                throw new UnsupportedOperationException();
            }


            @Override
            public String version()
            {
                return "1";
            }


            @Override
            public Iterator<Transaction<Contact>> transactions(TreeTransformation<Contact> treeTransformation)
            {
                throw new UnsupportedOperationException();
            }


            @Override
            public Id<Contact> id()
            {
                return new StringId<>(Contact.TYPE, "c-1.vcf");
            }


            @Override
            public Iterator<Id<?>> iterator()
            {
                return Arrays.<Id<?>>asList(ids).iterator();
            }
        };
    }


    private static final class RecordingEditor implements TreeEditor<Contact>
    {
        final List<Id<?>> put = new ArrayList<>();
        final List<Id<?>> deleted = new ArrayList<>();


        @Override
        public void delete()
        {
            throw new UnsupportedOperationException();
        }


        @Override
        public <V> void deleteEntity(Id<V> id)
        {
            deleted.add(id);
        }


        @Override
        public void deleteEntity(HashId hashId)
        {
            throw new UnsupportedOperationException();
        }


        @Override
        public <V> void putEntity(Entity<V> entity)
        {
            put.add(entity.id());
        }


        @Override
        public <V> TreeEditor<V> subtreeEditor(Id<V> id)
        {
            throw new UnsupportedOperationException();
        }


        @Override
        public void commit(String version, OnCommitCallback<Contact> callback)
        {
            throw new UnsupportedOperationException();
        }
    }
}
