/*
 * Turns a contact entity into a procedure that writes it into a VCard, choosing the procedure by
 * the type of the entity's id. The Switch gets one CaseType for each of thirteen types and, last,
 * a Default that throws IllegalArgumentException for any other type. Each type appears in exactly
 * one case, so no two cases match the same entity. A case casts the entity to its contract type
 * and wraps it in the matching Add or Put procedure. The procedure is only built here; the VCard
 * changes when a caller applies it.
 */
package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddAddress;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddEmail;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddGroupMembership;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddIm;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddNote;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddPhone;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddUrl;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.PutBirthday;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.PutName;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.PutNickname;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.PutOrganization;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.PutPhoto;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.PutUid;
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
import com.meltarix.davsync.syncframework.contracts.contacts.Uid;
import com.meltarix.davsync.syncframework.contracts.contacts.Url;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.DelegatingFunction;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

import ezvcard.VCard;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.procedure.Procedure;

/**
 * Util class to convert contact entities into {@link VCard} update procedures.
 */
public final class EntityUpdateProcedureFunction extends DelegatingFunction<Entity<?>, Procedure<? super VCard>>
{
    public EntityUpdateProcedureFunction()
    {
        // The explicit casts give each lambda the type Function<Entity<?>, Procedure<VCard>>,
        // which CaseType and Default accept.
        super(new Switch<>(
                new CaseType(Address.TYPE, (Function<Entity<?>, Procedure<VCard>>) entity -> new AddAddress((Address) entity)),
                new CaseType(Birthday.TYPE, (Function<Entity<?>, Procedure<VCard>>) entity -> new PutBirthday((Birthday) entity)),
                new CaseType(Email.TYPE, (Function<Entity<?>, Procedure<VCard>>) entity -> new AddEmail((Email) entity)),
                new CaseType(GroupMembership.TYPE, (Function<Entity<?>, Procedure<VCard>>) entity -> new AddGroupMembership((GroupMembership) entity)),
                new CaseType(Im.TYPE, (Function<Entity<?>, Procedure<VCard>>) entity -> new AddIm((Im) entity)),
                new CaseType(Name.TYPE, (Function<Entity<?>, Procedure<VCard>>) entity -> new PutName((Name) entity)),
                new CaseType(Nickname.TYPE, (Function<Entity<?>, Procedure<VCard>>) entity -> new PutNickname((Nickname) entity)),
                new CaseType(Note.TYPE, (Function<Entity<?>, Procedure<VCard>>) entity -> new AddNote((Note) entity)),
                new CaseType(Organization.TYPE, (Function<Entity<?>, Procedure<VCard>>) entity -> new PutOrganization((Organization) entity)),
                new CaseType(Phone.TYPE, (Function<Entity<?>, Procedure<VCard>>) entity -> new AddPhone((Phone) entity)),
                new CaseType(Photo.TYPE, (Function<Entity<?>, Procedure<VCard>>) entity -> new PutPhoto((Photo) entity)),
                new CaseType(Uid.TYPE, (Function<Entity<?>, Procedure<VCard>>) entity -> new PutUid((Uid) entity)),
                new CaseType(Url.TYPE, (Function<Entity<?>, Procedure<VCard>>) entity -> new AddUrl((Url) entity)),
                new Default<>(
                        (Function<Entity<?>, Procedure<VCard>>) input -> {
                            // Reached by an entity whose id type matches none of the thirteen
                            // cases; the message names that type.
                            throw new IllegalArgumentException(String.format("Unknown entity type %s", input.id().type()));
                        }))
          );

    }

    /**
     * A single {@link Switch.Case} matching entities of a specific type.
     */
    private static final class CaseType implements Switch.Case<Entity<?>, Procedure<VCard>>
    {
        /**
         * Compared with equals against the type of the entity's id.
         */
        private final Type<?> type;

        /**
         * Its cast relies on every entity whose id has this type implementing the matching
         * contract interface; otherwise value throws ClassCastException.
         */
        private final Function<? super Entity<?>, Procedure<VCard>> updateProcedure;

        private CaseType(Type<?> type, Function<? super Entity<?>, Procedure<VCard>> updateProcedure)
        {
            this.type = type;
            this.updateProcedure = updateProcedure;
        }

        @Override
        public boolean satisfiedBy(Entity<?> input)
        {
            // Matching looks only at the id's type, not at the entity's Java class.
            return type.equals(input.id().type());
        }

        @Override
        public Procedure<VCard> value(Entity<?> input)
        {
            // Builds a new procedure on each call without applying it to any VCard.
            return this.updateProcedure.value(input);
        }
    }
}
