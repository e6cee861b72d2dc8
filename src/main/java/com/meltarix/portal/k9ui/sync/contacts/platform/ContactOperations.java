/*
 * Builds contacts-provider operations for one raw contact and appends them, in call order, to a
 * shared BatchOperation. A constructor fixes the mode: either a raw contact insert is added to the
 * batch at once, or the id of an existing raw contact is stored. Each chained add, update or
 * delete method clears and refills the shared mValues, then hands it to one of three private
 * helpers that build the operation and append it. Data inserts for a new contact point back to the
 * raw contact insert by its batch index, so that insert must reach the batch first. Every URI
 * carries the caller-is-sync-adapter parameter, and only the first helper-built operation allows a
 * yield.
 */
package com.meltarix.portal.k9ui.sync.contacts.platform;

import android.accounts.Account;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

/**
 * Helper class for building the contact provider operations of one raw contact in the sync adapter.
 *
 * The operations either create a new raw contact in the given account, with its source id set to the given
 * sourceId, or change the data rows of an existing raw contact. All operations are added to the given batch.
 */
public class ContactOperations {
    /**
     * Scratch values shared by every method; each method clears it first, so an operation built
     * from it holds only the columns set in that same call.
     */
    private final ContentValues mValues;
    /**
     * Receives every operation in the order the methods are called; for a new contact, the batch
     * index of the raw contact insert is what later data inserts refer to.
     */
    private final BatchOperation mBatchOperation;
    /**
     * Holds only the most recently built operation's builder; nothing reads it after the operation
     * has been added.
     */
    private ContentProviderOperation.Builder mBuilder;

    /** Index of the operation in the batch that inserts the new raw contact. */
    private int mBackReference;

    /** A flag indicating whether the operations create a new raw contact. */
    private boolean mIsNewContact;

    /**
     * Set only by the update constructor; each data insert for an existing contact writes it into
     * Data.RAW_CONTACT_ID.
     */
    private long mRawContactId;

    /**
     * Starts true and is cleared by the first helper-built operation, so each instance adds at
     * most one yield point of its own.
     */
    private boolean mYield;

    /**
     * Delegates to the insert constructor, which appends the raw contact insert to the batch
     * during construction.
     */
    public static ContactOperations createNewContact(Context context, String sourceId, Account account,
            BatchOperation batchOperation) {
        return new ContactOperations(sourceId, account, batchOperation);
    }

    /**
     * Delegates to the update constructor; nothing is added to the batch until a data method is
     * called.
     */
    public static ContactOperations updateExistingContact(Context context, long rawContactId,
            BatchOperation batchOperation) {
        return new ContactOperations(rawContactId, batchOperation);
    }

    /**
     * Shared base setup; mIsNewContact stays false and mRawContactId stays 0 unless the other
     * constructors set them.
     */
    public ContactOperations(BatchOperation batchOperation) {
        mValues = new ContentValues();
        mBatchOperation = batchOperation;
        mYield = true;
    }

    /**
     * Constructor for inserting raw contact
     *
     * @param sourceId
     *         The contact's source id
     * @param account
     *         The contact's account
     */
    public ContactOperations(String sourceId, Account account, BatchOperation batchOperation) {
        this(batchOperation);
        // Read before the add below so it equals the index the raw contact insert will occupy. For
        // example, if the batch already holds 5 operations, the insert lands at index 5 and data
        // inserts resolve their raw contact id from result 5.
        mBackReference = mBatchOperation.size();
        mIsNewContact = true;
        mValues.put(ContactsContract.RawContacts.SOURCE_ID, sourceId);
        mValues.put(ContactsContract.RawContacts.ACCOUNT_TYPE, account.type);
        mValues.put(ContactsContract.RawContacts.ACCOUNT_NAME, account.name);
        // The raw contact insert allows a yield itself and leaves mYield true, so the first data
        // operation after it is also a yield point.
        mBuilder = newInsertCpo(ContactsContract.RawContacts.CONTENT_URI, true).withValues(mValues);
        // Adding here, straight after reading the size, keeps mBackReference pointing at this
        // operation.
        mBatchOperation.add(mBuilder.build());
    }

    /**
     * Constructor for updating existing raw contact.
     *
     * @param rawContactId
     *         The id of the existing raw contact
     */
    public ContactOperations(long rawContactId, BatchOperation batchOperation) {
        this(batchOperation);
        // No batch entry is made; each data insert instead carries this id explicitly through
        // addInsertOp.
        mIsNewContact = false;
        mRawContactId = rawContactId;
    }

    /**
     * Adds a contact name.
     *
     * @param givenName
     *         The contact's given name.
     * @param familyName
     *         The contact's family name.
     */
    public ContactOperations addName(String givenName, String familyName, String adressdName, String middleName,
            String prefixName) {
        // Given name goes to DATA2 and family name to DATA3 of a structured-name row.
        mValues.clear();
        if (!TextUtils.isEmpty(givenName)) {
            mValues.put(ContactsContract.CommonDataKinds.StructuredName.DATA2, givenName);
            mValues.put(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        }
        if (!TextUtils.isEmpty(familyName)) {
            mValues.put(ContactsContract.CommonDataKinds.StructuredName.DATA3, familyName);
            mValues.put(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        }
        // When both name parts are empty, mValues stays empty and no row is inserted.
        if (mValues.size() > 0) {
            addInsertOp();
        }
        return this;
    }

    public ContactOperations updateName(Uri uri, String givenName, String familyName, String adressdName,
            String middleName, String prefixName) {
        // Unlike the insert variant, an empty part is written as "" so that clearing a name part
        // on the server also clears the stored column.
        mValues.clear();
        if (!TextUtils.isEmpty(givenName)) {
            mValues.put(ContactsContract.CommonDataKinds.StructuredName.DATA2, givenName);
            mValues.put(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        } else {
            mValues.put(ContactsContract.CommonDataKinds.StructuredName.DATA2,
                    "");
            mValues.put(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        }
        if (!TextUtils.isEmpty(familyName)) {
            mValues.put(ContactsContract.CommonDataKinds.StructuredName.DATA3, familyName);
            mValues.put(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        } else {
            mValues.put(ContactsContract.CommonDataKinds.StructuredName.DATA3, "");
            mValues.put(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        }
        // Both branches above always put MIMETYPE, so this path always adds an update for the row
        // at uri.
        if (mValues.size() > 0) {
            addUpdateOp(uri);
        }
        return this;
    }

    /**
     * Adds an email
     *
     * @param email
     *         The email address.
     */
    public ContactOperations addEmail(String email, int type) {
        mValues.clear();
        // Null or empty addresses add nothing; the type code is stored in DATA2 next to the
        // address.
        if (!TextUtils.isEmpty(email)) {
            mValues.put(ContactsContract.CommonDataKinds.Email.DATA1, email);
            mValues.put(ContactsContract.CommonDataKinds.Email.DATA2, type);
            mValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
            addInsertOp();
        }
        return this;
    }

    /**
     * Adds a phone number for the user.
     *
     * @param phone
     *         The phone number.
     */
    public ContactOperations addPhone(String phone, int type) {
        mValues.clear();
        // Same rule as addEmail: only a non-empty number produces an insert, with the type in
        // DATA2.
        if (!TextUtils.isEmpty(phone)) {
            mValues.put(ContactsContract.CommonDataKinds.Phone.DATA1, phone);
            mValues.put(ContactsContract.CommonDataKinds.Phone.DATA2, type);
            mValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            addInsertOp();
        }
        return this;
    }

    /**
     * Adds an website
     *
     * @param website
     *         The website.
     */
    public ContactOperations addWebsite(String website, int type) {
        mValues.clear();
        // Only a non-empty URL produces an insert; the type goes to DATA2.
        if (!TextUtils.isEmpty(website)) {
            mValues.put(ContactsContract.CommonDataKinds.Website.DATA1, website);
            mValues.put(ContactsContract.CommonDataKinds.Website.DATA2, type);
            mValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
            addInsertOp();
        }
        return this;
    }

    /**
     * Adds an organization
     *
     * @param organization
     *         The organization.
     */
    public ContactOperations addOrganization(String organization, String department, int type) {
        getOrganizationValues(organization, department, type);
        // getOrganizationValues leaves mValues empty only when both organization and department
        // are empty, in which case nothing is inserted.
        if (mValues.size() > 0) {
            addInsertOp();
        }
        return this;
    }

    public ContactOperations updateOrganization(Uri uri, String organization, String department, int type) {
        getOrganizationValues(organization, department, type);
        // When both texts are empty, the existing organization row at uri is deleted instead of
        // being updated with blanks.
        if (mValues.size() > 0) {
            addUpdateOp(uri);
        } else {
            addDeleteOp(uri);
        }
        return this;
    }

    /**
     * Fills mValues with company in DATA1 and department in DATA6. Type and MIMETYPE are put only
     * with a non-empty text, so an empty map means both texts were empty.
     */
    private void getOrganizationValues(String organization, String department, int type) {
        mValues.clear();
        if (!TextUtils.isEmpty(organization)) {
            mValues.put(ContactsContract.CommonDataKinds.Organization.DATA1, organization);
            mValues.put(ContactsContract.CommonDataKinds.Organization.DATA2, type);
            mValues.put(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
        }
        if (!TextUtils.isEmpty(department)) {
            mValues.put(ContactsContract.CommonDataKinds.Organization.DATA6, department);
            mValues.put(ContactsContract.CommonDataKinds.Organization.DATA2, type);
            mValues.put(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
        }
    }

    /**
     * Adds a note
     *
     * @param note
     *         The note.
     */
    public ContactOperations addNote(String note) {
        mValues.clear();
        if (!TextUtils.isEmpty(note)) {
            mValues.put(ContactsContract.CommonDataKinds.Note.DATA1, note);
            mValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE);
            addInsertOp();
        }
        return this;
    }

    public ContactOperations updateNote(Uri uri, String note) {
        mValues.clear();
        // An empty note removes the row at uri rather than storing an empty note.
        if (!TextUtils.isEmpty(note)) {
            mValues.put(ContactsContract.CommonDataKinds.Note.DATA1, note);
            mValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE);
            addUpdateOp(uri);
        } else {
            addDeleteOp(uri);
        }
        return this;
    }

    /**
     * Adds a birthday
     *
     * @param birthday
     *         The birthday.
     */
    public ContactOperations addBirthday(Date birthday) {
        mValues.clear();
        if (birthday != null) {
            // Formats with the default time zone and locale, e.g. a Date at local midnight on 9
            // March 2001 becomes "2001-03-09", stored as an event of type birthday.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            mValues.put(ContactsContract.CommonDataKinds.Event.DATA1,
                    dateFormat.format(birthday));
            mValues.put(ContactsContract.CommonDataKinds.Event.DATA2,
                    ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY);
            mValues.put(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE);
            addInsertOp();
        }
        return this;
    }

    public ContactOperations updateBirthday(Uri uri, Date birthday) {
        mValues.clear();
        // A null birthday deletes the event row at uri; otherwise the row is updated with the same
        // yyyy-MM-dd text and birthday type used by addBirthday.
        if (birthday != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            mValues.put(ContactsContract.CommonDataKinds.Event.DATA1,
                    dateFormat.format(birthday));
            mValues.put(ContactsContract.CommonDataKinds.Event.DATA2,
                    ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY);
            mValues.put(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE);
            addUpdateOp(uri);
        } else {
            addDeleteOp(uri);
        }
        return this;
    }

    /**
     * Adds a photo
     *
     * @param link
     *         The URL of the photo.
     */
    public ContactOperations addPhoto(String link) {
        mValues.clear();
        try {
            // The image is fetched synchronously on the calling thread, and all of its bytes are
            // read into the photo column before the insert is added.
            if (!TextUtils.isEmpty(link)) {
                URL url = new URL(link);
                InputStream inputstream = url.openStream();
                mValues.put(ContactsContract.CommonDataKinds.Photo.PHOTO, IOUtils.toByteArray(inputstream));
                mValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
                addInsertOp();
            }
        } catch (IOException e) {
            Timber.e(e, "in ContactOperations");
        } catch (NegativeArraySizeException e) {
            Timber.e(e, "in ContactOperations");
        }
        return this;
    }

    public ContactOperations addMessenger(String address, int protocol, int type) {
        mValues.clear();
        // The address goes to DATA1 and the protocol code to DATA5; an empty address adds nothing.
        if (!TextUtils.isEmpty(address)) {
            mValues.put(ContactsContract.CommonDataKinds.Im.DATA1, address);
            mValues.put(ContactsContract.CommonDataKinds.Im.DATA5, protocol);
            mValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE);
            addInsertOp();
        }
        return this;
    }

    public ContactOperations addPostal(String adress, String city, String state, String zip, int type) {
        mValues.clear();
        // Street goes to DATA4, city to DATA7, state to DATA10 and zip to DATA9. Each non-empty
        // part also sets the type and MIMETYPE, so one insert is added if any part is present.
        if (!TextUtils.isEmpty(adress)) {
            mValues.put(ContactsContract.CommonDataKinds.StructuredPostal.DATA4, adress);
            mValues.put(ContactsContract.CommonDataKinds.StructuredPostal.DATA2, type);
            mValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.
                    CONTENT_ITEM_TYPE);
        }
        if (!TextUtils.isEmpty(city)) {
            mValues.put(ContactsContract.CommonDataKinds.StructuredPostal.DATA7, city);
            mValues.put(ContactsContract.CommonDataKinds.StructuredPostal.DATA2, type);
            mValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.
                    CONTENT_ITEM_TYPE);
        }
        if (!TextUtils.isEmpty(state)) {
            mValues.put(ContactsContract.CommonDataKinds.StructuredPostal.DATA10, state);
            mValues.put(ContactsContract.CommonDataKinds.StructuredPostal.DATA2, type);
            mValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.
                    CONTENT_ITEM_TYPE);
        }
        if (!TextUtils.isEmpty(zip)) {
            mValues.put(ContactsContract.CommonDataKinds.StructuredPostal.DATA9, zip);
            mValues.put(ContactsContract.CommonDataKinds.StructuredPostal.DATA2, type);
            mValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.
                    CONTENT_ITEM_TYPE);
        }
        if (mValues.size() > 0) {
            addInsertOp();
        }
        return this;
    }

    /**
     * Updates a contact email if the new value is not the same as the old value.
     *
     * @param newEmail
     *         The new email.
     * @param oldEmail
     *         The old email.
     * @param uri
     *         The Data URI of the old data.
     */
    public ContactOperations updateEmail(String newEmail, String oldEmail, Uri uri) {
        // TextUtils.equals treats two nulls as equal, so an unchanged or still-missing address
        // adds nothing. Only DATA1 is written, updating the existing row at uri.
        if (!TextUtils.equals(oldEmail, newEmail)) {
            mValues.clear();
            mValues.put(ContactsContract.CommonDataKinds.Email.DATA1, newEmail);
            addUpdateOp(uri);
        }
        return this;
    }

    /**
     * Updates a contact name if the new value is not the same as the old value.
     *
     * @param newFirstName
     *         The new name.
     * @param newLastName
     *         The new name.
     * @param oldFirstName
     *         The old name.
     * @param oldLastName
     *         The old name.
     * @param uri
     *         The Data URI of the old data.
     */
    public ContactOperations updateName(Uri uri, String oldFirstName, String oldLastName, String newFirstName,
            String newLastName) {
        // Logs the old and new name parts at info level.
        Timber.i("ContactOperations ef=" + oldFirstName + "el=" + oldLastName + "f=" + newFirstName + "l=" + newLastName);
        mValues.clear();
        // Only changed parts are written; e.g. old "Ann"/"Lee" and new "Ann"/"Li" put only DATA3 =
        // "Li", and identical names add no operation.
        if (!TextUtils.equals(oldFirstName, newFirstName)) {
            mValues.put(ContactsContract.CommonDataKinds.StructuredName.DATA2, newFirstName);
        }
        if (!TextUtils.equals(oldLastName, newLastName)) {
            mValues.put(ContactsContract.CommonDataKinds.StructuredName.DATA3, newLastName);
        }
        if (mValues.size() > 0) {
            addUpdateOp(uri);
        }
        return this;
    }

    /**
     * Updates a contact phone if the new value is not the same as the old value.
     *
     * @param oldPhone
     *         The old phone.
     * @param newPhone
     *         The new phone.
     * @param uri
     *         The Data URI of the old data.
     */
    public ContactOperations updatePhone(String oldPhone, String newPhone, Uri uri) {
        // Same rule as updateEmail: the number in DATA1 of the row at uri is rewritten only when
        // it differs.
        if (!TextUtils.equals(oldPhone, newPhone)) {
            mValues.clear();
            mValues.put(ContactsContract.CommonDataKinds.Phone.DATA1, newPhone);
            addUpdateOp(uri);
        }
        return this;
    }

    /**
     * Unconditionally deletes whatever row uri addresses.
     */
    public ContactOperations delete(Uri uri) {
        addDeleteOp(uri);
        return this;
    }

    /**
     * Adds an insert of the current mValues, together with either the back reference or the raw contact id
     * according to whether the operations create a new raw contact or not.
     */
    private void addInsertOp() {
        // For an existing contact, the row is tied to its raw contact through a plain column
        // value.
        if (!mIsNewContact) {
            mValues.put(ContactsContract.Data.RAW_CONTACT_ID, mRawContactId);
        }
        mBuilder = newInsertCpo(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI), mYield);
        mBuilder.withValues(mValues);
        // For a new contact, the raw contact id is filled in when the batch is applied, from the
        // result of the operation at mBackReference; this depends on the raw contact insert
        // preceding this one in the same batch.
        if (mIsNewContact) {
            mBuilder.withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.
                    RAW_CONTACT_ID, mBackReference);
        }
        // Cleared after the first data operation, so later operations from this instance never
        // allow a yield.
        mYield = false;
        mBatchOperation.add(mBuilder.build());
    }

    private void addUpdateOp(Uri uri) {
        // The row to change is selected by uri alone; only the columns in mValues are changed.
        mBuilder = newUpdateCpo(uri, mYield).withValues(mValues);
        mYield = false;
        mBatchOperation.add(mBuilder.build());
    }

    private void addDeleteOp(Uri uri) {
        // Deletes take no values; the uri alone selects the row.
        mBuilder = newDeleteCpo(uri, mYield);
        mYield = false;
        mBatchOperation.add(mBuilder.build());
    }

    /**
     * Shared by the insert constructor and addInsertOp; the yield flag comes from the caller.
     */
    public static ContentProviderOperation.Builder newInsertCpo(Uri uri, boolean yield) {
        return ContentProviderOperation.newInsert(addCallerIsSyncAdapterParameter(uri))
                .withYieldAllowed(yield);
    }

    public static ContentProviderOperation.Builder newUpdateCpo(Uri uri, boolean yield) {
        // Update counterpart of newInsertCpo, with the same sync-adapter parameter and
        // caller-chosen yield flag.
        return ContentProviderOperation.newUpdate(addCallerIsSyncAdapterParameter(uri))
                .withYieldAllowed(yield);
    }

    public static ContentProviderOperation.Builder newDeleteCpo(Uri uri, boolean yield) {
        // Delete counterpart of newInsertCpo, with the same sync-adapter parameter and
        // caller-chosen yield flag.
        return ContentProviderOperation.newDelete(addCallerIsSyncAdapterParameter(uri))
                .withYieldAllowed(yield);
    }

    private static Uri addCallerIsSyncAdapterParameter(Uri uri) {
        // Setting caller_is_syncadapter=true makes the contacts provider treat the change as made
        // by the sync adapter rather than by the user.
        return uri.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build();
    }

}
