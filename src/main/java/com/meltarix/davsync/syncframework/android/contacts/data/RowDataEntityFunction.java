/*
 * Reads one Android contacts data row and produces the matching contact entity, choosing the
 * builder by the row's MIMETYPE column. The result is optional: rows of unknown mimetypes, and
 * event rows that are not birthdays, give absent, which callers such as UnsyncedContactChangeSet
 * drop through PresentValues. Photo entities receive a callback that opens the photo through the
 * backend and reports absent when that fails. Group memberships receive the backend itself.
 * EntityRowDataFunction performs the reverse mapping when rows are written.
 */
package com.meltarix.davsync.syncframework.android.contacts.data;

import android.os.RemoteException;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.android.addressbook.backend.ContactsBackend;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidAddress;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidBirthday;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidEmail;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidGroupMembership;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidIm;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidName;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidNickname;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidNote;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidOrganization;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidPhone;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidPhoto;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidUrl;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.DelegatingFunction;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.Entity;

import java.io.FileNotFoundException;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.decorators.Sieved;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.single.combined.Backed;

import timber.log.Timber;

/**
 * A {@link Function} to generate an {@link Entity} from the {@link RowDataSnapshot} of an android data row.
 */
public final class RowDataEntityFunction extends DelegatingFunction<RowDataSnapshot<Data>, Optional<Entity<?>>>
{

    /**
     * The backend is captured by the photo case, which uses it to open photo files, and is also
     * handed to the group membership entity. The other cases read only the row snapshot.
     */
    public RowDataEntityFunction(ContactsBackend contactsBackend)
    {
        // Event rows become a birthday only when their TYPE column parses to Event.TYPE_BIRTHDAY.
        // Any other event type, or a row without TYPE, leaves the optional absent, so that row is
        // skipped. Every other listed kind always yields a present entity, and an unlisted
        // mimetype falls to the default, which yields absent rather than throwing.
        super(new Switch<>(
                // address
                new CaseOfType(CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, dataRow -> new Present(new AndroidAddress(dataRow))),
                // birthday
                new CaseOfType(
                        Event.CONTENT_ITEM_TYPE,
                        dataRow -> new Mapped<>(
                                eventType -> new AndroidBirthday(dataRow),
                                new Sieved<>(eventType -> eventType == Event.TYPE_BIRTHDAY, dataRow.data(Event.TYPE, Integer::parseInt)))),
                // email
                new CaseOfType(CommonDataKinds.Email.CONTENT_ITEM_TYPE, dataRow -> new Present(new AndroidEmail(dataRow))),
                // im
                new CaseOfType(CommonDataKinds.Im.CONTENT_ITEM_TYPE, dataRow -> new Present(new AndroidIm(dataRow))),
                // name
                new CaseOfType(StructuredName.CONTENT_ITEM_TYPE, dataRow -> new Present(new AndroidName(dataRow))),
                // nickname
                new CaseOfType(Nickname.CONTENT_ITEM_TYPE, dataRow -> new Present(new AndroidNickname(dataRow))),
                // note
                new CaseOfType(Note.CONTENT_ITEM_TYPE, dataRow -> new Present(new AndroidNote(dataRow))),
                // organization
                new CaseOfType(Organization.CONTENT_ITEM_TYPE, dataRow -> new Present(new AndroidOrganization(dataRow))),
                // phone
                new CaseOfType(Phone.CONTENT_ITEM_TYPE, dataRow -> new Present(new AndroidPhone(dataRow))),
                // photo
                new CaseOfType(
                        Photo.CONTENT_ITEM_TYPE,
                        dataRow -> new Present<>(new AndroidPhoto(dataRow, photoUri ->
                        {
                            // This lambda is handed to AndroidPhoto and runs only when
                            // AndroidPhoto calls it with a photo URI, so file access waits until
                            // that point.
                            try
                            {
                                // Wraps the descriptor opened through the backend in a present
                                // optional.
                                return new Present<>(contactsBackend.assetFileDescriptor(photoUri));
                            }
                            catch (FileNotFoundException | RemoteException e)
                            {
                                // Logs at debug level with the exception and the URI. Neither a
                                // missing file nor a failed provider call is rethrown.
                                Timber.d(e, "unable to read asset file descriptor from %s ", photoUri);
                                // Absent tells AndroidPhoto there is no photo content, so one
                                // unreadable photo does not abort reading the contact.
                                return new Absent<>();
                            }

                        }))),
                // url
                new CaseOfType(Website.CONTENT_ITEM_TYPE, dataRow -> new Present<>(new AndroidUrl(dataRow))),
                // group membership
                new CaseOfType(GroupMembership.CONTENT_ITEM_TYPE, dataRow -> new Present<>(new AndroidGroupMembership(contactsBackend, dataRow))),
                // default
                new Default<RowDataSnapshot<Data>, Optional<Entity<?>>>(eni -> new Absent<Entity<?>>()))

        );
    }

    /**
     * A {@link Switch.Case} that compares the data rows Mimetype with a string.
     */
    private static final class CaseOfType implements Switch.Case<RowDataSnapshot<Data>, Optional<Entity<?>>>
    {
        /**
         * Mimetype this case accepts, compared by string equality.
         */
        private final String contentType;
        /**
         * Produces the optional entity once the mimetype has matched.
         */
        private final Function<? super RowDataSnapshot<Data>, ? extends Optional<Entity<?>>> entityFunction;


        private CaseOfType(String contentType, Function<? super RowDataSnapshot<Data>, ? extends Optional<Entity<?>>> entityFunction)
        {
            this.contentType = contentType;
            this.entityFunction = entityFunction;
        }


        @Override
        public Optional<Entity<?>> value(RowDataSnapshot<Data> dataRowSnapshot)
        {
            // Performs no mimetype check of its own and depends on satisfiedBy having selected
            // this case.
            return entityFunction.value(dataRowSnapshot);
        }


        @Override
        public boolean satisfiedBy(RowDataSnapshot<Data> dataRowSnapshot)
        {
            // Compares the row's MIMETYPE with contentType. Backed turns a row without a MIMETYPE
            // into false, so such a row matches no case and reaches the default, giving absent. A
            // row whose mimetype is Phone.CONTENT_ITEM_TYPE, for example, satisfies only the phone
            // case.
            return new Backed<>(dataRowSnapshot.data(Data.MIMETYPE, contentType::equals), false).value();
        }
    }
}
