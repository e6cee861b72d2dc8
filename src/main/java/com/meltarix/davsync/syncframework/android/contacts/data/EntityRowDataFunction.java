/*
 * Turns a contact entity into the Data row values that describe it, choosing the row data builder
 * by the type found in the entity's id. Each case pairs one contract type with the matching row
 * data constructor. An entity whose type matches none of the cases reaches the default, which
 * throws. InsertDataBatch and UpdateDataBatch combine its result with their own SYNC2 and raw
 * contact columns, and RowDataEntityFunction performs the reverse mapping when rows are read.
 */
package com.meltarix.davsync.syncframework.android.contacts.data;

import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.AddressRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.BirthdayRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.EmailRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.GroupMembershipRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.ImRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.NameRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.NicknameRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.NoteRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.OrganizationRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.PhoneRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.PhotoRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.UrlRowData;
import com.meltarix.davsync.syncframework.contracts.contacts.Address;
import com.meltarix.davsync.syncframework.contracts.contacts.Birthday;
import com.meltarix.davsync.syncframework.contracts.contacts.Email;
import com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership;
import com.meltarix.davsync.syncframework.contracts.contacts.Im;
import com.meltarix.davsync.syncframework.contracts.contacts.Name;
import com.meltarix.davsync.syncframework.contracts.contacts.Nickname;
import com.meltarix.davsync.syncframework.contracts.contacts.Note;
import com.meltarix.davsync.syncframework.contracts.contacts.Organization;
import com.meltarix.davsync.syncframework.contracts.contacts.Phone;
import com.meltarix.davsync.syncframework.contracts.contacts.Photo;
import com.meltarix.davsync.syncframework.contracts.contacts.Url;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.DelegatingFunction;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.jems.function.Function;

/**
 * A {@link Function} that generates a new {@link Data} {@link RowData} instance from an {@link Entity}.
 */
public final class EntityRowDataFunction extends DelegatingFunction<Entity<?>, RowData<Data>>
{
    /**
     * Shared instance used by InsertDataBatch and UpdateDataBatch. Its only state is the fixed
     * case list built in the constructor, so one instance can serve every call.
     */
    public final static EntityRowDataFunction INSTANCE = new EntityRowDataFunction();


    /**
     * Builds the dispatch table. A new contact entity type needs a case here; otherwise writing
     * such an entity reaches the default and throws.
     */
    public EntityRowDataFunction()
    {
        super(new Switch<Entity<?>, RowData<Data>>(
                // address
                new CaseOfType<>(Address.TYPE, AddressRowData::new),
                // birthday
                new CaseOfType<>(Birthday.TYPE, BirthdayRowData::new),
                // email
                new CaseOfType<>(Email.TYPE, EmailRowData::new),
                // group membership
                new CaseOfType<>(GroupMembership.TYPE, GroupMembershipRowData::new),
                // im
                new CaseOfType<>(Im.TYPE, ImRowData::new),
                // name
                new CaseOfType<>(Name.TYPE, NameRowData::new),
                // nickname
                new CaseOfType<>(Nickname.TYPE, NicknameRowData::new),
                // note
                new CaseOfType<Note>(Note.TYPE, NoteRowData::new),
                // org
                new CaseOfType<>(Organization.TYPE, OrganizationRowData::new),
                // phone
                new CaseOfType<>(Phone.TYPE, PhoneRowData::new),
                // photo
                new CaseOfType<>(Photo.TYPE, PhotoRowData::new),
                // url
                new CaseOfType<>(Url.TYPE, UrlRowData::new),
                // default
                new Default<>(eni -> {
                    // The message carries the entity id. The batches map their entities lazily, so
                    // this exception surfaces when a batch is iterated, not when it is
                    // constructed.
                    throw new IllegalArgumentException("Unsupported Entity " + eni.id());
                })));
    }

    /**
     * A {@link Switch.Case} that compares an {@link Entity}'s {@link Entity#id() id type} with {@link Type}.
     */
    private final static class CaseOfType<T> implements Switch.Case<Entity<?>, RowData<Data>>
    {
        /**
         * Builds the row data for an entity already known to be of type T.
         */
        private final Function<? super T, ? extends RowData<Data>> rowdataFunction;
        /**
         * Type that the entity's id must equal for this case to apply.
         */
        private final Type<T> type;


        private CaseOfType(Type<T> type, Function<? super T, ? extends RowData<Data>> rowdataFunction)
        {
            this.type = type;
            this.rowdataFunction = rowdataFunction;
        }


        @Override
        public RowData<Data> value(Entity<?> value)
        {
            // The cast is unchecked and erased at runtime, so it relies on satisfiedBy having
            // matched first. A mismatched entity would fail with ClassCastException only inside
            // the row data constructor, not here.
            return rowdataFunction.value((T) value);
        }


        @Override
        public boolean satisfiedBy(Entity<?> value)
        {
            // Matches on the id's type rather than the entity's Java class. For example, any
            // implementation whose id reports Email.TYPE goes to EmailRowData.
            return type.equals(value.id().type());
        }
    }
}
