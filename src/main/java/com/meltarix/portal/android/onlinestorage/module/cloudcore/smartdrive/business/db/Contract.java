package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;

import java.util.NoSuchElementException;

public final class Contract {

    private Contract() {
    }

    /**
     * Path segment that getAllTablesUri appends after the account segment.
     */
    public static final String ALL_TABLES = "allTables";

    /**
     * Both fields stay null until initBaseUris runs, and every URI builder in this class then
     * reads them; nothing here resets them once set.
     */
    private static String providerAuthority;
    private static Uri baseURI;

    /**
     * @param context a context
     * @return the providerauthority of the provider
     */
    public static String getAuthority(final Context context) {
        // The authority is the package name plus ".restfsprovider", so a package "<package>" gives
        // "<package>.restfsprovider".
        return context.getPackageName() + ".restfsprovider";
    }

    /**
     * Only the first call that finds a field null does any work; once both are set, later calls,
     * even with another Context, change nothing. The base URI has the content scheme and no path.
     */
    public static void initBaseUris(Context context) {
        if (providerAuthority == null || baseURI == null) {
            providerAuthority = getAuthority(context);
            baseURI = new Uri.Builder().authority(getAuthority(context)).scheme(ContentResolver.SCHEME_CONTENT).build();
        }
    }

    public static Uri getURI(AccountId accountId) {
        // Rejects a null account or one with an empty value, since the value becomes the first
        // path segment of every account URI. baseURI must already be set by initBaseUris, or
        // buildUpon is called on null.
        if (accountId == null || StringUtils.isEmpty(accountId.getValue())) {
            throw new IllegalArgumentException("accountId is empty");
        }
        return baseURI.buildUpon().appendPath(accountId.getValue()).build();
    }

    public static Uri getBaseURI() {
        return baseURI;
    }

    public static String getProviderAuthority() {
        return providerAuthority;
    }

    /**
     * Account Table.
     *
     */
    public static final class Account {

        /**
         * TABLENAME names the SQLite table; PROVIDER_PATH is a two-segment path that
         * getBaseAccountUri appends with appendEncodedPath, so its '/' stays a separator instead
         * of being encoded.
         */
        public static final String TABLENAME = "userinfo_account";
        public static final String PROVIDER_PATH = "userinfo/account";

        /**
         * The language of the user.
         */
        public static final String LANGUAGE = "language";

        /**
         * Version of the Restservices that the account API runs against.
         */
        public static final String SYS_VERSION = "systemVersion";

        /**
         * Schema version of the Json representation.
         */
        public static final String SCHEMA_VERSION = "schemaVersion";

        /**
         * Millis of the last access.
         */
        public static final String LAST_ACCESS = "lastAccessMillis";

        /**
         * Service ID of the smartdrive service.
         */
        public static final String OS_SERVICE_ID = "osServiceId";
        /**
         * The class only holds constants; the private constructor blocks instances, as in each
         * nested holder below.
         */
        private Account() {
        }
    }

    /**
     * Alias Table.
     *
     */
    public static final class Aliases {

        public static final String TABLENAME = "userinfo_aliases";

        public static final String PROVIDER_PATH = "userinfo/aliases";

        /**
         * Alias over the resource.
         */
        public static final String ALIAS_ID = "key";

        /**
         * Id of the aliased resource.
         */
        public static final String RESOURCE_ID = "resource";

        private Aliases() {
        }
    }

    /**
     * Limits table.
     *
     */
    public static final class Limits {

        public static final String TABLENAME = "userinfo_limts";
        public static final String PROVIDER_PATH = "userinfo/limits";

        /**
         * Max file size for upload.
         */
        public static final String FILESIZE = "fileSize";

        /**
         * Max number of resources within a folder.
         */
        public static final String RESOURCES_PER_CONTAINER = "resourcesPerContainer";

        /**
         * Max number of guests associated to a share.
         */
        public static final String MAX_GUESTS_PER_REQUEST = "maxGuestsPerRequest";

        /**
         * Max number of chars for the whole packaged path.
         */
        public static final String PATHLENGTH = "pathLength";

        private Limits() {
        }
    }

    /**
     * Settings.
     */
    public static final class Settings {

        public static final String TABLENAME = "userinfo_settings";
        public static final String PROVIDER_PATH = "userinfo/settings";
        /**
         * Column key for a flag that the settings table stores as INTEGER defaulting to 0.
         */
        public static final String REVERSE_GEOCODING_FULLY_INDEXED = "reverseGeocodingFullyIndexed";

        private Settings() {

        }
    }

    /**
     * Quota type enumeration.
     *
     */
    public enum QUOTA_TYPES {

        /**
         * Each constant is given its own name as its string, so getName() equals name() for every
         * value, and fromString matches against that.
         */
        CONTENT_SIZE("CONTENT_SIZE"), GUEST_TRAFFIC("GUEST_TRAFFIC"), NUMBER_RESOURCES("NUMBER_RESOURCES"),

        TRAFFIC_DOWNLOAD("TRAFFIC_DOWNLOAD"), TRAFFIC_UPLOAD("TRAFFIC_UPLOAD");

        private final String name;

        QUOTA_TYPES(final String n) {
            name = n;
        }

        public String getName() {
            return name;
        }

        /**
         * Converts a String to a QUOTA_TYPE.
         *
         * @param s The String.
         * @return QUOTA_TYPE null if it does not match any of the defined types.
         */
        public static QUOTA_TYPES fromString(final String s) {
            // A null input skips the loop. Matching ignores case, so "traffic_upload" gives
            // TRAFFIC_UPLOAD. An unknown string falls through to null rather than throwing.
            if (s != null) {
                for (QUOTA_TYPES quota_type : values()) {
                    if (s.equalsIgnoreCase(quota_type.getName())) {
                        return quota_type;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Quotas table.
     *
     */
    public static final class Quotas {
        /**
         * The schema makes the quota-type column unique, so each quota kind has at most one row
         * holding its current and max values.
         */
        public static final String TABLENAME = "userinfo_quotas";
        public static final String PROVIDER_PATH = "userinfo/quotas";

        /**
         * {@link QUOTA_TYPES}
         */
        public static final String KEY_QUOTA_TYPE = "quota";

        /**
         * JSON keys from the server.
         */
        public static final String JSON_KEY_CONTENT_SIZE = "contentSize";

        public static final String JSON_KEY_GUEST_TRAFFIC = "guestTraffic";

        public static final String JSON_KEY_NUMBER_RESOURCES = "numberResource";

        public static final String JSON_KEY_TRAFFIC_DOWNLOAD = "userTrafficDownload";

        public static final String JSON_KEY_TRAFFIC_UPLOAD = "userTrafficUpload";

        /**
         * Current consumed value of the quota.
         */
        public static final String KEY_CURRENT_VALUE = "current";

        /**
         * Max allowed value of that quota.
         */
        public static final String KEY_MAX_VALUE = "max";

        private Quotas() {
        }
    }

    /**
     * This enum represents the system folders of the smart drive.
     */
    public enum SystemFolder {

        /**
         * The three booleans are writable, selectable and browsable, in that order, and the int
         * codes -1 to -5 are distinct, which lets fromIntValue map them back. MOUNT is the only
         * folder with all three flags false.
         */
        ROOT(true, false, true, -1),
        MOUNT(false, false, false, -2),
        TRASH(true, false, true, -3),
        ATTACHMENT(true, true, true, -4),
        PICTURE(true, true, true, -5);

        /**
         * Shared by getResourceId, isSystemFolder and valueOfResourceId, so changing it changes
         * every id these methods produce or accept.
         */
        public static final String PREFIX = "resourceAlias/";

        private final boolean mWritable;

        private final boolean mSelectable;

        private final boolean mBrowsable;

        private final int value;

        SystemFolder(final boolean writable, final boolean selectable, final boolean browsable, final int value) {
            mWritable = writable;
            mSelectable = selectable;
            mBrowsable = browsable;
            this.value = value;
        }

        public boolean isWritable() {
            return mWritable;
        }

        public boolean isBrowsable() {
            return mBrowsable;
        }

        public int getIntValue() {
            return value;
        }

        /**
         * Get system folder instance by given value.
         *
         * @param value the value.
         * @return a system folder instance.
         */
        public static SystemFolder fromIntValue(final Integer value) {
            // Checks the constants one by one against the unboxed value. For example, -3 returns
            // TRASH, while 0 or -6 reaches the exception.
            if (value == SystemFolder.ROOT.getIntValue()) {
                return SystemFolder.ROOT;
            }
            if (value == SystemFolder.MOUNT.getIntValue()) {
                return SystemFolder.MOUNT;
            }
            if (value == SystemFolder.TRASH.getIntValue()) {
                return SystemFolder.TRASH;
            }
            if (value == SystemFolder.ATTACHMENT.getIntValue()) {
                return SystemFolder.ATTACHMENT;
            }
            if (value == SystemFolder.PICTURE.getIntValue()) {
                return SystemFolder.PICTURE;
            }
            throw new IllegalArgumentException("There is no System Folder with int value:" + value);
        }

        /**
         * Uses the constant's enum name, so TRASH gives "resourceAlias/TRASH", which
         * valueOfResourceId turns back into TRASH.
         */
        public String getResourceId() {
            return PREFIX + name();
        }

        /**
         * Check if given resource id is of a system folder.
         */
        public static boolean isSystemFolder(final String resourceId) {
            // This is only a prefix check: "resourceAlias/ANYTHING" returns true even though
            // valueOfResourceId would reject it. A null id throws NullPointerException.
            return resourceId.startsWith(PREFIX);
        }

        /**
         * Get system folder instance by given resource id.
         *
         * @throws NoSuchElementException if the id has no system folder prefix.
         */
        public static SystemFolder valueOfResourceId(final String resourceId) {
            if (!resourceId.startsWith(PREFIX)) {
                throw new NoSuchElementException(resourceId);
            }
            // replaceFirst takes a regex, but PREFIX holds no special characters, so it strips the
            // leading prefix literally. valueOf is case-sensitive and throws
            // IllegalArgumentException for an unknown or lower-case name such as
            // "resourceAlias/trash".
            return valueOf(resourceId.replaceFirst(PREFIX, ""));
        }

        public static boolean isResourceWritable(final String resourceId) {
            // Compares against the literal MOUNT id, the same string MOUNT.getResourceId() builds.
            // Every other id counts as writable, including null and ids that are not system
            // folders.
            return !"resourceAlias/MOUNT".equals(resourceId);
        }
    }

    /**
     * ResourceInfo table.
     *
     */
    public static final class Resource {

        public static final String TABLENAME = "resource_info";
        /**
         * One-segment path; the resource upsert and insert URIs hang off it.
         */
        public static final String PROVIDER_PATH = "resource";

        /**
         * Version of the resource.
         */
        public static final String VERSION = "version";

        /**
         * Resource name for the UI.
         */
        public static final String NAME = "name";

        /**
         * The resource type : {@link ResourceType#getValue()}
         */
        public static final String RESOURCETYPE = "resourceType";

        /**
         * Id of the resource.
         */
        public static final String RESOURCE_ID = "resourceURI";

        /**
         * Inode creation time in millis.
         */
        public static final String CREATETIME = "creationMillis";

        /**
         * Inode modification time in millis.
         */
        public static final String MODTIME = "modificationMillis";

        /**
         * Hashsum in HTTPheaders eTag
         */
        public static final String HEADER_ETAG = "headerETag";

        /**
         * Hashsum in Json ETag.
         */
        public static final String METAETAG = "metaETag";

        /**
         * Hashsum of the content.
         */
        public static final String CONTENT_ETAG = "contentETag";

        /**
         * Content length in bytes.
         */
        public static final String SIZE = "size";

        /**
         * MIME-type string from server.
         */
        public static final String MIME_TYPE = "mimetype";

        /**
         * Display mode of the resource.
         */
        public static final String DISPLAY_MODE = "display_mode";

        /**
         * Sort order of the resource.
         */
        public static final String SORT_ORDER = "sort_order";

        /**
         * String description of the resource content.
         */
        public static final String DESCRIPTION = "description";

        /**
         * Normalized name of the resource. Used for searches.
         */
        public static final String NAME_NORMALIZED = "name_normalized";

        /**
         * About keeping resources offline.
         */
        public static final String KEEP_OFFLINE = "keep_offline";

        /**
         * Contains the last eTag which was used to sync the resource.
         */
        public static final String SYNCED_ETAG = "synced_etag";

        /**
         * Latest malware status.
         */
        public static final String MALWARE = "malware";

        private Resource() {
        }
    }


    /**
     * Resource Meta table.
     *
     */
    public static final class ResourceMeta {

        public static final String TABLENAME = "resource_meta";

        /**
         * Two-segment path under the resource path, giving "<account>/resource/meta".
         */
        public static final String PROVIDER_PATH = "resource/meta";

        /**
         * Holds the resourceURI value of the described resource; the schema makes it unique, so
         * there is one meta row per resource.
         */
        public static final String RESOURCE_ID = "resource_id";

        public static final String DOWNLOAD_URI = "downloadURI";

        public static final String UPLOAD_URI = "uploadURI";

        public static final String THUMBNAIL_URI = "thumbnailURI";

        private ResourceMeta() {
        }
    }

    /**
     * Resource Exif table.
     *
     */
    public static final class ResourceExif {

        public static final String TABLENAME = "resource_exif";

        public static final String PROVIDER_PATH = "resource/exif";

        public static final String RESOURCE_ID = "resource_id";

        /**
         * Together with RESOURCE_ID this forms a unique pair, and the schema replaces the old row
         * on conflict.
         */
        public static final String EXIF_TAG_HEX = "exif_tag_hex";

        public static final String EXIF_VALUE = "exif_value";

        private ResourceExif() {
        }
    }

    /**
     * Resource Share table.
     *
     */
    public static final class ResourceShare {

        public static final String TABLENAME = "resource_share";

        public static final String PROVIDER_PATH = "resource/share";

        /**
         * Auto-increment key of a share row. purgeStaleChildren tests it for NULL to find
         * resources without a share.
         */
        public static final String ID = "resource_share_id";

        public static final String RESOURCE_ID = "resource_id";

        public static final String SHARE_ID = "shareUri";

        public static final String WRITABLE = "writable";

        public static final String HAS_PIN = "hasPin";

        /**
         * Stored as TEXT, defaulting to RestFSDatabaseHelper.NO_EXPIRATION, which is -1.
         */
        public static final String EXPIRATION_MILLIS = "expirationMillis";

        public static final String NOTIFICATIONS_ENABLED = "notificationsEnabled";

        private ResourceShare() {
        }
    }

    /**
     * Resource. container table.
     *
     */
    public static final class ResourceContainer {

        public static final String TABLENAME = "resource_container";

        /**
         * Container links sit directly at "<account>/container", not under the resource path.
         */
        public static final String PROVIDER_PATH = "container";

        /**
         * The ID of parent folder.
         */
        public static final String PARENT_ID = "parent_id";

        /**
         * The ID of the child.
         */
        public static final String CHILD_ID = "child_id";

        private ResourceContainer() {
        }
    }

    public static Uri getBaseAccountUri(AccountId accountId) {
        return getURI(accountId).buildUpon().scheme(ContentResolver.SCHEME_CONTENT).appendEncodedPath(Account.PROVIDER_PATH).build();
    }

    public static Uri getBaseAliasUri(AccountId accountId) {
        return getURI(accountId).buildUpon().scheme(ContentResolver.SCHEME_CONTENT).appendEncodedPath(Aliases.PROVIDER_PATH).build();
    }

    public static Uri getBaseLimitsUri(AccountId accountId) {
        return getURI(accountId).buildUpon().scheme(ContentResolver.SCHEME_CONTENT).appendEncodedPath(Limits.PROVIDER_PATH).build();
    }

    public static Uri getBaseSettingsUri(AccountId accountId) {
        return getURI(accountId).buildUpon().scheme(ContentResolver.SCHEME_CONTENT).appendEncodedPath(Settings.PROVIDER_PATH).build();
    }

    public static Uri getBaseQuotaUri(AccountId accountId) {
        return getURI(accountId).buildUpon().scheme(ContentResolver.SCHEME_CONTENT).appendEncodedPath(Quotas.PROVIDER_PATH).build();
    }

    public static Uri getBaseResourceUri(AccountId accountId) {
        // Unlike the userinfo builders, this and the following builders skip the scheme call; the
        // content scheme still comes from baseURI.
        return getURI(accountId).buildUpon().appendEncodedPath(Resource.PROVIDER_PATH).build();
    }

    public static Uri getResourceUpsertUri(AccountId accountId) {
        // Adds an "upsert" segment, giving <account>/resource/upsert; the insert variant below
        // gives <account>/resource/insert.
        return getBaseResourceUri(accountId).buildUpon().appendEncodedPath("upsert").build();
    }

    public static Uri getResourceTryInsertUri(AccountId accountId) {
        return getBaseResourceUri(accountId).buildUpon().appendEncodedPath("insert").build();
    }

    public static Uri getBaseResourceMetaUri(AccountId accountId) {
        return getURI(accountId).buildUpon().appendEncodedPath(ResourceMeta.PROVIDER_PATH).build();
    }

    public static Uri getResourceMetaUpsertUri(AccountId accountId) {
        // Same pattern as the resource upsert URI: <account>/resource/meta/upsert.
        return getBaseResourceMetaUri(accountId).buildUpon().appendEncodedPath("upsert").build();
    }

    public static Uri getBaseResourceExifUri(AccountId accountId) {
        return getURI(accountId).buildUpon().appendEncodedPath(ResourceExif.PROVIDER_PATH).build();
    }

    public static Uri getResourceExifUpsertUri(AccountId accountId) {
        return getBaseResourceExifUri(accountId).buildUpon().appendEncodedPath("upsert").build();
    }

    public static Uri getBaseResourceShareUri(AccountId accountId) {
        return getURI(accountId).buildUpon().appendEncodedPath(ResourceShare.PROVIDER_PATH).build();
    }

    public static Uri getResourceShareUpsertUri(AccountId accountId) {
        return getBaseResourceShareUri(accountId).buildUpon().appendEncodedPath("upsert").build();
    }

    public static Uri getResourceShareAllActive(AccountId accountId) {
        // The "active" and "expired" segments sit under the share path, as in
        // <account>/resource/share/active.
        return getBaseResourceShareUri(accountId).buildUpon().appendEncodedPath("active").build();
    }

    public static Uri getResourceShareAllExpired(AccountId accountId) {
        return getBaseResourceShareUri(accountId).buildUpon().appendEncodedPath("expired").build();
    }

    public static Uri getBaseResourceContainerUri(AccountId accountId) {
        return getURI(accountId).buildUpon().appendEncodedPath(ResourceContainer.PROVIDER_PATH).build();
    }

    public static Uri getAllTablesUri(AccountId accountId) {
        // Gives <account>/allTables.
        return getURI(accountId).buildUpon().appendEncodedPath(ALL_TABLES).build();
    }
}
