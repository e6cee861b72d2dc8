/*
 * Mirrors server contacts into the Android contacts provider for one account. syncContacts looks
 * up each contact's raw contact by account and source id, which is the contact URI. It sends found
 * contacts to updateContact and new ones to addContact; both only queue operations on a shared
 * BatchOperation, which is flushed in chunks. The addAll helpers turn each multi-valued collection
 * into provider data rows, mapping the PRIVATE and BUSINESS classifiers to home and work types.
 * getAllContactSourceIds, lookupRawContact and deleteContact let callers find contacts already
 * synced and queue their removal.
 */
package com.meltarix.portal.k9ui.sync.contacts.platform;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.portal.coms.rest.data.Address;
import com.meltarix.portal.coms.rest.data.BaseCEP;
import com.meltarix.portal.coms.rest.data.Contact;
import com.meltarix.portal.coms.rest.data.Contacts;
import com.meltarix.portal.coms.rest.data.Email;
import com.meltarix.portal.coms.rest.data.Messenger;
import com.meltarix.portal.coms.rest.data.Phone;
import com.meltarix.portal.coms.rest.data.Url;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Class for managing contacts sync related operations
 */
@SuppressWarnings("SpellCheckingInspection")
public final class ContactManager {

    /**
     * Icq Call any IM client using the phone number.
     */
    private static final String IM_ICQ = "ICQ";
    /**
     * IM protocol name for Skype.
     */
    private static final String IM_SKYPE = "SKYPE";
    /**
     * IM protocol name for Yahoo.
     */
    private static final String IM_YAHOO = "YAHOO";
    /**
     * IM protocol name for WebDe.
     */
    private static final String IM_WEBDEMM = "WEBDEMM";

    /**
     * IM protocol name for windows live.
     */
    private static final String IM_WINDOWSLIVE = "WLIVE";

    /**
     * IM protocol name for GMX.
     */
    private static final String IM_GMXMM = "GMXMM";
    /**
     * IM protocol name for 1&amp;1
     */
    private static final String IM_1UND1 = "1&1MM";
    /**
     * IM protocol name for Google Talk.
     */
    private static final String IM_GTALK = "GTALK";
    /**
     * IM protocol name for AIM.
     */
    private static final String IM_AOL = "AOL";
    /**
     * IM protocol name for Jabber.
     */
    private static final String IM_JABBER = "JABBER";

    /**
     * Business string name.
     */
    private static final String NAME_BUSINESS = "BUSINESS";
    /**
     * Private string name.
     */
    private static final String NAME_PRIVATE = "PRIVATE";

    /**
     * Private constructor; the class exposes only static helpers.
     */
    private ContactManager() {
    }

    /**
     * Synchronize a list of contact data objects to the user's phone contacts
     * list. Handles additions and updates of contact details.
     *
     * @param context The Context of the application
     * @param account The account to sync contacts to
     * @param comsContacts The list of contacts to sync
     */
    public static void syncContacts(Context context, Account account, Contacts comsContacts) {
        // A missing permission ends the whole sync with a log entry, and any operations still
        // queued are not executed by this method.
        try {
            if (comsContacts == null) {
                Timber.d("In SyncContacts - null contacts, returning");
                return;
            }
            ContentResolver contentResolver = context.getContentResolver();
            BatchOperation batchOperation = new BatchOperation(contentResolver);
            for (Contact comsContact : comsContacts.getContact()) {

                // The contact URI serves as the provider source id; 0 means no raw contact of this
                // account carries it yet.
                long rawContactId = lookupRawContact(contentResolver, account, comsContact.getUri());
                if (rawContactId != 0L) {
                    updateContact(context, contentResolver, comsContact, rawContactId, batchOperation);

                } else {
                    ContactManager.addContact(context, account, comsContact, batchOperation);
                }
                // The check runs only between contacts, so a batch can pass 50. For example,
                // contacts producing 30 operations each trigger a flush after the second contact,
                // with 60 queued.
                if (batchOperation.size() >= 50) {
                    batchOperation.execute();
                }
            }
            // Sends whatever remains after the loop, including the case where 50 operations were
            // never reached.
            batchOperation.execute();
        } catch (SecurityException e) {
            Timber.e(e, "No permission to access contacts");
        }
    }

    /**
     * Returns all remote contact IDs (=source id from ContentProvider contact),
     * which are stored locally in the ContentProvider for the given account.
     * These represent all previously synced remote (contact) IDs.
     * @param resolver the ContentResolver to query the ContentProvider
     * @param account the Account
     * @return a Set of all known remote contact IDs for the given Account.
     */
    public static Set<String> getAllContactSourceIds(ContentResolver resolver, Account account) {
        // A set drops duplicate source ids; if the query is refused for lack of permission,
        // whatever was collected so far is returned.
        Set<String> sourceIds = new HashSet<>();
        // Only SOURCE_ID is projected, so column 0 below is that id; try-with-resources closes the
        // cursor.
        try (Cursor c = resolver.query(RawContacts.CONTENT_URI, new String[]{ContactsContract.RawContacts.SOURCE_ID},
                ContactsContract.RawContacts.ACCOUNT_TYPE + "=? AND " + ContactsContract.RawContacts.ACCOUNT_NAME + "=?",
                new String[]{account.type, account.name}, null)) {

            if (c != null) {
                while (c.moveToNext()) {
                    sourceIds.add(c.getString(0));
                }
            }

        } catch (SecurityException e) {
            Timber.e(e, "No permission to access contacts");
        }

        return sourceIds;
    }

    /**
     * Queues a new raw contact for the account, passing the contact URI that lookupRawContact
     * later matches against SOURCE_ID. Then queues one data row per non-null field and per
     * collection entry.
     */
    private static void addContact(Context context, Account account, Contact contact, BatchOperation batchOperation) {

        ContactOperations contactOperations = ContactOperations.createNewContact(context, contact.getUri(), account, batchOperation);

        // A missing salutation is replaced by the UNKNOWN constant's text, so addName always gets
        // a non-null salutation string.
        String salutationString = Contact.Salutation.UNKNOWN.toString();
        if (contact.getSalutation() != null) {
            salutationString = contact.getSalutation().toString();
        }
        contactOperations.addName(contact.getFirstName(), contact.getName(),
                contact.getShortName(), salutationString, contact.getTitle());

        // An organization row is queued only when company and position are both present; either
        // one alone is dropped.
        if (contact.getCompany() != null && contact.getPosition() != null) {
            contactOperations.addOrganization(contact.getCompany(), contact.getPosition(), ContactsContract.CommonDataKinds.Organization.TYPE_WORK);
        }

        if (contact.getComment() != null) {
            contactOperations.addNote(contact.getComment());
        }
        if (contact.getPicture() != null) {
            contactOperations.addPhoto(contact.getPicture());
        }
        if (contact.getBirthday() != null) {
            contactOperations.addBirthday(contact.getBirthday());
        }
        // The order of these calls sets the order in which rows are queued on the batch.
        addAllPhones(contactOperations, contact);
        addAllMobilePhones(contactOperations, contact);
        addAllFaxes(contactOperations, contact);
        addAllVoips(contactOperations, contact);
        addAllEmails(contactOperations, contact);
        addAllUrls(contactOperations, contact);
        addAllMessengers(contactOperations, contact);
        addAllLocations(contactOperations, contact);
    }

    /**
     * Queues one postal row per address. Two ternaries pick the type: PRIVATE gives TYPE_HOME,
     * then BUSINESS overrides with TYPE_WORK, and any other or null classifier stays TYPE_OTHER.
     */
    private static void addAllLocations(ContactOperations contactOperations, Contact contact) {
        if (contact.getAddresses() != null) {
            for (Address address : contact.getAddresses().getAddress()) {
                String street = address.getStreet();
                String city = address.getCity();
                String country = address.getCountry();
                String postCode = address.getPostalCode();
                BaseCEP.Classifier classifier = address.getClassifier();

                int locationType = classifier != null && classifier.name().equals(NAME_PRIVATE)
                        ? StructuredPostal.TYPE_HOME : StructuredPostal.TYPE_OTHER;
                locationType = classifier != null && classifier.name().equals(NAME_BUSINESS)
                        ? StructuredPostal.TYPE_WORK : locationType;

                contactOperations.addPostal(street, city, country, postCode, locationType);


            }
        }
    }

    /**
     * Queues one email row per entry, typed from the classifier in the same way as addresses.
     */
    private static void addAllEmails(ContactOperations contactOperations, Contact contact) {
        if (contact.getEmails() != null) {
            for (Email email : contact.getEmails().getEmail()) {
                String address = email.getValue();
                BaseCEP.Classifier classifier = email.getClassifier();

                // Example: PRIVATE gives TYPE_HOME here and the next line keeps it; BUSINESS gives
                // TYPE_OTHER here, then the next line replaces it with TYPE_WORK.
                int emailType = classifier != null && classifier.name().equals(NAME_PRIVATE)
                        ? ContactsContract.CommonDataKinds.Email.TYPE_HOME : ContactsContract.CommonDataKinds.Email.TYPE_OTHER;
                emailType = classifier != null && classifier.name().equals(NAME_BUSINESS)
                        ? ContactsContract.CommonDataKinds.Email.TYPE_WORK : emailType;

                contactOperations.addEmail(address, emailType);
            }
        }
    }

    /**
     * Every voip number becomes a phone row typed TYPE_OTHER; the classifier is not read.
     */
    private static void addAllVoips(ContactOperations contactOperations, Contact contact) {
        if (contact.getVoips() != null) {
            for (Phone voip : contact.getVoips().getPhone()) {
                contactOperations.addPhone(voip.getValue(), ContactsContract.CommonDataKinds.Phone.TYPE_OTHER);
            }
        }
    }

    /**
     * Private faxes map to TYPE_FAX_HOME and business ones to TYPE_FAX_WORK; anything else becomes
     * TYPE_OTHER_FAX.
     */
    private static void addAllFaxes(ContactOperations contactOperations, Contact contact) {
        if (contact.getFaximiles() != null) {
            for (Phone fax : contact.getFaximiles().getPhone()) {
                String phone = fax.getValue();
                BaseCEP.Classifier classifier = fax.getClassifier();

                int phoneType = classifier != null && classifier.name().equals(NAME_PRIVATE)
                        ? ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME : ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX;
                phoneType = classifier != null && classifier.name().equals(NAME_BUSINESS)
                        ? ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK : phoneType;

                contactOperations.addPhone(phone, phoneType);
            }
        }
    }

    /**
     * Private mobiles become TYPE_MOBILE and business ones TYPE_WORK_MOBILE; others fall back to
     * the generic TYPE_OTHER.
     */
    private static void addAllMobilePhones(ContactOperations contactOperations, Contact contact) {
        if (contact.getMobilePhones() != null) {
            for (Phone mobile : contact.getMobilePhones().getPhone()) {
                String phone = mobile.getValue();
                BaseCEP.Classifier classifier = mobile.getClassifier();

                int phoneType = classifier != null && classifier.name().equals(NAME_PRIVATE)
                        ? ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE : ContactsContract.CommonDataKinds.Phone.TYPE_OTHER;
                phoneType = classifier != null && classifier.name().equals(NAME_BUSINESS)
                        ? ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE : phoneType;

                contactOperations.addPhone(phone, phoneType);
            }
        }
    }

    /**
     * Regular numbers: PRIVATE gives TYPE_HOME, BUSINESS gives TYPE_WORK, and anything else gives
     * TYPE_OTHER.
     */
    private static void addAllPhones(ContactOperations contactOperations, Contact contact) {
        if (contact.getPhones() != null) {
            for (Phone phone : contact.getPhones().getPhone()) {
                String phoneNumber = phone.getValue();
                BaseCEP.Classifier classifier = phone.getClassifier();


                int phoneType = classifier != null && classifier.name().equals(NAME_PRIVATE)
                        ? ContactsContract.CommonDataKinds.Phone.TYPE_HOME : ContactsContract.CommonDataKinds.Phone.TYPE_OTHER;
                phoneType = classifier != null && classifier.name().equals(NAME_BUSINESS)
                        ? ContactsContract.CommonDataKinds.Phone.TYPE_WORK : phoneType;


                contactOperations.addPhone(phoneNumber, phoneType);
            }
        }
    }

    /**
     * Website rows use the same home, work and other mapping from the classifier.
     */
    private static void addAllUrls(ContactOperations contactOperations, Contact contact) {
        if (contact.getUrls() != null) {
            for (Url url : contact.getUrls().getUrl()) {
                String website = url.getValue();
                BaseCEP.Classifier classifier = url.getClassifier();

                int webSiteType = classifier != null && classifier.name().equals(NAME_PRIVATE)
                        ? Website.TYPE_HOME : Website.TYPE_OTHER;
                webSiteType = classifier != null && classifier.name().equals(NAME_BUSINESS)
                        ? Website.TYPE_WORK : webSiteType;

                contactOperations.addWebsite(website, webSiteType);
            }
        }
    }

    private static void addAllMessengers(ContactOperations contactOperations, Contact contact) {
        if (contact.getMessengers() != null) {
            for (Messenger messenger : contact.getMessengers().getMessenger()) {
                BaseCEP.Classifier classifier = messenger.getClassifier();

                int imType = classifier != null && classifier.name().equals(NAME_PRIVATE)
                        ? Im.TYPE_HOME : Im.TYPE_OTHER;
                imType = classifier != null && classifier.name().equals(NAME_BUSINESS)
                        ? Im.TYPE_WORK : imType;



                // A messenger name that matches none of the constants below keeps -1 as its
                // protocol.
                int imProtocol = -1;


                // Names are compared exactly and case-sensitively, so a lower-case form of a
                // constant keeps -1. Each check tests a different name, so at most one assignment
                // happens. Several names share PROTOCOL_JABBER.
                if (messenger.getMessenger().equals(IM_AOL)) {
                    imProtocol = Im.PROTOCOL_AIM;
                }
                if (messenger.getMessenger().equals(IM_1UND1)) {
                    imProtocol = Im.PROTOCOL_JABBER;
                }
                if (messenger.getMessenger().equals(IM_WEBDEMM)) {
                    imProtocol = Im.PROTOCOL_JABBER;
                }
                if (messenger.getMessenger().equals(IM_GMXMM)) {
                    imProtocol = Im.PROTOCOL_JABBER;
                }
                if (messenger.getMessenger().equals(IM_GTALK)) {
                    imProtocol = Im.PROTOCOL_GOOGLE_TALK;
                }
                if (messenger.getMessenger().equals(IM_YAHOO)) {
                    imProtocol = Im.PROTOCOL_YAHOO;
                }
                if (messenger.getMessenger().equals(IM_JABBER)) {
                    imProtocol = Im.PROTOCOL_JABBER;
                }

                if (messenger.getMessenger().equals(IM_SKYPE)) {
                    imProtocol = Im.PROTOCOL_SKYPE;
                }
                if (messenger.getMessenger().equals(IM_ICQ)) {
                    imProtocol = Im.PROTOCOL_ICQ;
                }
                if (messenger.getMessenger().equals(IM_WINDOWSLIVE)) {
                    imProtocol = Im.PROTOCOL_NETMEETING;
                }

                // The messenger name itself is passed as the first argument, together with the
                // chosen protocol and type.
                contactOperations.addMessenger(messenger.getMessenger(), imProtocol, imType);
            }
        }
    }

    /**
     * Updates single-valued rows in place, adds fresh rows from the remote contact, then deletes
     * the old multi-valued rows and the photo.
     */
    private static void updateContact(Context context, ContentResolver resolver,
                                      Contact contact, long rawContactId, BatchOperation batchOperation) {
        // Each flag records that a row of that single-valued kind already existed and was updated
        // in place, so the matching add after the scan is skipped.
        boolean nameUpdate = false;
        boolean orgUpdate = false;
        boolean noteUpdate = false;
        boolean birthdayUpdate = false;

        // Reads every data row of this raw contact; only the id and mimetype columns are used.
        Cursor c = resolver.query(ContactsContract.Data.CONTENT_URI, DataQuery.PROJECTION, DataQuery.SELECTION,
                new String[]{String.valueOf(rawContactId)}, null);

        ContactOperations contactOp = ContactOperations.updateExistingContact(context, rawContactId, batchOperation);
        // Old photo and multi-valued rows are collected here and queued for deletion only after
        // the new rows.
        List<Uri> deleteUris = new ArrayList<>();

        try {
            while (c.moveToNext()) {
                long id = c.getLong(DataQuery.COLUMN_ID);
                String mimeType = c.getString(DataQuery.COLUMN_MIMETYPE);
                Uri uri = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, id);

                // Single-valued kinds are overwritten in place. If the raw contact has several
                // rows of one such kind, each of them gets the same values.
                if (mimeType.equals(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)) {
                    String salutationStart = Contact.Salutation.UNKNOWN.toString();

                    if (contact.getSalutation() != null) {
                        salutationStart = contact.getSalutation().toString();
                    }

                    contactOp.updateName(uri, contact.getFirstName(), contact.getName(),
                            contact.getShortName(), salutationStart, contact.getTitle());
                    nameUpdate = true;

                } else if (mimeType.equals(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)) {
                    contactOp.updateOrganization(uri, contact.getCompany(), contact.getPosition(),
                            ContactsContract.CommonDataKinds.Organization.TYPE_WORK);
                    orgUpdate = true;
                } else if (mimeType.equals(ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)) {
                    contactOp.updateNote(uri, contact.getComment());
                    noteUpdate = true;

                } else if (mimeType.equals(ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)) {
                    // Every Event row is overwritten with the birthday, whatever its event type.
                    contactOp.updateBirthday(uri, contact.getBirthday());
                    birthdayUpdate = true;

                } else if (mimeType.equals(ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)) {
                    // The photo is always replaced. The old row is deleted and a new one is added
                    // below only if the contact has a picture, so a contact without a picture ends
                    // with no photo.
                    deleteUris.add(uri);

                } else {
                    // Kinds not handled above and not listed here are left untouched.
                    if ((mimeType.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)) ||
                            (mimeType.equals(ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)) ||
                            (mimeType.equals(ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)) ||
                            (mimeType.equals(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)) ||
                            (mimeType.equals(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE))) {

                        deleteUris.add(uri);
                    }
                }
            }

            // Unlike addContact, a name row is added here only when the first name is present.
            if (contact.getFirstName() != null && !nameUpdate) {
                String salutationString = Contact.Salutation.UNKNOWN.toString();
                if (contact.getSalutation() != null) {
                    salutationString = contact.getSalutation().toString();
                }
                contactOp.addName(contact.getFirstName(), contact.getName(),
                        contact.getShortName(), salutationString, contact.getTitle());
            }
            if (contact.getCompany() != null && contact.getPosition() != null && !orgUpdate) {
                contactOp.addOrganization(contact.getCompany(), contact.getPosition(), ContactsContract.CommonDataKinds.Organization.TYPE_WORK);
            }
            if (contact.getComment() != null && !noteUpdate) {
                contactOp.addNote(contact.getComment());
            }
            if (contact.getBirthday() != null && !birthdayUpdate) {
                contactOp.addBirthday(contact.getBirthday());
            }
            // No flag guards this, because every old photo row was already queued for deletion
            // during the scan.
            if (contact.getPicture() != null) {
                contactOp.addPhoto(contact.getPicture());
            }
            // Every collection is re-added in full; with the deletions below, this replaces the
            // old phone, email, website, IM and postal rows instead of comparing them.
            addAllPhones(contactOp, contact);
            addAllMobilePhones(contactOp, contact);
            addAllFaxes(contactOp, contact);
            addAllVoips(contactOp, contact);
            addAllEmails(contactOp, contact);
            addAllUrls(contactOp, contact);
            addAllMessengers(contactOp, contact);
            addAllLocations(contactOp, contact);
            // Deletions target only ids read from the cursor, so rows queued above are never among
            // them.
            for (Uri deleteUri : deleteUris) {
                contactOp.delete(deleteUri);
            }


        } catch (Exception e) {
            // A failure is logged and the remaining steps for this contact are skipped, but
            // operations already queued stay on the batch.
            Timber.e(e, "Error while updating contacts");
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
    }

    /**
     * Prepares the deletion of a {@link RawContacts#CONTENT_URI} associated with the given {@code rawContactId}.
     */
    public static void deleteContact(long rawContactId, BatchOperation batchOperation) {

        // Only queued; nothing is removed until the caller executes the batch.
        Uri uri = ContentUris.withAppendedId(RawContacts.CONTENT_URI, rawContactId);
        batchOperation.add(ContactOperations.newDeleteCpo(uri, true).build());
    }

    /**
     * Checks whether the local database has a <code>rawContactId</code> (=device contacts id in Android DB)
     * for the given remote <code>contactId</code>.
     *
     * @return 0 or a <code>rawContactId</code> if found.
     */
    public static long lookupRawContact(ContentResolver resolver, Account account, String contactId) {

        // Matches on account type, account name and source id.
        try (Cursor cursor = resolver.query(RawContacts.CONTENT_URI, UserIdQuery.PROJECTION, UserIdQuery.SELECTION,
                new String[]{account.type, account.name, contactId}, null)) {
            // 0 doubles as not found, which syncContacts tests for; a null cursor or no match both
            // give it. When several raw contacts match, the first row's id is returned.
            long id = 0;
            if (cursor != null && cursor.moveToFirst()) {
                id = cursor.getLong(UserIdQuery.COLUMN_ID);
            }
            return id;
        }
    }

    /**
     * Constants for a query to find a contact given a Coms contact ID (= sourceId).
     */
    private static class UserIdQuery {

        /**
         * COLUMN_ID points at index 0 of this projection, so reordering one means changing the
         * other.
         */
        private static final String[] PROJECTION = {RawContacts._ID};

        private static final int COLUMN_ID = 0;

        /**
         * Placeholders are bound in order as account type, account name and source id, matching
         * the argument array in lookupRawContact.
         */
        private static final String SELECTION = RawContacts.ACCOUNT_TYPE + "= ? AND " + RawContacts.ACCOUNT_NAME + "=? AND " + RawContacts.SOURCE_ID + "=?";

        /**
         * Creating an instance throws, so the class only holds constants.
         */
        UserIdQuery() {
            throw new IllegalStateException("Utility class should never be instantiated");
        }
    }

    /**
     * Constants for a query to get contact data for a given rawContactId
     */
    private static class DataQuery {

        /**
         * COLUMN_ID and COLUMN_MIMETYPE index into this array, so its first two entries must stay
         * _ID and MIMETYPE.
         */
        private static final String[] PROJECTION = {
                ContactsContract.Data._ID,
                ContactsContract.Data.MIMETYPE,
                ContactsContract.Data.DATA1,
                ContactsContract.Data.DATA2,
                ContactsContract.Data.DATA3};

        private static final int COLUMN_ID = 0;
        private static final int COLUMN_MIMETYPE = 1;

        /**
         * Bound in updateContact to the raw contact id, passed as a string.
         */
        private static final String SELECTION = ContactsContract.Data.RAW_CONTACT_ID + "=?";

        DataQuery() {
            throw new IllegalStateException("Utility class should never be instantiated");
        }
    }
}
