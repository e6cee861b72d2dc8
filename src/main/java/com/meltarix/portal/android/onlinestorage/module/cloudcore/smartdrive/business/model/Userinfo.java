/*
 * Gathers a user's account data, aliases, limits, quotas and settings. Jackson fills them from the
 * "account", "aliases", "limits", "quotas" and "settings" keys, or they are built piece by piece
 * from database cursors through the fromCursor helpers and the Quotas cursor constructor. Alias
 * lookups go through getAliases, which wraps the raw alias map in an Aliases object on the first
 * call and caches it. Quotas and Aliases key their lookups by Contract enums, so the same
 * constants select values whether they came from JSON or from cursor rows.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import android.database.Cursor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class Userinfo {

    @JsonProperty("account")
    public Account account;

    /**
     * Jackson fills this as a HashMap of strings. Aliases later inserts ROOT and TRASH defaults
     * into this same map.
     */
    @JsonProperty("aliases")
    @JsonDeserialize(as = HashMap.class, contentAs = String.class, keyAs = String.class)
    public Map<String, String> aliasMap;

    /**
     * Built lazily by getAliases from aliasMap, so toString shows null until the first call.
     */
    public Aliases aliases;

    @JsonProperty("limits")
    public Limits limits;

    @JsonProperty("quotas")
    public Quotas quotas;

    @JsonProperty("settings")
    public Settings settings;

    public Account getAccount() {
        return account;
    }

    /**
     * aliasMap must be non-null before the first call, because Aliases calls containsKey on it.
     * Once the result is cached, reassigning aliasMap has no effect. Edits to the same map stay
     * visible, because Aliases keeps a reference to it.
     */
    public Aliases getAliases() {
        if (aliases == null) {
            aliases = new Aliases(aliasMap);
        }
        return aliases;
    }

    public Limits getLimits() {
        return limits;
    }

    public Quotas getQuotas() {
        return quotas;
    }

    public Settings getSettings() {
        return settings;
    }

    @Override
    public String toString() {
        return "Userinfo{" +
                "account=" + account +
                ", aliasMap=" + aliasMap +
                ", aliases=" + aliases +
                ", limits=" + limits +
                ", quotas=" + quotas +
                ", settings=" + settings +
                '}';
    }

    /**
     * The field initializers are the defaults kept when the JSON lacks a key, e.g. language stays
     * "de" and lastAccessMillis stays -1.
     */
    public static class Account {

        @Column("language")
        @JsonProperty("language")
        public String language = "de";

        @Column("lastAccessMillis")
        @JsonProperty("lastAccessMillis")
        public long lastAccessMillis = -1;

        @Column("systemVersion")
        @JsonProperty("systemVersion")
        public int systemVersion = 2;

        @Column("schemaVersion")
        @JsonProperty("schemaVersion")
        public int schemaVersion = -1;

        @Column("osServiceId")
        @JsonProperty("osServiceId")
        public String osServiceId;

        public static final int SYSTEM_VERSION_LEGACY = 0;
        public static final int SYSTEM_VERSION_LEGAY_WITH_SEARCH_CACHE = 1;

        /**
         * No-arg constructor that lets Jackson create an instance before setting its fields.
         */
        public Account() {
        }

        public static Account fromCursor(Cursor cursor) {
            return new MicroOrm().fromCursor(cursor, Account.class);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if ((o == null) || ((getClass() != o.getClass()))) {
                return false;
            }

            Account account = (Account) o;

            // Compares every field: the three numbers with == and the two strings with
            // Objects.equals, so null matches null.
            return lastAccessMillis == account.lastAccessMillis &&
                    systemVersion == account.systemVersion &&
                    schemaVersion == account.schemaVersion &&
                    Objects.equals(language, account.language) &&
                    Objects.equals(osServiceId, account.osServiceId);
        }

        @Override
        public int hashCode() {
            int result = (language != null ? language.hashCode() : 0);
            // Folds the long into an int by XORing its halves. For example, -1 gives
            // 0xFFFFFFFF00000000, which truncates to 0.
            result = 31 * result + (int) (lastAccessMillis ^ (lastAccessMillis >>> 32));
            result = 31 * result + systemVersion;
            result = 31 * result + schemaVersion;
            result = 31 * result + (osServiceId != null ? osServiceId.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Account{" +
                    "language='" + language + '\'' +
                    ", lastAccessMillis=" + lastAccessMillis +
                    ", systemVersion=" + systemVersion +
                    ", schemaVersion=" + schemaVersion +
                    ", osServiceId='" + osServiceId + '\'' +
                    '}';
        }
    }

    /**
     * Server limits whose primitive fields stay 0 when the JSON lacks them.
     */
    public static class Limits {

        @Column("fileSize")
        @JsonProperty("fileSize")
        public long fileSize;

        @Column("pathLength")
        @JsonProperty("pathLength")
        public int pathLength;

        @Column("resourcesPerContainer")
        @JsonProperty("resourcesPerContainer")
        public int resourcesPerContainer;

        @Column("maxGuestsPerRequest")
        @JsonProperty("maxGuestsPerRequest")
        public int maxGuestsPerRequest;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if ((o == null) || ((getClass() != o.getClass()))) {
                return false;
            }

            Limits limits = (Limits) o;

            if (fileSize != limits.fileSize) {
                return false;
            }
            if (maxGuestsPerRequest != limits.maxGuestsPerRequest) {
                return false;
            }
            if (pathLength != limits.pathLength) {
                return false;
            }
            return resourcesPerContainer == limits.resourcesPerContainer;
        }

        /**
         * Uses the same fields as equals, with fileSize folded into 32 bits, so equal limits hash
         * alike.
         */
        @Override
        public int hashCode() {
            int result = (int) (fileSize ^ (fileSize >>> 32));
            result = 31 * result + pathLength;
            result = 31 * result + resourcesPerContainer;
            result = 31 * result + maxGuestsPerRequest;
            return result;
        }

        @Override
        public String toString() {
            return "Limits{" +
                    "fileSize=" + fileSize +
                    ", pathLength=" + pathLength +
                    ", resourcesPerContainer=" + resourcesPerContainer +
                    ", maxGuestsPerRequest=" + maxGuestsPerRequest +
                    '}';
        }
    }

    public static class Quotas {

        @JsonProperty("userTrafficUpload")
        QuotaDefinition userTrafficUpload;

        @JsonProperty("userTrafficDownload")
        QuotaDefinition userTrafficDownload;

        @JsonProperty("numberResource")
        QuotaDefinition numberResource;

        @JsonProperty("guestTraffic")
        QuotaDefinition guestTraffic;

        @JsonProperty("contentSize")
        QuotaDefinition contentSize;

        /**
         * Reads every remaining row from the cursor's current position, so a cursor that has not
         * yet been moved yields all rows. Each row's "quota" column selects the field to fill, and
         * a later row of the same type overwrites an earlier one. A null from fromString would
         * make the switch throw NullPointerException, and an enum value outside the five cases is
         * only logged.
         */
        public Quotas(Cursor cursor) {
            while (cursor.moveToNext()) {
                Contract.QUOTA_TYPES type = Contract.QUOTA_TYPES.fromString(cursor.getString(cursor.getColumnIndex("quota")));

                switch (type) {
                    case NUMBER_RESOURCES:
                        numberResource = new QuotaDefinition(cursor);
                        break;
                    case TRAFFIC_DOWNLOAD:
                        userTrafficDownload = new QuotaDefinition(cursor);
                        break;
                    case TRAFFIC_UPLOAD:
                        userTrafficUpload = new QuotaDefinition(cursor);
                        break;
                    case CONTENT_SIZE:
                        contentSize = new QuotaDefinition(cursor);
                        break;
                    case GUEST_TRAFFIC:
                        guestTraffic = new QuotaDefinition(cursor);
                        break;
                    default:
                        Timber.e("Unknown type:%s", type);
                }
            }
        }

        /**
         * Used by Jackson, which then sets the fields by key.
         */
        public Quotas() {
        }

        /**
         * Returns the field for the given type, or null if that type was never set. Enum values
         * outside these five cases also return null, after a warning.
         */
        public QuotaDefinition get(Contract.QUOTA_TYPES quotaType) {
            QuotaDefinition result;
            switch (quotaType) {
                case NUMBER_RESOURCES:
                    result = numberResource;
                    break;
                case TRAFFIC_DOWNLOAD:
                    result = userTrafficDownload;
                    break;
                case TRAFFIC_UPLOAD:
                    result = userTrafficUpload;
                    break;
                case CONTENT_SIZE:
                    result = contentSize;
                    break;
                case GUEST_TRAFFIC:
                    result = guestTraffic;
                    break;
                default:
                    Timber.w("QuotaDefintion get not implemented for " + quotaType + " will return null");
                    result = null;
            }
            return result;
        }
    }

    /**
     * System folder resource keys indexed by Contract.SystemFolder names, e.g. the key "ROOT" for
     * the root folder.
     */
    public static class Aliases {
        /**
         * Holds the same map instance the constructor received, not a copy, so additions also
         * appear in Userinfo.aliasMap. Being public and final fixes only the reference.
         */
        public final Map<String, String> definedSysFolders;

        public Aliases(Map<String, String> definedSysFolders) {
            this.definedSysFolders = definedSysFolders;
            guaranteeTrashAndRootPresence(definedSysFolders);
        }

        /**
         * Adds ROOT and TRASH with their default resource ids only when they are absent, so server
         * values win. The caller's map is changed in place.
         */
        private void guaranteeTrashAndRootPresence(Map<String, String> definedSysFolders) {
            if (!definedSysFolders.containsKey(Contract.SystemFolder.ROOT.name())) {
                definedSysFolders.put(Contract.SystemFolder.ROOT.name(), Contract.SystemFolder.ROOT.getResourceId());
            }
            if (!definedSysFolders.containsKey(Contract.SystemFolder.TRASH.name())) {
                definedSysFolders.put(Contract.SystemFolder.TRASH.name(), Contract.SystemFolder.TRASH.getResourceId());
            }
        }

        public String getRoot() {
            return getResourceKey(Contract.SystemFolder.ROOT);
        }

        /**
         * May return null, because MOUNT is not among the guaranteed keys.
         */
        public String getMount() {
            return getResourceKey(Contract.SystemFolder.MOUNT);
        }

        public String getTrash() {
            return getResourceKey(Contract.SystemFolder.TRASH);
        }

        public String getResourceKey(Contract.SystemFolder sysFolder) {
            return definedSysFolders.get(sysFolder.name());
        }

        /**
         * True when the folder's name is a key. ROOT and TRASH are true after construction, while
         * others such as MOUNT depend on the source map.
         */
        public boolean isFeatureEnabled(Contract.SystemFolder sysFolder) {
            return definedSysFolders.containsKey(sysFolder.name());
        }

        @Override
        public String toString() {
            return "Aliases{" +
                    "definedSysFolders=" + definedSysFolders +
                    '}';
        }
    }

    public static class Settings {

        @JsonProperty("ui:geo")
        public UiGeo uiGeo;

        /**
         * Builds a Settings whose only field, uiGeo, comes from a MicroOrm mapping of the cursor.
         */
        public static Settings fromCursor(Cursor cursor) {
            Settings instance = new Settings();
            instance.uiGeo = new MicroOrm().fromCursor(cursor, UiGeo.class);
            return instance;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if ((o == null) || ((getClass() != o.getClass()))) {
                return false;
            }

            Settings settings = (Settings) o;
            return Objects.equals(uiGeo, settings.uiGeo);
        }

        @Override
        public int hashCode() {
            return Objects.hash(uiGeo);
        }

        @Override
        public String toString() {
            return "uiGeo=" + uiGeo;
        }

        /**
         * reverseGeocodingFullyIndexed is a Boolean, so missing, false and true are three distinct
         * states, and null compares equal only to null.
         */
        public static class UiGeo {

            @Column("reverseGeocodingFullyIndexed")
            @JsonProperty("reverseGeocodingFullyIndexed")
            public Boolean reverseGeocodingFullyIndexed;

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if ((o == null) || ((getClass() != o.getClass()))) {
                    return false;
                }

                UiGeo uiGeo = (UiGeo) o;
                return Objects.equals(reverseGeocodingFullyIndexed, uiGeo.reverseGeocodingFullyIndexed);
            }

            @Override
            public int hashCode() {
                return Objects.hash(reverseGeocodingFullyIndexed);
            }

            @Override
            public String toString() {
                return "reverseGeocodingFullyIndexed=" + reverseGeocodingFullyIndexed;
            }
        }
    }
}
