/*
 * Downloads a user's demographic and ad-permission data and keeps it per account in one private
 * SharedPreferences file, with each key being the account UUID followed by a suffix.
 * updateDemographicData runs a DownloadUserDataCommand and copies each non-null section of the
 * response into a single editor through the store helpers. It then stamps the check time and
 * applies all the writes as one batch. The getters read the same file back with fallback defaults,
 * and cleanAccountData deletes every key that begins with a given UUID. Reads only find earlier
 * writes when both use the same accountUuid.
 */
package com.meltarix.portal.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.ads.Gender;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.contracts.AccountCleaningData;
import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.commands.DownloadUserDataCommand;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.responses.UserDataResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

/**
 * This class is maintaining the user information regarding MobSi tracking for ads.
 */
@SuppressLint("CommitPrefEdits")
public class MobsiManager implements AccountDataHolder {

    public static final int NO_OPT_OUT = 0;
    public static final int OPT_OUT = 1;
    /**
     * Name of the shared file that every read, write and clean in this class opens; the entries of
     * all accounts sit side by side in it.
     */
    public static final String MOBSI_PREFERENCES = "AndroidMail.MobSi";

    /**
     * Used only when reading, by getBirthdate; storeBirthdate saves the server string unparsed.
     */
    private static final String BIRTHDAY_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /**
     * Only this suffix has a separator; for uuid "abc" the keys become "abc.lastchecked" and, for
     * example, "abczipcode".
     */
    private static final String PREFS_LASTCHECKED = ".lastchecked";
    private static final String PREFS_ZIPCODE = "zipcode";
    private static final String PREFS_REGISTEREDSINCE = "registeredSince";
    private static final String PREFS_COUNTRYISO = "countryIso";
    private static final String PREFS_CONTACT_COUNTRYISO = "contactCountryIso";
    private static final String PREFS_AGE = "age";
    private static final String PREFS_BIRTHDATE = "birthdate";
    private static final String PREFS_HASHED_UAS_ACCOUNT_ID = "hashedUasAccountId";
    private static final String PREFS_GENDER_ENUM = "gender_int";
    private static final String PREFS_FIRSTNAME = "firstName";
    private static final String PREFS_LASTNAME = "lastName";
    private static final String PREFS_OPTOUT = "optOut";
    private final String accountUuid;
    private final Context context;

    /**
     * Keeps only the account's UUID and takes the application context from the component, so no
     * caller context is held.
     */
    public MobsiManager(Account account) {
        this.accountUuid = account.getUuid();
        this.context = ComponentProvider.getApplicationComponent().getApplicationContext();
    }

    /**
     * Same as the Account constructor, for callers that already have the UUID string.
     */
    public MobsiManager(String accountUuid) {
        this.accountUuid = accountUuid;
        this.context = ComponentProvider.getApplicationComponent().getApplicationContext();
    }

    /**
     * Downloads the user data via command and stores it in the MobSi preferences.
     * @throws CommandException in case of error.
     */
    public void updateDemographicData(final Account account) throws CommandException {
        // Runs synchronously; a CommandException propagates before any preference is touched, so a
        // failed download keeps the earlier values and the last-checked time.
        final UserDataResponse response = getDownloadUserDataCommand(account).doCommand();
        Timber.d("Received user data: %s", response.toString());

        SharedPreferences mobSiPref = context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);
        // One editor collects every write so all of them land together at apply().
        SharedPreferences.Editor prefsEdit = mobSiPref.edit();

        final UserDataResponse.Details details = response.getDetails();

        // Each response section is optional; a null section skips its keys and leaves previously
        // stored values in place.
        if (details != null) {
            storeAge(prefsEdit, details.getAge());
            storeBirthdate(prefsEdit, details.getBirthDate());
            storeHashedAccountId(prefsEdit, details.getHashedUasAccountId());
            storeRegisteredSince(prefsEdit, details.getRegisteredSince());
        }

        final UserDataResponse.Address addressItem = response.getAddress();

        if (addressItem != null) {
            storeZipcode(prefsEdit, addressItem.getZipCode());
            storeUserAddressCountryISO(prefsEdit, addressItem.getCountryIso());
        }

        final UserDataResponse.Contact contactItem = response.getContact();
        if(contactItem != null){
            storeGender(prefsEdit, contactItem.getGender());
            storeFirstName(prefsEdit, contactItem.getFirstName());
            storeLastName(prefsEdit, contactItem.getLastName());
            storeContactCountryIso(prefsEdit, contactItem.getCountryIso());
        }

        final UserDataResponse.Permissions permissionsItem = response.getPermissions();
        if (permissionsItem != null) {
            storeOptOut(prefsEdit, permissionsItem.getOptout());
        }

        // Written after every successful download, even when all four sections were null.
        prefsEdit.putLong(accountUuid + PREFS_LASTCHECKED, System.currentTimeMillis());
        // apply() writes to disk asynchronously, but getters on the same file see the new values
        // at once.
        prefsEdit.apply();
    }

    /**
     * An int can't be null, so this is always written when a permissions section exists.
     */
    private void storeOptOut(SharedPreferences.Editor prefsEdit, int optout) {
        prefsEdit.putInt(accountUuid + PREFS_OPTOUT, optout);
    }

    private void storeContactCountryIso(SharedPreferences.Editor prefsEdit, String countryIso) {
        // A null value leaves any earlier value in place; zip, address country and
        // registered-since use the same guard.
        if (countryIso != null) {
            prefsEdit.putString(accountUuid + PREFS_CONTACT_COUNTRYISO, countryIso);
        }
    }

    /**
     * Built anew on each call from the account's id rather than its UUID.
     */
    public DownloadUserDataCommand getDownloadUserDataCommand(final Account account) {
        return new DownloadUserDataCommand(account.getId());
    }

    private void storeZipcode(final SharedPreferences.Editor edit, final String zip) {
        if (zip != null) {
            edit.putString(accountUuid + PREFS_ZIPCODE, zip);
        }
    }

    private void storeRegisteredSince(SharedPreferences.Editor editor, String date) {
        if (date != null) {
            editor.putString(accountUuid + PREFS_REGISTEREDSINCE, date);
        }

    }

    private void storeUserAddressCountryISO(final SharedPreferences.Editor edit, final String iso) {
        if (iso != null) {
            edit.putString(accountUuid + PREFS_COUNTRYISO, iso);
        }
    }

    /**
     * Always written when details exist; getAge returns -1 only if no download ever stored an age.
     */
    private void storeAge(final SharedPreferences.Editor edit, final int age) {
        edit.putInt(accountUuid + PREFS_AGE, age);
    }

    private void storeHashedAccountId(final SharedPreferences.Editor edit, final String hashedUasAccountId) {
        // There is no null guard here; SharedPreferences treats putString with null as removing
        // the key, so a missing id clears the stored one. First and last name behave the same way.
        edit.putString(accountUuid + PREFS_HASHED_UAS_ACCOUNT_ID, hashedUasAccountId);
    }

    private void storeBirthdate(final SharedPreferences.Editor edit, final String bDate) {
        // Stored raw; a null clears the key, after which getBirthdate parses "" and returns null.
        edit.putString(accountUuid + PREFS_BIRTHDATE, bDate);
    }

    private void storeGender(final SharedPreferences.Editor edit, final String gender) {
        int number;
        // Null becomes "" so the string switch cannot throw; the match is exact and
        // case-sensitive, so "male" falls to UNKNOWN.
        switch (gender == null ? "" : gender) {
            case "MALE":
                number = Gender.MALE.ordinal();
                break;
            case "FEMALE":
                number = Gender.FEMALE.ordinal();
                break;
            default:
                number = Gender.UNKNOWN.ordinal();
        }
        // The ordinal is stored, so getGender relies on Gender keeping the same order of
        // constants.
        edit.putInt(accountUuid + PREFS_GENDER_ENUM, number);
    }

    private void storeFirstName(final SharedPreferences.Editor edit, final String firstName) {
        edit.putString(accountUuid + PREFS_FIRSTNAME, firstName);
    }

    private void storeLastName(final SharedPreferences.Editor edit, final String lastName) {
        edit.putString(accountUuid + PREFS_LASTNAME, lastName);
    }

    /**
     * @return Zip Code of the last downloaded user data.
     */
    public String getZipCode() {
        final SharedPreferences settings =
                context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);
        // "_" marks a value that was never stored, so a fresh account gets "_" rather than null.
        return settings.getString(accountUuid + PREFS_ZIPCODE, "_");
    }

    /**
     * @return Date of registered since.
     */
    public String getRegisteredSince() {
        final SharedPreferences settings =
                context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getString(accountUuid + PREFS_REGISTEREDSINCE, "_");
    }

    /**
     * @return ISO Country code of the last downloaded user data.
     */
    public String getAddressCountryIso() {
        final SharedPreferences settings =
                context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getString(accountUuid + PREFS_COUNTRYISO, "_");
    }

    /**
     * @return ISO Country code of the last downloaded user data.
     */
    public String getContactCountryIso() {
        final SharedPreferences settings =
                context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);
        // Kept under its own key, apart from the address country; each has its own null guard and
        // the same "_" default.
        return settings.getString(accountUuid + PREFS_CONTACT_COUNTRYISO, "_");
    }

    /**
     * @return AGE of the last downloaded user data.
     */
    public int getAge() {
        final SharedPreferences settings =
                context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);
        // -1 signals that no age was ever stored for this account.
        return settings.getInt(accountUuid + PREFS_AGE, -1);
    }

    /**
     * @return BIRTHDATE of the last downloaded user data, or null if it cannot be parsed.
     */
    public Date getBirthdate() {
        try {
            final SharedPreferences settings = context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);
            // A missing key yields "", which fails to parse and leads to the null return below.
            final String dateStr = settings.getString(accountUuid + PREFS_BIRTHDATE, "");
            // A new formatter is created on each call, and Locale.US fixes how the pattern is read
            // whatever the device locale.
            return new SimpleDateFormat(BIRTHDAY_DATE_FORMAT, Locale.US).parse(dateStr);
        } catch (ParseException e) {
            Timber.d(e, "getMobSiBirthdate() - could not parse Birthdate, returning null");
            return null;
        }
    }

    /**
     * @return GENDER of the last downloaded user data.
     */
    public Gender getGender() {
        final SharedPreferences settings =
                context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);
        // The default 0 selects the first Gender constant, and the stored number is used directly
        // as an index into values().
        final int gender = settings.getInt(accountUuid + PREFS_GENDER_ENUM, 0);
        return Gender.values()[gender];
    }

    public String getFirstName() {
        final SharedPreferences settings =
                context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);
        // Names and the hashed id fall back to "" rather than the "_" used by the address getters.
        return settings.getString(accountUuid + PREFS_FIRSTNAME, "");
    }

    public String getLastName() {
        final SharedPreferences settings =
                context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getString(accountUuid + PREFS_LASTNAME, "");
    }

    /**
     * @return HASHED ACCOUNT ID of the last downloaded user data
     */
    public String getHashedAccountId() {
        final SharedPreferences settings =
                context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getString(accountUuid + PREFS_HASHED_UAS_ACCOUNT_ID, "");
    }

    /**
     * @return OptOut of the last downloaded user data
     */
    public int getTGPOptOut(final int dbOptOutValue) {
        final SharedPreferences prefs =
                context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);
        // The caller's database value comes back only when no download has stored an opt-out for
        // this account.
        return prefs.getInt(accountUuid + PREFS_OPTOUT, dbOptOutValue);
    }

    /*
     * Delete all shared prefs entries of the account
     */
    @Override
    public void cleanAccountData(final Context context, AccountCleaningData accountCleaningData) {
        // Uses the context and UUID passed in, not this instance's fields, so any instance can
        // clean any account.
        SharedPreferences mobSiPref = context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEdit = mobSiPref.edit();

        // Removals are queued on the editor rather than applied to the map from getAll, and take
        // effect only at apply().
        for (Map.Entry<String, ?> entry : mobSiPref.getAll().entrySet()) {
            // A prefix match catches every suffix of the account, ".lastchecked" included.
            if (entry.getKey().startsWith(accountCleaningData.getAccountUuid())) {
                prefsEdit.remove(entry.getKey());
            }
        }
        prefsEdit.apply();
    }
}
