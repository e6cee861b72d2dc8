/*
 * Holds one mail account's settings in memory and maps them to and from shared SharedPreferences,
 * where each key is the account UUID followed by a fixed suffix. The loading constructors read
 * every value through loadAccount, which also moves a legacy store URI to encrypted form and
 * assigns a long id when none is stored. The no-argument constructor sets defaults for a new
 * account instead. The plain setters change only fields, and a later save writes the whole set,
 * while the interception store methods and storePostAviseState write their one key at once. Brand
 * checks read the euebrand key, or the store URI and email when it is null, and they drive
 * capabilities, service ids, hosts, sync support and the authentication method.
 */
package com.meltarix.portal.account;

import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.android.lib.authenticator.EncryptHelper;
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.mail.account.data.AccountId;
import com.meltarix.portal.android.mail.account.data.AuthenticationMethod;
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava;
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.android.mail.types.AccountTypes;
import com.meltarix.portal.authentication.authenticator.OAuthCredentialStore;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.core.restmail.MailAccountQuota;
import com.meltarix.portal.core.restmail.SpamSetting;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.helper.Lazy;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.mail.maillist.helper.Utility;
import com.meltarix.portal.manager.MobsiManager;
import com.meltarix.portal.model.UserData;
import com.meltarix.portal.notifications.NotificationSetting;
import com.meltarix.portal.ui.post.PostAviseUserState;

import de.web.mobile.android.mail.R;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import org.apache.commons.collections4.SetUtils;

import timber.log.Timber;

/**
 * Implements both HostAccount and AccountInterfaceJava over one set of fields. The DefaultLocale
 * suppression covers the toLowerCase() calls without a locale that decide isRest, and the
 * String.format call in getAndroidAccount.
 */
@SuppressLint("DefaultLocale")
public class Account implements HostAccount, AccountInterfaceJava {

    /**
     * Each PREF_ suffix is appended to mUuid to form the SharedPreferences key, so all accounts
     * share one preferences file without clashing. Renaming a suffix leaves values stored under
     * the old key unread.
     */
    private static final String PREF_NAME = ".name";

    private static final String PREF_EMAIL = ".email";

    private static final String PREF_LOGIN_NAME = ".loginName";

    /**
     * Holds a plain Base64 store URI. getAndMigrateLegacyStoreUriFromPreferences moves it to
     * PREF_STORE_URI_ENCRYPTED and removes it.
     */
    private static final String PREF_STORE_URI_LEGACY = ".storeUri";

    private static final String PREF_STORE_URI_ENCRYPTED = ".storeUriEncrypted";

    private static final String PREF_AUTOMATIC_CHECK_INTERVAL_MINUTES = ".automaticCheckIntervalMinutes";

    private static final String PREF_DISPLAY_COUNT = ".displayCount";

    private static final String PREF_LAST_AUTOMATIC_CHECK_TIME = ".lastAutomaticCheckTime";

    private static final String PREF_LATEST_OLD_MESSAGE_SEEN_TIME = ".latestOldMessageSeenTime";

    private static final String PREF_DELETE_POLICY = ".deletePolicy";

    private static final String PREF_INBOX_FOLDER_NAME = ".inboxFolderName";

    private static final String PREF_OUTBOX_FOLDER_NAME = ".outboxFolderName";

    private static final String PREF_DRAFTS_FOLDER_NAME = ".draftsFolderName";

    private static final String PREF_SENT_FOLDER_NAME = ".sentFolderName";

    private static final String PREF_TRASH_FOLDER_NAME = ".trashFolderName";

    private static final String PREF_ARCHIVE_FOLDER_NAME = ".archiveFolderName";

    private static final String PREF_SPAM_FOLDER_NAME = ".spamFolderName";

    private static final String PREF_AUTO_EXPAND_FOLDER_NAME = ".autoExpandFolderName";

    /**
     * Backs folderEtag, while PREF_FOLDERS_ETAG below backs foldersEtag.
     */
    private static final String PREF_FOLDER_ETAG = ".foldersEtag";

    private static final String PREF_FOLDERS_ETAG = ".smartfoldersEtag";

    private static final String PREF_FOLDERS_LANGUAGE = ".foldersLanguage";

    private static final String PREF_ACCOUNT_NUMBER = ".accountNumber";

    /**
     * save writes it from a color resource on every call, not from a field, and loadAccount does
     * not read it.
     */
    private static final String PREF_CHIP_COLOR = ".chipColor";

    private static final String PREF_LAST_NOTIFIED_INTERNAL_DATE = ".lastNotifiedInternalDate";

    private static final String PREF_LAST_TIME_USER_ENTERED_ACCOUNT = ".lastTimeUserEnteredAccount";

    private static final String PREF_VIBRATE = ".vibrate";

    private static final String PREF_VIBRATE_PATTERN = ".vibratePattern";

    private static final String PREF_VIBRATE_TIMES = ".vibrateTimes";

    private static final String PREF_RING = ".ring";

    private static final String PREF_RINGTONE = ".ringtone";

    /**
     * save stores the resolved color int here, not the resource id.
     */
    private static final String PREF_LED_COLOR = ".ledColor";

    private static final String PREF_NOTIFY_NEW_MAIL = ".notifyNewMail";

    private static final String PREF_LOAD_EXTERNAL_CONTENT = ".loadExternalContent";

    private static final String PREF_SIGNATURE_USE = ".signatureUse";

    private static final String PREF_SIGNATURE = ".signature";

    private static final String PREF_SEND_NAME = ".sendName";

    private static final String PREF_SPAM_SETTING_MODE = ".spamSettingMode";

    private static final String PREF_SPAM_SETTING_NEXT_CHECK = ".spamSettingNextCheck";

    private static final String PREF_LAST_LOGIN_FAILED = ".lastLoginFailed";

    private static final String PREF_EUEBRAND = ".euebrand";

    private static final String PREF_HAS_ANDROID_ACCOUNT = ".hasAndroidAccount";

    private static final String PREF_IS_TRACK_AND_TRACE_ACTIVE = ".isTrackAndTraceActive";

    private static final String PREF_IS_ORDERS_CATEGORY_ACTIVE = ".isOrdersCategoryActive";

    private static final String PREF_IS_SMART_INBOX_NEWSLETTER_ACTIVE = ".isSmartInboxNewsletterActive";

    private static final String PREF_IS_SMART_INBOX_SOCIAL_MEDIA_ACTIVE = ".isSmartInboxSocialMediaActive";

    private static final String PREF_IS_ONE_INBOX_ACTIVE = ".isOneInboxActive";

    private static final String PREF_IS_ONE_INBOX_EXPAND_ICON_SHOWN = ".isOneInboxExpandIconShown";

    private static final String PREF_IS_ONE_INBOX_CHOSEN = ".isOneInboxChosen";

    private static final String PREF_HAS_USED_ONE_INBOX = ".hasUsedOneInbox";

    private static final String PREF_IS_CATEGORY_NAVIGATION_EXPANDED = ".isCategoryNavigationExpanded";

    private static final String PREF_LAST_TIME_USER_TOGGLED_ONE_INBOX = ".lastTimeUserToggledOneInbox";

    private static final String PREF_TEST_GROUP = ".testGroup";

    private static final String PREF_IS_ALPHABETIC_SORTING_ENABLED = ".isAlphabeticSortingEnabled";

    private static final String PREF_IS_SMART_INBOX_FOLDER_COLLAPSED = ".isSmartInboxFoldersCollapsed";

    private static final String PREF_TC_STRING = ".tcstring";

    private static final String PREF_AC_STRING = ".acstring";

    private static final String PREF_IN_APP_PURCHASE_USER_ID = ".inAppPurchaseUserId";

    /**
     * Stored as the enum ordinal, so reordering the PostAviseUserState constants changes what
     * already stored values mean.
     */
    private static final String PREF_POST_AVISE_USER_STATE = ".postAviseUserState";

    private static final String PREF_CAN_USE_CONTACT_SYNC = ".canUseContactSync";

    private static final String PREF_PGP_ENABLED = ".pgpEnabled";

    private static final String PREF_PGP_POSSIBLE = ".pgpPossible";

    private static final String PREF_PGP_SYNC_ENABLED = ".pgpSyncEnabled";

    private static final String PREF_IS_DB_MIGRATED = ".isDatabaseMigrated";

    private static final String PREF_IS_FIRST_LOGIN = ".isFirstLogin";

    /**
     * These are the folder names used when a folder key is absent. The spam folder defaults to
     * "-NONE-" instead, and getArchiveFolderName and getSpamFolderName map null to that value.
     */
    private static final String INBOX = "INBOX";

    private static final String DRAFTS = "Drafts";

    private static final String OUTBOX = "Outbox";

    private static final String SENT = "Sent";

    private static final String TRASH = "Trash";

    private static final String ARCHIVE = "Archive";

    /**
     * The store* methods write these interception keys at once, and save writes them too.
     */
    private static final String INTERCEPTION_URL_PREF = ".interception.url";

    private static final String INTERCEPTION_SHOWN_TIMESTAMP_PREF = ".interception.timestamp";

    private static final String INTERCEPTION_OTT_TIMESTAMP_PREF = ".interception.ott.timestamp";

    /**
     * Holds the numeric id drawn from AccountIdProvider. loadAccountId fills it in when it is
     * missing.
     */
    private static final String PREF_ACCOUNT_ID = ".idLong";

    /**
     * A random UUID for a new account, or the key of a stored one. It prefixes every per-account
     * key and is the only basis of equals and hashCode.
     */
    private final String mUuid;

    /**
     * Used by the immediate store* writes, the lazy interception getters and loadAccountId. save
     * and setMailQuota take their own Preferences argument instead.
     */
    private final Preferences preferences;

    private final MobsiManager mobsiManager;

    /**
     * Encrypts and decrypts the store URI. It is built with the keystore migration callback unless
     * the third constructor supplies one.
     */
    private final EncryptHelper encryptionHelper;

    /**
     * Injected fields, filled by ComponentProvider. Each constructor runs the injection first
     * because the next steps read context, keystoreTokenMigrationCallback and accountIdProvider.
     */
    @Inject
    MailApplication application;

    @Inject
    JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory;

    @Inject
    Context context;

    @Inject
    MailProviderClient mailProviderClient;

    @Inject
    AndroidKeystoreTokenMigrationCallback keystoreTokenMigrationCallback;

    @Inject
    AccountIdProvider accountIdProvider;

    @Inject
    TracoUserConsentStorage tracoUserConsentStorage;

    /**
     * Long id from AccountIdProvider, paired with mUuid in toAccountId.
     */
    private long accountId;

    private String email;

    private String loginName;

    /**
     * The decrypted store URI. It is the source of isRest and the login token, and of the brand
     * checks when euebrand is null.
     */
    private String mStoreUri;

    /**
     * True when the store URI starts with "rest" in any case. loadAccount and setStoreUri keep it
     * in step, and initCapabilities reads it.
     */
    private boolean isRest;

    private String sendName;

    private int mAutomaticCheckIntervalMinutes;

    /**
     * volatile, so a count written on one thread is seen on others without locking.
     */
    private volatile int mDisplayCount;

    private long mLastAutomaticCheckTime;

    private long mLatestOldMessageSeenTime;

    private int mDeletePolicy;

    private String mAutoExpandFolderName;

    private String mInboxFolderName = INBOX;

    private long mLastNotifiedInternalDate;

    private long mLastTimeUserEnteredAccount;

    private String mDraftsFolderName;

    private String mSentFolderName;

    private String mTrashFolderName;

    private String mArchiveFolderName;

    private String mSpamFolderName;

    private String mOutboxFolderName;

    private String signature;

    private boolean signatureUse;

    private int mAccountNumber;

    /**
     * Created at declaration so that loadAccount can fill it. The no-argument constructor replaces
     * it with a fresh instance before setting defaults.
     */
    private NotificationSetting mNotificationSetting = new NotificationSetting();

    /**
     * Persisted under the literal key ".account_rest_push", not under a PREF_ constant.
     */
    private boolean isUsingPush;

    private boolean isLoadExternalContentEnabled = true;

    private boolean isAlphabeticSortingEnabled;

    private boolean smartInboxFoldersCollapsed;

    private boolean isSocialMediaCategoryActive;

    /**
     * Cache for getCountryCodeIso. It is never written to preferences.
     */
    private String countryCodeIso;

    private SpamSetting.SpamMode spamSettingMode;

    private long spamSettingNextCheck;

    private String interceptionUrl;

    private long interceptionShownTimestamp;

    private long interceptionOttTimestamp;

    /**
     * Brand key, "unknown" until it is loaded or set. A null value makes the is* brand checks fall
     * back to the store URI and email.
     */
    private String euebrand = "unknown";

    private boolean hasAndroidAccount;

    private boolean isTrackAndTraceActive;

    private boolean isOrdersCategoryActive;

    private String obfuscatedUserIdForIAP;

    private boolean isOneInboxActive;

    private boolean isOneInboxSpotLightExpandIconShown;

    private boolean isOneInboxChosen;

    private boolean hasUsedOneInbox;

    /**
     * Epoch milliseconds of the last One Inbox toggle, or -1 when none is stored.
     */
    private long lastTimeUserToggledOneInbox;

    /**
     * Kept only in memory. save does not write it, so every new instance starts with false.
     */
    private boolean hasRecentlyUpselled;

    private String tcString;

    private String acString;

    private PostAviseUserState postAviseUserState;

    private boolean canUseContactSync;

    private boolean isDBMigratedToRoom;

    /**
     * initCapabilities rebuilds this set, and getCapabilities returns the same instance, so
     * callers see later rebuilds.
     */
    private final Set<Capability> capabilities = new HashSet<>();

    private boolean pgpEnabled;

    private boolean pgpPossible;

    private boolean pgpSyncEnabled;

    private boolean isCategoryNavigationExpanded;

    /**
     * true for a new account, and when the key is missing from storage.
     */
    private boolean isFirstLogin = true;

    /**
     * Cache for getHashedAccountId. It is never written to preferences.
     */
    private String hashedAccountId;

    /**
     * Comma-separated list of the UUIDs of saved accounts. save appends mUuid when it is absent.
     */
    protected static final String KEY_ACCOUNT_UUIDS = "accountUuids";

    /**
     * Loaded from and saved as one comma-joined string under PREF_TEST_GROUP.
     */
    private Set<String> testgroups = new HashSet<>();

    private boolean isSmartInboxNewsletterActive;

    private String foldersEtag;

    private String folderEtag;

    private String foldersLanguage;

    private boolean lastLoginFailed;

    /**
     * While this is set, save returns without writing anything. The flag itself is not persisted.
     */
    private boolean inDeleteProcess;

    /**
     * Creates a new account with defaults. Nothing is stored until save, which also assigns an
     * account number and adds the UUID to KEY_ACCOUNT_UUIDS.
     */
    public Account() {
        ComponentProvider.getApplicationComponent().inject(this);
        preferences = ComponentProvider.getApplicationComponent().getPreferences();
        encryptionHelper = EncryptHelper.getInstance(context.getApplicationContext(), keystoreTokenMigrationCallback);
        // The id is drawn here, before the account is saved.
        accountId = accountIdProvider.getNextLongAccountId(preferences);
        mUuid = UUID.randomUUID().toString();
        mAutomaticCheckIntervalMinutes = 180;
        mDisplayCount = 25;
        // -1 is the start value for assignUniqueAccountUUID, which then picks the lowest free
        // number from 0 upward.
        mAccountNumber = -1;
        mAutoExpandFolderName = INBOX;
        mInboxFolderName = INBOX;
        mDeletePolicy = 2;
        isUsingPush = false;
        mLastNotifiedInternalDate = 0L;
        mLastTimeUserEnteredAccount = 0L;
        signatureUse = true;
        signature = context.getString(R.string.default_signature);

        mNotificationSetting = new NotificationSetting();
        mNotificationSetting.setVibrate(false);
        mNotificationSetting.setVibratePattern(0);
        mNotificationSetting.setVibrateTimes(5);
        mNotificationSetting.setRing(true);
        mNotificationSetting.setRingtone("content://settings/system/notification_sound");
        mNotificationSetting.setMailNotificationEnabled(true);

        // No store URI is set yet, so isRest is false and capabilities hold only MAIL until
        // initCapabilities runs again after setStoreUri.
        initCapabilities();
        // getDefaultSpamSetting reads euebrand, which still holds "unknown" here. So isWEBDE is
        // false and the mode is TWO_WAY.
        spamSettingMode = getDefaultSpamSetting();
        // Each constructor assigns mobsiManager last. Until then, getFirstName, getLastName,
        // getHashedAccountId and getCountryCodeIso return empty strings.
        mobsiManager = new MobsiManager(this);
    }

    /**
     * Loads a stored account by UUID and builds its EncryptHelper from the application context.
     * mUuid and preferences must be set before loadAccount, because every key is built from mUuid
     * and loadAccountId uses preferences.
     */
    protected Account(Preferences preferences, String uuid) {
        ComponentProvider.getApplicationComponent().inject(this);
        encryptionHelper = EncryptHelper.getInstance(context.getApplicationContext(), keystoreTokenMigrationCallback);
        mUuid = uuid;
        this.preferences = preferences;
        loadAccount(preferences);
        mobsiManager = new MobsiManager(this);
    }

    /**
     * Same as the loading constructor, but the caller supplies the EncryptHelper used to decrypt
     * and encrypt the store URI.
     */
    protected Account(Preferences preferences, String uuid, EncryptHelper encryptionHelper) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.encryptionHelper = encryptionHelper;
        mUuid = uuid;
        this.preferences = preferences;
        loadAccount(preferences);
        mobsiManager = new MobsiManager(this);
    }

    @Override
    public String getLoginToken() {
        UserData userData = getUserData();
        if (userData != null) {
            return userData.getLoginToken();
        }
        return null;
    }

    @Override
    public Set<Capability> getCapabilities() {
        return capabilities;
    }

    /**
     * Reads each persisted field through an mUuid-prefixed key, and each key missing from storage
     * falls back to the default given in its call. The store URI and euebrand must be loaded
     * before initCapabilities at the end, because capabilities depend on isRest and isEue.
     */
    private void loadAccount(Preferences preferences) {
        SharedPreferences accountPreferences = preferences.getPreferences();
        // The login name is stored Base64 encoded, matching the Utility.base64Encode call in save.
        loginName = Utility.base64Decode(accountPreferences.getString(mUuid + PREF_LOGIN_NAME, null));
        String mStoreUri = getStoreUriFromPreferences(accountPreferences);
        this.mStoreUri = mStoreUri;
        isRest = mStoreUri != null && mStoreUri.toLowerCase().startsWith("rest");

        mAutomaticCheckIntervalMinutes = accountPreferences.getInt(mUuid + PREF_AUTOMATIC_CHECK_INTERVAL_MINUTES, 30);
        // A missing or negative count becomes 25. An absent key yields -1, which is below 0, so 25
        // is used, while a stored 0 stays 0.
        mDisplayCount = accountPreferences.getInt(mUuid + PREF_DISPLAY_COUNT, -1);
        if (mDisplayCount < 0) {
            mDisplayCount = 25;
        }
        mLastAutomaticCheckTime = accountPreferences.getLong(mUuid + PREF_LAST_AUTOMATIC_CHECK_TIME, 0);
        mLatestOldMessageSeenTime = accountPreferences.getLong(mUuid + PREF_LATEST_OLD_MESSAGE_SEEN_TIME, 0);
        mDeletePolicy = accountPreferences.getInt(mUuid + PREF_DELETE_POLICY, 0);

        mInboxFolderName = accountPreferences.getString(mUuid + PREF_INBOX_FOLDER_NAME, INBOX);

        mDraftsFolderName = accountPreferences.getString(mUuid + PREF_DRAFTS_FOLDER_NAME, DRAFTS);
        mSentFolderName = accountPreferences.getString(mUuid + PREF_SENT_FOLDER_NAME, SENT);
        mTrashFolderName = accountPreferences.getString(mUuid + PREF_TRASH_FOLDER_NAME, TRASH);
        mArchiveFolderName = accountPreferences.getString(mUuid + PREF_ARCHIVE_FOLDER_NAME, ARCHIVE);
        mSpamFolderName = accountPreferences.getString(mUuid + PREF_SPAM_FOLDER_NAME, "-NONE-");
        mOutboxFolderName = accountPreferences.getString(mUuid + PREF_OUTBOX_FOLDER_NAME, OUTBOX);
        isUsingPush = accountPreferences.getBoolean(mUuid + ".account_rest_push", false);
        mLastNotifiedInternalDate = accountPreferences.getLong(mUuid + PREF_LAST_NOTIFIED_INTERNAL_DATE, 0L);
        mLastTimeUserEnteredAccount = accountPreferences.getLong(mUuid + PREF_LAST_TIME_USER_ENTERED_ACCOUNT, 0L);
        // Email, signature use and signature carry a ".0" suffix after the PREF_ constant, and
        // save writes the same suffixed keys.
        email = accountPreferences.getString(mUuid + PREF_EMAIL + ".0", null);
        signatureUse = accountPreferences.getBoolean(mUuid + PREF_SIGNATURE_USE + ".0", true);
        signature = accountPreferences.getString(mUuid + PREF_SIGNATURE + ".0", null);
        canUseContactSync = accountPreferences.getBoolean(mUuid + PREF_CAN_USE_CONTACT_SYNC, false);
        // SpamMode.valueOf throws IllegalArgumentException for a stored name that matches no
        // constant. The default is computed while euebrand still holds its field value, because
        // euebrand is read further down.
        spamSettingMode = SpamSetting.SpamMode.valueOf(accountPreferences.getString(mUuid + PREF_SPAM_SETTING_MODE,
                getDefaultSpamSetting().name()));

        spamSettingNextCheck = accountPreferences.getLong(mUuid + PREF_SPAM_SETTING_NEXT_CHECK, 0);

        mAutoExpandFolderName = accountPreferences.getString(mUuid + PREF_AUTO_EXPAND_FOLDER_NAME, INBOX);
        mAccountNumber = accountPreferences.getInt(mUuid + PREF_ACCOUNT_NUMBER, 0);

        mNotificationSetting.setVibrate(accountPreferences.getBoolean(mUuid + PREF_VIBRATE, false));
        mNotificationSetting.setVibratePattern(accountPreferences.getInt(mUuid + PREF_VIBRATE_PATTERN, 0));
        mNotificationSetting.setVibrateTimes(accountPreferences.getInt(mUuid + PREF_VIBRATE_TIMES, 5));
        mNotificationSetting.setRing(accountPreferences.getBoolean(mUuid + PREF_RING, true));
        mNotificationSetting.setRingtone(
                accountPreferences.getString(mUuid + PREF_RINGTONE, "content://settings/system/notification_sound"));
        mNotificationSetting.setMailNotificationEnabled(accountPreferences.getBoolean(mUuid + PREF_NOTIFY_NEW_MAIL, true));

        isLoadExternalContentEnabled = accountPreferences.getBoolean(mUuid + PREF_LOAD_EXTERNAL_CONTENT, true);

        lastLoginFailed = accountPreferences.getBoolean(mUuid + PREF_LAST_LOGIN_FAILED, false);
        // Loaded after the spam default above, so only initCapabilities and later brand checks see
        // the stored brand.
        euebrand = accountPreferences.getString(mUuid + PREF_EUEBRAND, "unknown");

        folderEtag = accountPreferences.getString(mUuid + PREF_FOLDER_ETAG, null);
        foldersEtag = accountPreferences.getString(mUuid + PREF_FOLDERS_ETAG, null);
        foldersLanguage = accountPreferences.getString(mUuid + PREF_FOLDERS_LANGUAGE, null);
        interceptionUrl = accountPreferences.getString(mUuid + INTERCEPTION_URL_PREF, null);
        interceptionShownTimestamp = accountPreferences.getLong(mUuid + INTERCEPTION_SHOWN_TIMESTAMP_PREF, 0);
        interceptionOttTimestamp = accountPreferences.getLong(mUuid + INTERCEPTION_OTT_TIMESTAMP_PREF, 0);

        // sendName backs getName. save writes it under both PREF_NAME ".0" and PREF_SEND_NAME, but
        // only PREF_SEND_NAME is read here.
        sendName = accountPreferences.getString(mUuid + PREF_SEND_NAME, "");

        hasAndroidAccount = accountPreferences.getBoolean(mUuid + PREF_HAS_ANDROID_ACCOUNT, false);
        isTrackAndTraceActive = accountPreferences.getBoolean(mUuid + PREF_IS_TRACK_AND_TRACE_ACTIVE, false);
        isOrdersCategoryActive = accountPreferences.getBoolean(mUuid + PREF_IS_ORDERS_CATEGORY_ACTIVE, false);

        isSmartInboxNewsletterActive = accountPreferences.getBoolean(mUuid + PREF_IS_SMART_INBOX_NEWSLETTER_ACTIVE, false);
        isSocialMediaCategoryActive = accountPreferences.getBoolean(mUuid + PREF_IS_SMART_INBOX_SOCIAL_MEDIA_ACTIVE,
                false);

        isOneInboxActive = accountPreferences.getBoolean(mUuid + PREF_IS_ONE_INBOX_ACTIVE, false);
        isOneInboxSpotLightExpandIconShown = accountPreferences.getBoolean(mUuid + PREF_IS_ONE_INBOX_EXPAND_ICON_SHOWN, false);
        // Chosen stays false unless One Inbox is also active. Stored values of active false and
        // chosen true load as chosen false.
        isOneInboxChosen = isOneInboxActive && accountPreferences.getBoolean(mUuid + PREF_IS_ONE_INBOX_CHOSEN, false);
        hasUsedOneInbox = accountPreferences.getBoolean(mUuid + PREF_HAS_USED_ONE_INBOX, false);
        lastTimeUserToggledOneInbox = accountPreferences.getLong(mUuid + PREF_LAST_TIME_USER_TOGGLED_ONE_INBOX, -1);
        isCategoryNavigationExpanded = accountPreferences.getBoolean(mUuid + PREF_IS_CATEGORY_NAVIGATION_EXPANDED, false);
        testgroups = getTestgroupSet(accountPreferences.getString(mUuid + PREF_TEST_GROUP, ""));

        isAlphabeticSortingEnabled = accountPreferences.getBoolean(mUuid + PREF_IS_ALPHABETIC_SORTING_ENABLED, false);
        smartInboxFoldersCollapsed = accountPreferences.getBoolean(mUuid + PREF_IS_SMART_INBOX_FOLDER_COLLAPSED, false);

        // -1 means no state is stored and leaves postAviseUserState null. Any other value is used
        // as an index into values(), so a number outside the enum range throws
        // ArrayIndexOutOfBoundsException.
        int state = accountPreferences.getInt(mUuid + PREF_POST_AVISE_USER_STATE, -1);
        if (state != -1) {
            postAviseUserState = PostAviseUserState.values()[state];
        }

        tcString = accountPreferences.getString(mUuid + PREF_TC_STRING, "");
        acString = accountPreferences.getString(mUuid + PREF_AC_STRING, "");
        obfuscatedUserIdForIAP = accountPreferences.getString(mUuid + PREF_IN_APP_PURCHASE_USER_ID, "");
        pgpPossible = accountPreferences.getBoolean(mUuid + PREF_PGP_POSSIBLE, false);
        pgpEnabled = accountPreferences.getBoolean(mUuid + PREF_PGP_ENABLED, false);
        pgpSyncEnabled = accountPreferences.getBoolean(mUuid + PREF_PGP_SYNC_ENABLED, false);
        isDBMigratedToRoom = accountPreferences.getBoolean(mUuid + PREF_IS_DB_MIGRATED, false);
        isFirstLogin = accountPreferences.getBoolean(mUuid + PREF_IS_FIRST_LOGIN, true);
        // May write the id back to preferences when none was stored.
        loadAccountId(accountPreferences);
        // Runs last so that capabilities reflect the loaded store URI and brand.
        initCapabilities();
    }

    @Override
    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    /**
     * Reads the stored long id. When it is absent, this reuses the id of the account that
     * preferences already holds under this UUID, or else draws a new one. The result is written
     * back at once with apply, so later loads get the same id.
     */
    private void loadAccountId(SharedPreferences accountPreferences) {
        accountId = accountPreferences.getLong(mUuid + PREF_ACCOUNT_ID, AccountTypes.ACCOUNT_ID_INVALID);
        if (accountId == AccountTypes.ACCOUNT_ID_INVALID) {
            Account account = preferences.getAccount(getUuid());
            if (account != null) {
                accountId = account.accountId;
            }
            if (accountId == AccountTypes.ACCOUNT_ID_INVALID) {
                accountId = accountIdProvider.getNextLongAccountId(preferences);
            }
            accountPreferences.edit()
                    .putLong(mUuid + PREF_ACCOUNT_ID, accountId)
                    .apply();
        }
    }

    @Override
    public void setFirstLogin(boolean isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    /**
     * Splits the comma-joined string into a set, which drops duplicates: "a,b,a" gives {a, b}. An
     * empty string yields a set holding one empty string, since split returns the whole input when
     * it finds no separator. Any exception is logged, and an empty set is returned.
     */
    private Set<String> getTestgroupSet(String testgroups) {
        Set<String> splitted;
        try {
            splitted = new HashSet<>(Arrays.asList(testgroups.split(",")));
        } catch (Exception e) {
            Timber.e(e, "Error while loading test groups");
            splitted = SetUtils.emptySet();
        }
        return splitted;
    }

    /**
     * Prefers the encrypted key. When that decrypts to null or empty, it falls back to the legacy
     * key and migrates it.
     */
    private String getStoreUriFromPreferences(SharedPreferences accountPreferences) {
        String storeUri = encryptionHelper.decryptBase64(accountPreferences.getString(mUuid + PREF_STORE_URI_ENCRYPTED, null));
        if (StringUtils.isEmpty(storeUri)) {
            storeUri = getAndMigrateLegacyStoreUriFromPreferences(accountPreferences);
        }
        return storeUri;
    }

    /**
     * Reads the legacy Base64 store URI. When it is non-empty, it rewrites the value encrypted
     * under PREF_STORE_URI_ENCRYPTED and removes the legacy key in one asynchronous apply, so the
     * next load takes the encrypted path. The decoded value is returned either way.
     */
    private String getAndMigrateLegacyStoreUriFromPreferences(SharedPreferences accountPreferences) {
        String storeUri = Utility.base64Decode(accountPreferences.getString(mUuid + PREF_STORE_URI_LEGACY, null));
        if (!StringUtils.isEmpty(storeUri)) {
            SharedPreferences.Editor editor = accountPreferences.edit();
            editor.putString(mUuid + PREF_STORE_URI_ENCRYPTED, encryptionHelper.encryptBase64(storeUri));
            editor.remove(mUuid + PREF_STORE_URI_LEGACY);
            editor.apply();
        }
        return storeUri;
    }

    /**
     * THREE_WAY only when isWEBDE is true at call time, and TWO_WAY otherwise.
     */
    private SpamSetting.SpamMode getDefaultSpamSetting() {
        if (isWEBDE()) {
            return SpamSetting.SpamMode.THREE_WAY;
        } else {
            return SpamSetting.SpamMode.TWO_WAY;
        }
    }

    /**
     * Clears the set and rebuilds it. MAIL is always added, and CLOUD is added too when the store
     * URI is REST and isEue is false. For example, a "rest" URI with euebrand "eue" gives {MAIL},
     * while with euebrand "unknown" it gives {CLOUD, MAIL}.
     */
    @Override
    public void initCapabilities() {
        capabilities.clear();
        if (isRest && !isEue()) {
            capabilities.add(Capability.CLOUD);
        }
        capabilities.add(Capability.MAIL);
    }

    /**
     * Delegates to MailAccountQuota, which writes the quota under this account's UUID.
     */
    public void setMailQuota(Preferences preferences, MailAccountQuota mailAccountQuota) {
        mailAccountQuota.writeQuotaToPreferences(mUuid, preferences.getPreferences());
    }

    /**
     * Saves synchronously by default.
     */
    public void save(Preferences preferences) {
        save(preferences, true);
    }

    @Override
    public void save(PreferencesInterface accountPreferences) {
        save((Preferences) accountPreferences);
    }

    /**
     * Writes every persisted field through one editor. When synchS is true, commit blocks until
     * the write finishes and its result is logged; when it is false, apply returns at once.
     * Nothing is written while inDeleteProcess is set.
     */
    public void save(Preferences preferences, boolean synchS) {
        if (inDeleteProcess) {
            return;
        }
        final SharedPreferences.Editor editor = preferences.getPreferences().edit();

        // A substring test on the stored UUID list. When the UUID is absent,
        // assignUniqueAccountUUID sets the account number and appends the UUID through the same
        // editor, so both land in this write and PREF_ACCOUNT_NUMBER below gets the new number.
        if (!preferences.getPreferences().getString(KEY_ACCOUNT_UUIDS, "").contains(mUuid)) {
            assignUniqueAccountUUID(preferences, editor);
        }

        editor.putString(mUuid + PREF_LOGIN_NAME, Utility.base64Encode(loginName));
        // The store URI is always written encrypted, and the legacy key is never written.
        editor.putString(mUuid + PREF_STORE_URI_ENCRYPTED, encryptionHelper.encryptBase64(mStoreUri));
        editor.putInt(mUuid + PREF_AUTOMATIC_CHECK_INTERVAL_MINUTES, mAutomaticCheckIntervalMinutes);
        editor.putInt(mUuid + PREF_DISPLAY_COUNT, mDisplayCount);
        editor.putLong(mUuid + PREF_LAST_AUTOMATIC_CHECK_TIME, mLastAutomaticCheckTime);
        editor.putLong(mUuid + PREF_LATEST_OLD_MESSAGE_SEEN_TIME, mLatestOldMessageSeenTime);
        editor.putInt(mUuid + PREF_DELETE_POLICY, mDeletePolicy);
        editor.putString(mUuid + PREF_INBOX_FOLDER_NAME, mInboxFolderName);
        editor.putString(mUuid + PREF_DRAFTS_FOLDER_NAME, mDraftsFolderName);
        editor.putString(mUuid + PREF_SENT_FOLDER_NAME, mSentFolderName);
        editor.putString(mUuid + PREF_TRASH_FOLDER_NAME, mTrashFolderName);
        editor.putString(mUuid + PREF_ARCHIVE_FOLDER_NAME, mArchiveFolderName);
        editor.putString(mUuid + PREF_SPAM_FOLDER_NAME, mSpamFolderName);
        editor.putString(mUuid + PREF_OUTBOX_FOLDER_NAME, mOutboxFolderName);
        editor.putString(mUuid + PREF_AUTO_EXPAND_FOLDER_NAME, mAutoExpandFolderName);
        editor.putString(mUuid + PREF_FOLDER_ETAG, folderEtag);
        editor.putString(mUuid + PREF_FOLDERS_ETAG, foldersEtag);
        editor.putString(mUuid + PREF_FOLDERS_LANGUAGE, foldersLanguage);
        editor.putInt(mUuid + PREF_ACCOUNT_NUMBER, mAccountNumber);
        editor.putInt(mUuid + PREF_CHIP_COLOR, context.getColor(R.color.primary_color));
        editor.putLong(mUuid + PREF_LAST_NOTIFIED_INTERNAL_DATE, mLastNotifiedInternalDate);
        editor.putLong(mUuid + PREF_LAST_TIME_USER_ENTERED_ACCOUNT, mLastTimeUserEnteredAccount);
        editor.putBoolean(mUuid + PREF_VIBRATE, mNotificationSetting.shouldVibrate());
        editor.putInt(mUuid + PREF_VIBRATE_PATTERN, mNotificationSetting.getVibratePattern());
        editor.putInt(mUuid + PREF_VIBRATE_TIMES, mNotificationSetting.getVibrateTimes());
        editor.putBoolean(mUuid + PREF_RING, mNotificationSetting.shouldRing());
        editor.putString(mUuid + PREF_RINGTONE, mNotificationSetting.getRingtone());
        // getLedColor yields a color resource id, which is resolved here against the current theme
        // into a color int.
        editor.putInt(mUuid + PREF_LED_COLOR, context.getResources()
                .getColor(mNotificationSetting.getLedColor(), context.getTheme()));
        editor.putBoolean(mUuid + PREF_NOTIFY_NEW_MAIL, mNotificationSetting.isMailNotificationEnabled());
        editor.putString(mUuid + INTERCEPTION_URL_PREF, interceptionUrl);
        editor.putLong(mUuid + INTERCEPTION_SHOWN_TIMESTAMP_PREF, interceptionShownTimestamp);
        editor.putLong(mUuid + INTERCEPTION_OTT_TIMESTAMP_PREF, interceptionOttTimestamp);
        editor.putBoolean(mUuid + PREF_CAN_USE_CONTACT_SYNC, canUseContactSync);
        editor.putString(mUuid + PREF_SPAM_SETTING_MODE, spamSettingMode.name());
        editor.putLong(mUuid + PREF_SPAM_SETTING_NEXT_CHECK, spamSettingNextCheck);
        editor.putBoolean(mUuid + PREF_LOAD_EXTERNAL_CONTENT, isLoadExternalContentEnabled);
        // Uses the same literal key that loadAccount reads.
        editor.putBoolean(mUuid + ".account_rest_push", isUsingPush());
        editor.putBoolean(mUuid + PREF_LAST_LOGIN_FAILED, lastLoginFailed);

        // A null or empty brand leaves whatever brand is already stored.
        if (!StringUtils.isEmpty(euebrand)) {
            editor.putString(mUuid + PREF_EUEBRAND, euebrand);
        }

        // getName returns sendName, so this key and PREF_SEND_NAME below hold the same value.
        editor.putString(mUuid + PREF_NAME + ".0", getName());
        editor.putString(mUuid + PREF_EMAIL + ".0", getEmail());
        editor.putBoolean(mUuid + PREF_SIGNATURE_USE + ".0", signatureUse);
        editor.putString(mUuid + PREF_SIGNATURE + ".0", signature);
        editor.putString(mUuid + PREF_SEND_NAME, sendName);

        editor.putBoolean(mUuid + PREF_HAS_ANDROID_ACCOUNT, hasAndroidAccount);

        editor.putBoolean(mUuid + PREF_IS_TRACK_AND_TRACE_ACTIVE, isTrackAndTraceActive);
        editor.putBoolean(mUuid + PREF_IS_ORDERS_CATEGORY_ACTIVE, isOrdersCategoryActive);
        editor.putBoolean(mUuid + PREF_IS_SMART_INBOX_NEWSLETTER_ACTIVE, isSmartInboxNewsletterActive);
        editor.putBoolean(mUuid + PREF_IS_SMART_INBOX_SOCIAL_MEDIA_ACTIVE, isSocialMediaCategoryActive);

        // The joined order follows HashSet iteration and may differ between saves. Loading ignores
        // the order.
        editor.putString(mUuid + PREF_TEST_GROUP, getTestgroupString());

        editor.putBoolean(mUuid + PREF_IS_ALPHABETIC_SORTING_ENABLED, isAlphabeticSortingEnabled);
        editor.putBoolean(mUuid + PREF_IS_SMART_INBOX_FOLDER_COLLAPSED, smartInboxFoldersCollapsed);

        // A null state leaves any ordinal already stored in place.
        if (postAviseUserState != null) {
            editor.putInt(mUuid + PREF_POST_AVISE_USER_STATE, postAviseUserState.ordinal());
        }

        editor.putString(mUuid + PREF_TC_STRING, tcString);
        editor.putString(mUuid + PREF_AC_STRING, acString);
        editor.putString(mUuid + PREF_IN_APP_PURCHASE_USER_ID, obfuscatedUserIdForIAP);

        editor.putBoolean(mUuid + PREF_IS_ONE_INBOX_ACTIVE, isOneInboxActive);
        editor.putBoolean(mUuid + PREF_IS_ONE_INBOX_EXPAND_ICON_SHOWN, isOneInboxSpotLightExpandIconShown);
        editor.putBoolean(mUuid + PREF_IS_ONE_INBOX_CHOSEN, isOneInboxChosen);
        editor.putBoolean(mUuid + PREF_HAS_USED_ONE_INBOX, hasUsedOneInbox);
        editor.putLong(mUuid + PREF_LAST_TIME_USER_TOGGLED_ONE_INBOX, lastTimeUserToggledOneInbox);
        // Persisting the id stops loadAccountId from allocating another one on the next load.
        editor.putLong(mUuid + PREF_ACCOUNT_ID, accountId);

        editor.putBoolean(mUuid + PREF_PGP_ENABLED, pgpEnabled);
        editor.putBoolean(mUuid + PREF_PGP_POSSIBLE, pgpPossible);
        editor.putBoolean(mUuid + PREF_PGP_SYNC_ENABLED, pgpSyncEnabled);
        editor.putBoolean(mUuid + PREF_IS_DB_MIGRATED, isDBMigratedToRoom);
        editor.putBoolean(mUuid + PREF_IS_CATEGORY_NAVIGATION_EXPANDED, isCategoryNavigationExpanded);

        editor.putBoolean(mUuid + PREF_IS_FIRST_LOGIN, isFirstLogin);
        if (synchS) {
            Timber.d("Account synchronously saved? %s", editor.commit());
        } else {
            editor.apply();
        }
    }

    @Override
    public void save(PreferencesInterface accountPreferences, boolean synchronously) {
        save((Preferences) accountPreferences, synchronously);
    }

    /**
     * Picks the lowest account number not used by the saved accounts and appends mUuid to
     * KEY_ACCOUNT_UUIDS through the given editor. The sorted numbers are walked while each is at
     * most one above the current value. With mAccountNumber -1 and saved numbers 0, 1, 3, the walk
     * stops at 3 and the result is 2; with none saved, it is 0; duplicates such as 0, 0, 1 give 2.
     */
    private void assignUniqueAccountUUID(Preferences preferences, SharedPreferences.Editor editor) {
        Account[] accounts = preferences.getAccounts();
        int[] accountNumbers = new int[accounts.length];
        for (int i = 0; i < accounts.length; i++) {
            accountNumbers[i] = accounts[i].getAccountNumber();
        }
        Arrays.sort(accountNumbers);
        // take the first free account number
        for (int accountNumber : accountNumbers) {
            if (accountNumber > mAccountNumber + 1) {
                break;
            }
            mAccountNumber = accountNumber;
        }
        mAccountNumber++;

        String accountUuids = preferences.getPreferences().getString(KEY_ACCOUNT_UUIDS, "");
        // A comma goes only between entries: "" becomes the UUID alone, and "a" becomes "a,"
        // followed by the UUID.
        editor.putString(KEY_ACCOUNT_UUIDS,
                accountUuids + (accountUuids.length() != 0 ? "," : "") + mUuid);
    }

    @Override
    public void setLastAutomaticCheckTime(long automaticCheckTime) {
        mLastAutomaticCheckTime = automaticCheckTime;
    }

    @Override
    public long getmLastAutomaticCheckTime() {
        return mLastAutomaticCheckTime;
    }

    @Override
    public String getUuid() {
        return mUuid;
    }

    @Override
    public Uri getContentUri() {
        return Uri.parse("content://accounts/" + getUuid());
    }

    @Override
    public String getStoreUri() {
        return mStoreUri;
    }

    @Override
    public boolean isUsingPush() {
        return isUsingPush;
    }

    @Override
    public void setUsingPush(boolean isUsingPush) {
        this.isUsingPush = isUsingPush;
    }

    /**
     * Recomputes isRest but not capabilities, so CLOUD changes only when initCapabilities runs
     * afterwards.
     */
    @Override
    public void setStoreUri(String storeUri) {
        this.mStoreUri = storeUri;
        this.isRest = storeUri != null && storeUri.toLowerCase().startsWith("rest");
    }

    @Override
    public String getName() {
        return sendName;
    }

    @Override
    public void setName(String sendName) {
        this.sendName = sendName;
    }

    @Override
    public boolean isTrackAndTraceActive() {
        return isTrackAndTraceActive;
    }

    @Override
    public void setIsTrackAndTraceActive(boolean active) {
        isTrackAndTraceActive = active;
    }

    @Override
    public boolean isSmartInboxNewsletterActive() {
        return isSmartInboxNewsletterActive;
    }

    @Override
    public void setSmartInboxNewsletterActive(boolean active) {
        isSmartInboxNewsletterActive = active;
    }

    @Override
    public boolean isOrdersCategoryActive() {
        return isOrdersCategoryActive;
    }

    @Override
    public void setOrdersCategoryActive(boolean active) {
        isOrdersCategoryActive = active;
    }

    @Override
    public boolean isSocialMediaCategoryActive() {
        return isSocialMediaCategoryActive;
    }

    @Override
    public void setSocialMediaCategoryActive(boolean active) {
        isSocialMediaCategoryActive = active;
    }

    @Override
    public String getObfuscatedUserIdForIAP() {
        return obfuscatedUserIdForIAP;
    }

    @Override
    public void setObfuscatedUserIdForIAP(String obfuscatedUserIdForIAP) {
        this.obfuscatedUserIdForIAP = obfuscatedUserIdForIAP;
    }

    @Override
    public boolean isOneInboxActive() {
        return isOneInboxActive;
    }

    @Override
    public boolean isOneInboxSpotLightExpandIconShown() {
        return isOneInboxSpotLightExpandIconShown;
    }

    @Override
    public boolean isOneInboxChosen() {
        return isOneInboxChosen;
    }

    @Override
    public boolean hasUsedOneInbox() {
        return hasUsedOneInbox;
    }

    /**
     * Milliseconds since the last toggle. With the stored default of -1, the result is the current
     * time plus one.
     */
    @Override
    public long getDurationSinceUserToggledOneInbox() {
        return System.currentTimeMillis() - lastTimeUserToggledOneInbox;
    }

    @Override
    public void setOneInboxActive(boolean isOneInboxActive) {
        this.isOneInboxActive = isOneInboxActive;
    }

    @Override
    public void setOneInboxSpotLightExpandIconShown(boolean isOneInboxSpotLightExpandIconShown) {
        this.isOneInboxSpotLightExpandIconShown = isOneInboxSpotLightExpandIconShown;
    }

    @Override
    public void setOneInboxChosen(boolean isOneInboxChosen) {
        this.isOneInboxChosen = isOneInboxChosen;
    }

    @Override
    public void setHasUsedOneInbox() {
        this.hasUsedOneInbox = true;
    }

    @Override
    public void setLastTimeUserToggledOneInbox(long lastTimeUserToggledOneInbox) {
        this.lastTimeUserToggledOneInbox = lastTimeUserToggledOneInbox;
    }

    @Override
    public long getLastTimeUserToggledOneInbox() {
        return lastTimeUserToggledOneInbox;
    }

    /**
     * Copies the given set into a new HashSet, so later changes to the caller's set do not reach
     * this account. A null argument throws NullPointerException.
     */
    @Override
    public void setTestgroups(Set<String> testgroups) {
        this.testgroups = new HashSet<>(testgroups);
    }

    /**
     * Joins with commas and no trailing comma. {a, b} gives "a,b" or "b,a", depending on HashSet
     * order, and an empty set gives "".
     */
    @Override
    public String getTestgroupString() {
        StringBuilder stringBuilder = new StringBuilder();
        List<String> tgs = new ArrayList<>(testgroups);
        for (int index = 0; index < tgs.size(); index++) {
            stringBuilder.append(tgs.get(index));
            if (index != tgs.size() - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public boolean useSignature() {
        return signatureUse;
    }

    @Override
    public void setSignatureUse(boolean signatureUse) {
        this.signatureUse = signatureUse;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    @Override
    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getLoginName() {
        // Falls back to the email when no login name is set.
        return loginName == null ? getEmail() : loginName;
    }

    @Override
    public String getFirstName() {
        // Empty string while mobsiManager is not yet assigned.
        if (mobsiManager == null) {
            return "";
        } else {
            return mobsiManager.getFirstName();
        }
    }

    @Override
    public String getLastName() {
        if (mobsiManager == null) {
            return "";
        } else {
            return mobsiManager.getLastName();
        }
    }

    @Override
    public void setLoginName(final String loginName) {
        this.loginName = loginName;
    }

    @Override
    public int getAutomaticCheckIntervalMinutes() {
        return mAutomaticCheckIntervalMinutes;
    }

    /**
     * Returns whether the value changed: 30 to 60 gives true, and 30 to 30 gives false.
     */
    @Override
    public boolean setAutomaticCheckIntervalMinutes(int automaticCheckIntervalMinutes) {
        int oldInterval = mAutomaticCheckIntervalMinutes;
        mAutomaticCheckIntervalMinutes = automaticCheckIntervalMinutes;
        return (oldInterval != automaticCheckIntervalMinutes);
    }

    @Override
    public long getLastNotifiedInternalDate() {
        return mLastNotifiedInternalDate;
    }

    @Override
    public void setLastNotifiedInternalDate(long lastNotifiedInternalDate) {
        this.mLastNotifiedInternalDate = lastNotifiedInternalDate;
    }

    @Override
    public String getDraftsFolderName() {
        return mDraftsFolderName;
    }

    @Override
    public void setDraftsFolderName(String draftsFolderName) {
        mDraftsFolderName = draftsFolderName;
    }

    @Override
    public String getSentFolderName() {
        return mSentFolderName;
    }

    @Override
    public void setSentFolderName(String sentFolderName) {
        mSentFolderName = sentFolderName;
    }

    @Override
    public String getTrashFolderName() {
        return mTrashFolderName;
    }

    @Override
    public void setTrashFolderName(String trashFolderName) {
        mTrashFolderName = trashFolderName;
    }

    @Override
    public String getArchiveFolderName() {
        return mArchiveFolderName == null ? "-NONE-" : mArchiveFolderName;
    }

    @Override
    public void setArchiveFolderName(String archiveFolderName) {
        mArchiveFolderName = archiveFolderName;
    }

    @Override
    public String getSpamFolderName() {
        return mSpamFolderName == null ? "-NONE-" : mSpamFolderName;
    }

    @Override
    public void setSpamFolderName(String spamFolderName) {
        mSpamFolderName = spamFolderName;
    }

    @Override
    public String getOutboxFolderName() {
        return mOutboxFolderName;
    }

    @Override
    public void setOutboxFolderName(String outboxFolderName) {
        mOutboxFolderName = outboxFolderName;
    }

    @Override
    public int getAccountNumber() {
        return mAccountNumber;
    }

    @Override
    public String toString() {
        // Uses the email when it is non-empty, and the default Object text otherwise.
        if (!StringUtils.isEmpty(email)) {
            return email;
        }
        return super.toString();
    }

    /**
     * Identity is the UUID alone, so two instances loaded for the same UUID are equal, consistent
     * with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Account account = (Account) o;
        return mUuid.equals(account.mUuid);
    }

    @Override
    public boolean equalsUsername(String email) {
        // True when the argument equals the login name (which falls back to the email) or the
        // email. A null argument matches whenever the account's email is null.
        return Objects.equals(getLoginName(), email) || Objects.equals(getEmail(), email);
    }

    @Override
    public int hashCode() {
        return mUuid.hashCode();
    }

    /**
     * Returns true regardless of the store URI, unlike isRest.
     */
    @Override
    public boolean isUsingRestStore() {
        return true;
    }

    @Override
    public String getInboxFolderName() {
        return mInboxFolderName;
    }

    @Override
    public void setInboxFolderName(String inboxFolderName) {
        mInboxFolderName = inboxFolderName;
    }

    @Override
    public void setLoadExternalContentEnabled(boolean loadExternalContentEnabled) {
        isLoadExternalContentEnabled = loadExternalContentEnabled;
    }

    @Override
    public boolean isLoadExternalContentEnabled() {
        return isLoadExternalContentEnabled;
    }

    public NotificationSetting getNotificationSetting() {
        return mNotificationSetting;
    }

    @Override
    public boolean isEue() {
        // With a brand key, compares it to "eue". With null, it looks for any of three substrings
        // anywhere in the lowercased store URI, not only in its host.
        if (euebrand == null) {
            return transportUriContains(".1und1.".toLowerCase(), ".online.de".toLowerCase(), ".onlinehome.de".toLowerCase());
        } else {
            return "eue".equals(euebrand);
        }
    }

    @Override
    public boolean isMailcom() {
        // With null, matches the store URI host suffix or the email domain; with a key, the key
        // must match exactly.
        if (euebrand == null) {
            return (transportUriHostEndsWith(".mail.com".toLowerCase())
                    || (getEmail() != null && getEmail().endsWith("@mail.com")));
        } else {
            return "mailcom".equals(euebrand);
        }
    }

    @Override
    public boolean isWEBDE() {
        if (euebrand == null) {
            return (transportUriHostEndsWith(".web.de".toLowerCase())
                    || (getEmail() != null && getEmail().endsWith("@web.de")));
        } else {
            return "webde".equals(euebrand);
        }
    }

    @Override
    public boolean isGMXNet() {
        if (euebrand == null) {
            return (transportUriHostEndsWith(".gmx.net".toLowerCase())
                    || (getEmail() != null && getEmail().endsWith("@gmx.de")));
        } else {
            return "gmxde".equals(euebrand);
        }
    }

    @Override
    public boolean isGMXCom() {
        // Unlike the other null-brand checks, this one needs both the host suffix and a non-null
        // email that does not end with the domain isMailcom tests. A null email gives false.
        if (euebrand == null) {
            return transportUriHostEndsWith(".gmx.com".toLowerCase())
                    && (getEmail() != null && !getEmail().endsWith("@mail.com"));
        } else {
            return "gmxcom".equals(euebrand);
        }
    }

    @Override
    public boolean isDach() {
        return isWEBDE() || isGMXNet() || isEue();
    }

    /**
     * Returns a numeric code for the first check that matches, in this order. When several checks
     * match through the null-brand fallback, the earlier one wins, and 4 is returned when none
     * match. getUnifiedLoginName tests for the code of the isWEBDE branch.
     */
    @Override
    public int getBrand() {
        if (isEue()) {
            return 3;
        } else if (isMailcom()) {
            return 2;
        } else if (isWEBDE()) {
            return 1;
        } else if (isGMXNet()) {
            return 5;
        } else if (isGMXCom()) {
            return 6;
        } else {
            // none of the known brands
            return 4;
        }
    }

    @Override
    public boolean supportsMyAccount() {
        // True when any of the five brand checks is true.
        return isGMXNet() || isGMXCom() || isMailcom() || isWEBDE() || isEue();
    }

    @Override
    public android.accounts.Account getAndroidAccount() {
        // Uses the application context from ComponentProvider, and may create the system account.
        return getAndroidAccount(ComponentProvider.getApplicationComponent().getApplicationContext());
    }

    @Override
    public String getMobileContextEndpoint() {
        // Builds a new credential store and factory on each call, then resolves the endpoint for
        // the current euebrand.
        OAuthCredentialStore oAuthCredentialStore = new OAuthCredentialStore();
        return new JsonOAuth2ClientFactoryFactory(oAuthCredentialStore, context.getResources())
                .oAuth2ClientFactory(euebrand)
                .contextEndpoint();
    }

    @Override
    public String getEuebrand() {
        return euebrand;
    }

    /**
     * Parses the store URI and tests its host, lowercased, against each suffix. It returns false
     * for a null URI, a URI without a host, or an unparsable URI, which is logged. For example,
     * host "Mail.Example.Org" matches ".example.org".
     */
    private boolean transportUriHostEndsWith(String... ends) {
        String host;
        if (mStoreUri == null) {
            return false;
        }
        try {
            host = new URI(mStoreUri).getHost();
            if (host != null) {
                for (String end : ends) {
                    if (host.toLowerCase(Locale.US).endsWith(end)) {
                        return true;
                    }
                }
            }
        } catch (URISyntaxException e) {
            Timber.i(e, "No valid uri");
        }
        return false;
    }

    /**
     * A substring test on the whole lowercased URI, so a part in the path or user info also
     * matches. Returns false when there is no store URI.
     */
    private boolean transportUriContains(String... uriParts) {
        final String uriLowerCase;
        if (mStoreUri == null) {
            return false;
        }
        uriLowerCase = mStoreUri.toLowerCase(Locale.US);
        for (String contained : uriParts) {
            if (uriLowerCase.contains(contained)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canUseTokenLogin() {
        // True for any brand key other than "unknown", including keys that no brand check
        // recognises.
        return euebrand != null && !euebrand.equals("unknown");
    }

    @Override
    public long getLastTimeUserEnteredAccount() {
        return mLastTimeUserEnteredAccount;
    }

    @Override
    public void setLastTimeUserEnteredAccount(long lastTime) {
        mLastTimeUserEnteredAccount = lastTime;
    }

    @Override
    public String getRestServiceId() {
        // Service id resource for the first brand check that matches. This order differs from
        // getBrand, which tests isEue first. Returns null when none match.
        if (isWEBDE()) {
            return application.getString(R.string.WEBDE_uas_service_id);
        }
        if (isMailcom()) {
            return application.getString(R.string.MAILCOM_uas_service_id);
        }
        if (isEue()) {
            return application.getString(R.string.EUE_uas_service_id);
        }
        if (isGMXNet()) {
            return application.getString(R.string.GMX_uas_service_id);
        }
        if (isGMXCom()) {
            return application.getString(R.string.GMXCOM_uas_service_id);
        }
        return null;
    }

    @Override
    public void setLastLoginFailed(boolean lastLoginFailed) {
        this.lastLoginFailed = lastLoginFailed;
    }

    @Override
    public boolean isLastLoginFailed() {
        return lastLoginFailed;
    }

    /**
     * Builds a quota view that reads this account's keys from the given preferences.
     */
    MailAccountQuota getMailaccountQuota(Preferences prefs) {
        SharedPreferences preferences = prefs.getPreferences();
        return new MailAccountQuota(mUuid, preferences);
    }

    public MailAccountQuota getMailaccountQuota() {
        return getMailaccountQuota(this.preferences);
    }

    @Override
    public boolean isInDeleteProcess() {
        return inDeleteProcess;
    }

    @Override
    public void setInDeleteProcess(boolean inDeleteProcess) {
        this.inDeleteProcess = inDeleteProcess;
    }

    @Override
    public void setEuebrand(String euebrand) {
        this.euebrand = euebrand;
    }

    @Override
    public String getUasHost() {
        // Switches on the brand key only, with no store URI fallback. A null or unlisted key gives
        // null.
        if (euebrand == null) {
            return null;
        }
        switch (euebrand) {
            case "webde":
                return application.getString(R.string.WEBDE_uas_host);
            case "mailcom":
                return application.getString(R.string.MAILCOM_uas_host);
            case "eue":
                return application.getString(R.string.EUE_uas_host);
            case "gmxde":
                return application.getString(R.string.GMX_uas_host);
            case "gmxcom":
                return application.getString(R.string.GMXCOM_uas_host);
            default:
                return null;
        }
    }

    @Override
    public String getHashedAccountId() {
        // Caches the value once it is non-empty. An empty result, including the one returned while
        // mobsiManager is null, is fetched again on the next call.
        if (StringUtils.isEmpty(hashedAccountId)) {
            if (mobsiManager == null) {
                hashedAccountId = "";
            } else {
                hashedAccountId = mobsiManager.getHashedAccountId();
            }
        }
        return hashedAccountId;
    }

    @Override
    public int getOptOutFlag() {
        // Reads the opted-out flags stored for this UUID, limited to the flag set from
        // TracoUserConsentStorage.Companion.getBrainFlags().
        return tracoUserConsentStorage.getFlagsOptedOutInt(getUuid(), TracoUserConsentStorage.Companion.getBrainFlags());
    }

    @Override
    public String getCountryCodeIso() {
        // Fetches again while the cached value is empty or "_".
        if (StringUtils.isEmpty(countryCodeIso) || countryCodeIso.equals("_")) {
            if (mobsiManager == null) {
                countryCodeIso = "";
            } else {
                countryCodeIso = mobsiManager.getAddressCountryIso();
            }
        }
        return countryCodeIso;
    }

    @Override
    public String getOTTLoginUrl() {
        // Only the four listed brand keys give a login host. Null and any other key give null.
        if (euebrand == null) {
            return null;
        }
        switch (euebrand) {
            case "gmxde":
                return application.getString(R.string.GMX_login_host);
            case "webde":
                return application.getString(R.string.WEBDE_login_host);
            case "mailcom":
                return application.getString(R.string.MAILCOM_login_host);
            case "gmxcom":
                return application.getString(R.string.GMXCOM_login_host);
            default:
                return null;
        }
    }

    @Override
    public String getOTTServiceId() {
        // Only the three listed brand keys have an OTT service id. Null and other keys give null.
        if (euebrand == null) {
            return null;
        }
        switch (euebrand) {
            case "gmxde":
                return "interception.ott.gmx";
            case "webde":
                return "interception.ott.webde";
            case "mailcom":
                return "interception.ott.mailcom";
            default:
                return null;
        }
    }

    private UserData getUserData() {
        if (getStoreUri() != null) {
            // URI.create throws IllegalArgumentException for a store URI that is not a valid URI.
            return new UserData(URI.create(getStoreUri()));
        }
        return null;
    }

    @Override
    public void storeInterceptionUrl(String url) {
        this.interceptionUrl = url;
        final SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putString(mUuid + INTERCEPTION_URL_PREF, url);
        editor.apply();
    }

    /**
     * Writes the ordinal at once. The argument must be non-null, since ordinal() is called on it.
     */
    public void storePostAviseState(PostAviseUserState postAviseUserState) {
        this.postAviseUserState = postAviseUserState;
        final SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putInt(mUuid + PREF_POST_AVISE_USER_STATE, postAviseUserState.ordinal());
        editor.apply();
    }

    public PostAviseUserState getPostAviseUserState() {
        return postAviseUserState;
    }

    @Override
    public void storeInterceptionOttTimestamp(long timestamp) {
        this.interceptionOttTimestamp = timestamp;
        final SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putLong(mUuid + INTERCEPTION_OTT_TIMESTAMP_PREF, timestamp);
        editor.apply();
    }

    @Override
    public void storeInterceptionShownTimestamp(long timestamp) {
        this.interceptionShownTimestamp = timestamp;
        final SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putLong(mUuid + INTERCEPTION_SHOWN_TIMESTAMP_PREF, timestamp);
        editor.apply();
    }

    @Override
    public String getInterceptionUrl() {
        // While the field is null, each call reads the key from preferences again.
        if (interceptionUrl == null) {
            interceptionUrl = preferences.getPreferences().getString(mUuid + INTERCEPTION_URL_PREF, null);
        }
        return interceptionUrl;
    }

    @Override
    public long getInterceptionShownTimestamp() {
        // A zero field is read again from preferences on each call, so 0 also means "not loaded".
        if (interceptionShownTimestamp == 0L) {
            interceptionShownTimestamp = preferences.getPreferences()
                    .getLong(mUuid + INTERCEPTION_SHOWN_TIMESTAMP_PREF, 0);
        }
        return interceptionShownTimestamp;
    }

    @Override
    public long getInterceptionOttTimestamp() {
        if (interceptionOttTimestamp == 0L) {
            interceptionOttTimestamp = preferences.getPreferences().getLong(mUuid + INTERCEPTION_OTT_TIMESTAMP_PREF, 0);
        }
        return interceptionOttTimestamp;
    }

    @Override
    public void cleanInterceptionUrl() {
        // Removes the key at once. A later getInterceptionUrl reads preferences again and gets
        // null.
        interceptionUrl = null;
        final SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.remove(mUuid + INTERCEPTION_URL_PREF);
        editor.apply();
    }

    @Override
    public boolean canUseCalendarSync() {
        // True unless isEue is true.
        return isCalDavSupportedBrand();
    }

    @Override
    public boolean canUseContactSync() {
        // True for the four brand checks that support contacts, or when the stored flag is set.
        return isCardDavSupportedBrand() || canUseContactSync;
    }

    private boolean isCalDavSupportedBrand() {
        return !isEue();
    }

    private boolean isCardDavSupportedBrand() {
        return isWEBDE() || isGMXNet() || isGMXCom() || isMailcom();
    }

    @Override
    public void setSpamSettingNextCheck(final long time) {
        spamSettingNextCheck = time;
    }

    @Override
    public long getSpamSettingNextCheck() {
        return spamSettingNextCheck;
    }

    public SpamSetting.SpamMode getSpamSettingMode() {
        return spamSettingMode;
    }

    public void setSpamSettingMode(final SpamSetting.SpamMode mode) {
        spamSettingMode = mode;
    }

    @Override
    public AuthenticationMethod getAuthenticationMethod() {
        // OAUTH2 for four brand checks. Everything else, including isEue accounts and unknown
        // brands, gets LEGACY_TOKEN.
        if (isWEBDE() || isGMXCom() || isGMXNet() || isMailcom()) {
            return AuthenticationMethod.OAUTH2;
        }
        return AuthenticationMethod.LEGACY_TOKEN;

    }

    @Override
    public void setCanUseContactSync(final boolean canUse) {
        canUseContactSync = canUse;
    }

    @Override
    public final boolean hasAndroidAccount() {
        return hasAndroidAccount;
    }

    @Override
    public android.accounts.Account getShallowAndroidAccount(final Context context) {
        return new android.accounts.Account(getUnifiedLoginName(), context.getString(R.string.account_type));
    }

    /**
     * getLoginName falls back to the email. Brand code 1 comes from the isWEBDE branch of
     * getBrand, which is reached only when isEue and isMailcom are false. For example, "jdoe"
     * gains the suffix, and "jdoe@host" is returned unchanged.
     */
    protected String getUnifiedLoginName() {
        final String loginName = getLoginName();
        // WEB.DE login names without a domain get the @web.de suffix
        final int brand = getBrand();
        if (brand == 1 && loginName.indexOf('@') < 0) {
            return loginName + "@web.de";
        }
        return loginName;
    }

    /**
     * Returns the system account, creating it when AccountManager holds none with the same name
     * and type. Creation uses an empty password and no user data, and a failure is logged and
     * throws AccountCreationException. hasAndroidAccount is set only in memory and reaches
     * preferences on the next save.
     */
    @Override
    public final android.accounts.Account getAndroidAccount(final Context context) {
        android.accounts.Account shallowAndroidAccount = getShallowAndroidAccount(context);
        final AccountManager accountManager = AccountManager.get(context);
        final String type = context.getString(R.string.account_type);
        final android.accounts.Account[] accounts = accountManager.getAccountsByType(type);
        for (android.accounts.Account existingAccount : accounts) {
            if (shallowAndroidAccount.equals(existingAccount)) {
                return shallowAndroidAccount;
            }
        }
        if (!accountManager.addAccountExplicitly(shallowAndroidAccount, "", null)) {
            Timber.e("Unable to create account %s", shallowAndroidAccount);
            throw new AccountCreationException(String.format("Couldn't create account %s", shallowAndroidAccount.type));
        }
        hasAndroidAccount = true;
        return shallowAndroidAccount;
    }

    /**
     * Defers the lookup until the Lazy is used. The lambda calls getAndroidAccount, and so may
     * create the account, each time it runs.
     */
    public final Lazy<android.accounts.Account> getLazyAndroidAccount(final Context context) {
        return () -> getAndroidAccount(context);
    }

    @Override
    public boolean hasServerSideIdentities() {
        // True unless isEue is true, as is hasRemoteUserData below.
        return !isEue();
    }

    @Override
    public boolean hasRemoteUserData() {
        return !isEue();
    }

    @Override
    public boolean shouldShowNotifications() {
        // With push off, an interval of -1 gives false and an interval of 0 gives true.
        return isUsingPush() || getAutomaticCheckIntervalMinutes() > -1;
    }

    @Override
    public void setFoldersEtag(String etag) {
        foldersEtag = etag;
    }

    @Override
    public String getFoldersEtag() {
        return foldersEtag;
    }

    @Override
    public void setFolderEtag(String etag) {
        folderEtag = etag;
    }

    @Override
    public String getFolderEtag() {
        return folderEtag;
    }

    @Override
    public String getFoldersLanguage() {
        return foldersLanguage;
    }

    @Override
    public void setFoldersLanguage(String language) {
        foldersLanguage = language;
    }

    @Override
    public void setTcString(final String tcString) {
        this.tcString = tcString;
    }

    @Override
    public String getTcString() {
        return tcString;
    }

    @Override
    public void setAcString(final String acString) {
        this.acString = acString;
    }

    @Override
    public String getAcString() {
        return acString;
    }

    @Override
    public void setAlphabeticFolderSorting(final boolean shouldSort) {
        isAlphabeticSortingEnabled = shouldSort;
    }

    @Override
    public boolean isAlphabeticSortingEnabled() {
        return isAlphabeticSortingEnabled;
    }

    @Override
    public void setSmartInboxFoldersCollapsed(boolean shouldBeCollapsed) {
        smartInboxFoldersCollapsed = shouldBeCollapsed;
    }

    @Override
    public boolean isSmartInboxFoldersCollapsed() {
        return smartInboxFoldersCollapsed;
    }

    @Override
    public boolean isCategoryNavigationExpanded() {
        return isCategoryNavigationExpanded;
    }

    @Override
    public void setCategoryNavigationExpanded(boolean shouldBeExpanded) {
        isCategoryNavigationExpanded = shouldBeExpanded;
    }

    @Override
    public void setRecentlyUpselled() {
        this.hasRecentlyUpselled = true;
    }

    @Override
    public boolean hasRecentlyUpselled() {
        return hasRecentlyUpselled;
    }

    @Override
    public long getId() {
        return accountId;
    }

    @Override
    public boolean isPgpEnabled() {
        return pgpEnabled;
    }

    @Override
    public void setPgpEnabled(boolean enabled) {
        this.pgpEnabled = enabled;
    }

    @Override
    public boolean isPgpPossible() {
        return pgpPossible;
    }

    @Override
    public void setPgpPossible(boolean possible) {
        this.pgpPossible = possible;
    }

    @Override
    public boolean isPgpSyncEnabled() {
        return pgpSyncEnabled;
    }

    @Override
    public boolean isDbMigratedToRoom() {
        return isDBMigratedToRoom;
    }

    @Override
    public void setDbMigratedToRoom(boolean isDbMigratedToRoom) {
        this.isDBMigratedToRoom = isDbMigratedToRoom;
    }

    @Override
    public void setPgpSyncEnabled(boolean enabled) {
        this.pgpSyncEnabled = enabled;
    }

    @Override
    public boolean isFullTextSearchEnabled() {
        // Tied to the isGMXNet check alone.
        return isGMXNet();
    }

    public AccountId toAccountId() {
        // Pairs the UUID with the long id.
        return new AccountId(mUuid, accountId);
    }

}
