/*
 * Parses a JSON text of service endpoints once, at construction, and exposes the extracted strings
 * through getters, many of them required by PacExposer. The constructor stores the raw text and at
 * once runs initSettings. That method copies each value into its own field by looking up a named
 * top-level object and then a field inside it. A missing object or field leaves the field null, so
 * most getters can return null. Every lookup parses the stored text again, and a text whose
 * top-level value is not a JSON object makes construction throw. A large group of interface
 * methods ignore the JSON and return constant null or empty values.
 */
package com.meltarix.portal.android.lib.rest;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * All fields are non-transient Strings or a boolean, so the values already extracted are
 * serialized with the object, alongside the raw pacsContent text.
 */
public class PersonalAgentContext implements Serializable, PacExposer{

    /**
     * Fixed serialization identifier: if it changes, instances serialized earlier fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 512831714642949882L;

    /**
     * Keys either name a top-level service object or a field inside one, and field keys such as
     * baseURI are reused across many different service objects.
     */
    private static final String CONTACT_INFO = "contactInfo";
    private static final String MAIL_SUBMISSION_URI = "mailSubmissionURI";
    private static final String ADDRESSBOOK_URI = "addressbookURI";
    private static final String CORE_BASE_URI = "coreBaseURI";
    private static final String CORE_DATA_URI = "coreDataURI";
    private static final String CORE_UPLOAD_URI = "coreUploadURI";
    private static final String CORE_DOWNLOAD_URI = "coreDownloadURI";
    private static final String BATCH_UPDATE_URI = "batchUpdateURI";
    private static final String EMIG_SERVICE_URI_TOP_ALL = "domainsTopTrustedURI";
    private static final String EMIG_SERVICE_URI_TRUSTED_CLASSIFICATION = "emigTrustClassificationURI";
    private static final String JSON_EXTERNAL_URI = "externalURI";

    private static final String EMIG_SERVICE = "EmigService";
    private static final String TRUSTED_DIALOG = "TrustedDialog";
    private static final String TRUSTED_DIALOG_BRAND_LOGO = "brandLogo";
    private static final String TRUSTED_DIALOG_SIEGEL_LOGO = "siegelLogo";
    private static final String JSON_MOB_SI = "MobSI";
    private static final String INTERCEPTION_SERVICE = "Interception";
    /**
     * INTERCEPTION_SERVICE_URI, JSON_SERVICE_URI and JSON_PGP_SERVICE_URI hold the same key text,
     * so each reads the same field name inside a different service object.
     */
    private static final String INTERCEPTION_SERVICE_URI = "serviceURI";
    private static final String JSON_SERVICE_URI = "serviceURI";
    private static final String JSON_BASE_URI = "baseURI";
    private static final String JSON_NEWS = "News";

    private static final String JSON_SUBSCRIPTION_URI = "subscriptionURI";
    private static final String PUSH_NEWS_SUBSCRIPTION_URI = "newsSubscriptionURI";
    private static final String PUSH_NEWS_KEEP_ALIVE_URI = "newsSubscriptionKeapAliveURI";
    private static final String JSON_CLOUD_PUSH = "CloudPush";
    private static final String JSON_PUSH = "Push";
    private static final String JSON_RESTFS = "RestFS";

    // The cloud external service uri is read from the NGCC service entry
    private static final String JSON_NGCC = "NGCC";

    private static final String JSON_MAIL_INFO = "mailInfo";
    private static final String JSON_MAIL_ACCOUNT_INFO = "mailAccountInfo";
    private static final String JSON_PGP = "PGP";
    private static final String JSON_PGPDIRECTORY = "PGPDirectory";
    private static final String JSON_PHOTO_ALBUM = "PhotoAlbum";
    private static final String JSON_SMART_DRIVE = "SmartDrive";
    /**
     * Used only by setMobsiBaseUri, which reads the nested path MobSI, then UserData, then
     * accountId, one level deeper than getValue.
     */
    private static final String USER_DATA = "UserData";
    private static final String ACCOUNT_ID = "accountId";
    /**
     * These two keys are read directly from the root object, not through the two-level service
     * lookup.
     */
    private static final String JSON_PAYMAIL = "paymail";
    private static final String JSON_SHOW_ADVERTISING = "showAdvertising";
    private static final String JSON_DOMAIN_SERVICE = "DomainService";
    private static final String JSON_PERMISSION_SERVICE = "PermissionLifecycle";

    private static final String JSON_SHARING = "Sharing";
    private static final String JSON_SHARING_URI = "sharingURI";
    private static final String JSON_PGP_ACCOUNTID = "pgpAccountId";

    private static final String JSON_PGP_SERVICE_URI = "serviceURI";
    private static final String JSON_PGP_BASE_URI = "baseURI";

    /**
     * Each of these fields is set once by initSettings and is null when its object or field is
     * absent from the JSON.
     */
    private String pushNewsSubscriptionUri;
    private String pushNewsKeepAliveUri;
    private String pushBaseUri;
    private String pushBaseServiceUri;
    private String mailSubmissionUri;
    private String mailServiceBaseUri;
    private String addressBookUri;
    private String sharingUri;
    private String smartDriveCoreBaseUri;
    private String smartDriveCoreUploadUri;
    private String smartDriveCoreDownloadUri;
    private String smartDriveCoreDataUri;
    private String smartDriveServiceUri;
    private String batchUpdateUri;
    private String emigTopAllUri;
    private String emigTrustClassificationUri;
    private String pushSubscriptionUri;
    private String restFSBaseURI;
    private String restFSServiceURI;
    private String pgpServiceUri;
    private String pgpAccountId;
    private String pgpDirectoryBaseUri;
    private String mobsiBaseUri;
    private String photoAlbumBaseUri;
    private String siegelLogo;
    private String brandLogo;
    private String cloudPushBaseUri;
    private String cloudExternalURI;
    private String interceptionUri;
    private String newsBaseUri;
    private String accountInfoBaseUri;
    private String accountInfoServiceUri;
    private String permissionServiceUri;

    /**
     * Stays false when the root has no paymail key, and showAdvertising stays null when its key is
     * absent.
     */
    private boolean isPaymail;
    private String showAdvertising;

    /**
     * Raw JSON text, kept as a string and parsed again by getPersonalAgentContext on every lookup
     * instead of being held as a parsed object.
     */
    private final String pacsContent;
    private String domainServicebaseUri;
    private String domainServiceServiceUri;

    /**
     * Throws JSONException when the text cannot be parsed or a present value has the wrong type,
     * and IllegalStateException when the top-level value is not an object. In both cases no
     * instance is created.
     */
    public PersonalAgentContext(String pacsContent) throws JSONException {
        this.pacsContent = pacsContent;
        // Must run after pacsContent is assigned, because every lookup parses that field.
        initSettings();
    }

    /**
     * The order of the assignments does not change the result, because each lookup reads the
     * stored text independently. Each of the getValue calls parses pacsContent up to twice, so
     * this method parses the same text dozens of times.
     */
    private void initSettings() throws JSONException {

        // Runs first, so a JSONException from the flags aborts construction before any URI is
        // read.
        setPayMailFlags();
        pushBaseUri = getValue(JSON_PUSH, JSON_BASE_URI);
        cloudPushBaseUri = getValue(JSON_CLOUD_PUSH, JSON_BASE_URI);
        pushBaseServiceUri = getValue(JSON_PUSH, JSON_SERVICE_URI);
        pushSubscriptionUri = getValue(JSON_PUSH, JSON_SUBSCRIPTION_URI);
        mailSubmissionUri = getValue(JSON_MAIL_INFO, MAIL_SUBMISSION_URI);
        mailServiceBaseUri = getValue(JSON_MAIL_INFO, JSON_BASE_URI);
        photoAlbumBaseUri = getValue(JSON_PHOTO_ALBUM,JSON_BASE_URI);
        smartDriveCoreBaseUri = getValue(JSON_SMART_DRIVE, CORE_BASE_URI);
        smartDriveServiceUri = getValue(JSON_SMART_DRIVE, JSON_SERVICE_URI);
        smartDriveCoreDataUri = getValue(JSON_SMART_DRIVE, CORE_DATA_URI);
        smartDriveCoreDownloadUri = getValue(JSON_SMART_DRIVE, CORE_DOWNLOAD_URI);
        smartDriveCoreUploadUri = getValue(JSON_SMART_DRIVE, CORE_UPLOAD_URI);
        restFSBaseURI = getValue(JSON_RESTFS,JSON_BASE_URI);
        restFSServiceURI = getValue(JSON_RESTFS,JSON_SERVICE_URI);
        cloudExternalURI = getValue(JSON_NGCC,JSON_EXTERNAL_URI);
        // Uses its own helper because, unlike getValue, a present MobSI whose UserData or
        // accountId is missing throws JSONException instead of giving null.
        setMobsiBaseUri();
        batchUpdateUri = getValue(JSON_MAIL_INFO, BATCH_UPDATE_URI);
        accountInfoBaseUri = getValue(JSON_MAIL_ACCOUNT_INFO, JSON_BASE_URI);
        accountInfoServiceUri = getValue(JSON_MAIL_ACCOUNT_INFO, JSON_SERVICE_URI);
        addressBookUri = getValue(CONTACT_INFO, ADDRESSBOOK_URI);
        domainServiceServiceUri = getValue(JSON_DOMAIN_SERVICE, JSON_SERVICE_URI);
        domainServicebaseUri = getValue(JSON_DOMAIN_SERVICE, JSON_BASE_URI);
        emigTopAllUri = getValue(EMIG_SERVICE, EMIG_SERVICE_URI_TOP_ALL);
        emigTrustClassificationUri = getValue(EMIG_SERVICE, EMIG_SERVICE_URI_TRUSTED_CLASSIFICATION);
        siegelLogo = getValue(TRUSTED_DIALOG, TRUSTED_DIALOG_SIEGEL_LOGO);
        brandLogo = getValue(TRUSTED_DIALOG, TRUSTED_DIALOG_BRAND_LOGO);
        pgpServiceUri = getValue(JSON_PGP, JSON_PGP_SERVICE_URI);
        pgpAccountId = getValue(JSON_PGP, JSON_PGP_ACCOUNTID);
        pgpDirectoryBaseUri = getValue(JSON_PGPDIRECTORY, JSON_PGP_BASE_URI);
        interceptionUri = getValue(INTERCEPTION_SERVICE, INTERCEPTION_SERVICE_URI);
        // Both news push values come from the same Push object as pushBaseUri and
        // pushSubscriptionUri.
        pushNewsSubscriptionUri = getValue(JSON_PUSH, PUSH_NEWS_SUBSCRIPTION_URI);
        pushNewsKeepAliveUri = getValue(JSON_PUSH, PUSH_NEWS_KEEP_ALIVE_URI);
        newsBaseUri = getValue(JSON_NEWS, JSON_BASE_URI);
        // The permission service URI is read from the baseURI field of the PermissionLifecycle
        // object.
        permissionServiceUri = getValue(JSON_PERMISSION_SERVICE,JSON_BASE_URI);
        sharingUri = getValue(JSON_SHARING,JSON_SHARING_URI);

    }

    /**
     * Two-level lookup that returns root[name][field] as a string, or null when the root lacks
     * name or that object lacks field. For example, with {"Push":{"baseURI":"u"}},
     * getValue("Push","baseURI") gives "u" and getValue("Push","serviceURI") gives null. If
     * root[name] is present but is not an object, getJSONObject throws JSONException.
     */
    protected String getValue(final String name, final String field) throws JSONException {
        String value = null;
        // The has check and the getJSONObject call each parse the whole text anew, because
        // getPersonalAgentContext returns a fresh object each time.
        if (getPersonalAgentContext().has(name)) {
            final JSONObject jsonObject = getPersonalAgentContext().getJSONObject(name);
            if (jsonObject.has(field)) {
                value = jsonObject.getString(field);
            }
        }
        return value;
    }

    /**
     * getBoolean throws JSONException when paymail holds a value it cannot read as a boolean, and
     * that aborts the constructor.
     */
    private void setPayMailFlags() throws JSONException{
        if (getPersonalAgentContext().has(JSON_PAYMAIL)) {
            isPaymail = getPersonalAgentContext().getBoolean(JSON_PAYMAIL);
        }
        if(getPersonalAgentContext().has(JSON_SHOW_ADVERTISING)){
            showAdvertising = getPersonalAgentContext().getString(JSON_SHOW_ADVERTISING);
        }
    }

    /**
     * Stores the accountId string found under MobSI and UserData in mobsiBaseUri, and sets it to
     * null when the root has no MobSI object.
     */
    private void setMobsiBaseUri() throws JSONException {
        if (getPersonalAgentContext().has(JSON_MOB_SI)) {
            final JSONObject jsonObject = getPersonalAgentContext().getJSONObject(JSON_MOB_SI);
            final JSONObject userData = jsonObject.getJSONObject(USER_DATA);
            mobsiBaseUri = userData.getString(ACCOUNT_ID);
        } else {
            mobsiBaseUri = null;
        }
    }

    public String getPushSubscriptionUri() {
        return pushSubscriptionUri;
    }

    public String getBatchUpdateURI() {
        return batchUpdateUri;
    }

    public String getSmartDriveCoreBaseURI() {
        return smartDriveCoreBaseUri;
    }

    public String getSmartDriveCoreDataURI() {
        return smartDriveCoreDataUri;
    }

    /**
     * Marked deprecated, while the serviceURI from the same RestFS object is exposed through
     * getRestFSServiceUri.
     */
    @Deprecated
    public String getRestFSBaseURI() {
        return restFSBaseURI;
    }

    public String getSmartDriveCoreUploadURI() {
        return smartDriveCoreUploadUri;
    }

    public String getSmartDriveCoreDownloadURI() {
        return smartDriveCoreDownloadUri;
    }

    public String getDomainServiceBaseURI() {
        return domainServicebaseUri;
    }

    public String getDomainServiceServiceURI() {
        return domainServiceServiceUri;
    }

    public String getCloudExternalURI() {
        return cloudExternalURI;
    }

    public String getPushNewsSubscriptionUri() {
        return pushNewsSubscriptionUri;
    }

    public String getPushNewsKeepAliveUri() {
        return pushNewsKeepAliveUri;
    }

    /**
     * Parses the whole stored text and returns its top-level object. A top-level array or
     * primitive raises IllegalStateException, and its message includes the full text. Each call
     * builds a new JSONObject, so changes made to a returned object are not kept.
     */
    private JSONObject getPersonalAgentContext() throws JSONException {
        final Object pacObject = new JSONTokener(pacsContent).nextValue();
        if (pacObject instanceof JSONObject) {
            return (JSONObject) pacObject;
        }
        throw new IllegalStateException("Illegal Personal Context\n" + pacsContent);
    }

    @Override
    public boolean isPayMail() {
        return isPaymail;
    }

    @Override
    public String showAdvertising() {
        return showAdvertising;
    }

    @Override
    public String getMailServiceBaseUri() {
        return mailServiceBaseUri;
    }

    @Override
    public String getAddressBookUri() {
        return addressBookUri;
    }

    @Override
    public String getEmigServiceTopAllUri() {
        return emigTopAllUri;
    }

    @Override
    public String getSiegelLogoUri() {
        return siegelLogo;
    }

    @Override
    public String getBrandLogoUri() {
        return brandLogo;
    }

    @Override
    public String getEmigTrustClassificationUri() {
        return emigTrustClassificationUri;
    }

    @Override
    public String getPgpServiceUri() {
        // Returns the PGP service URI only when it starts with "http", which covers both http and
        // https. A value starting with https is returned, while a value starting with ftp, or a
        // missing value, gives null.
        return pgpServiceUri != null && pgpServiceUri.startsWith("http") ? pgpServiceUri : null;
    }

    @Override
    public String getPgpDirectoryBaseUri() {
        return pgpDirectoryBaseUri;
    }

    @Override
    public String getPgpAccountId() {
        return pgpAccountId;
    }

    @Override
    public String getMobsiBaseUri() {
        // Returns the MobSI accountId string read by setMobsiBaseUri, not a field named baseURI.
        return mobsiBaseUri;
    }

    @Override
    public String getMailPushBaseUri() {
        return pushBaseUri;
    }

    /**
     * Returns the same Push baseURI as getMailPushBaseUri, since no separate news push base field
     * is read.
     */
    @Override
    public String getNewsPushBaseUri() {
        return pushBaseUri;
    }

    /**
     * Push serviceURI, distinct from the Push baseURI returned by the mail and news push getters.
     */
    public String getPushServiceUri() {
        return pushBaseServiceUri;
    }

    @Override
    public String getNewsBaseUri() {
        return newsBaseUri;
    }

    @Override
    public String getInterceptionUri() {
        return interceptionUri;
    }

    @Override
    public String getMailSubmissionUri() {
        return mailSubmissionUri;
    }

    @Override
    public String getAccountInfoBaseUri() {
        return accountInfoBaseUri;
    }

    @Override
    public String getAccountInfoServiceUri() {
        return accountInfoServiceUri;
    }

    public String getPhotoAlbumBaseUri() {
        return photoAlbumBaseUri;
    }

    public String getSmartDriveServiceUri() {
        return smartDriveServiceUri;
    }

    @Override
    public String getRestFSServiceUri() {
        return restFSServiceURI;
    }

    @Override
    public String getPermissionServiceUri() {return permissionServiceUri;}

    @Override
    public String getSharingUri() {return sharingUri;}

    /**
     * CloudPush baseURI, read from a different top-level object than the Push values.
     */
    @Override
    public String getCloudPushBaseUri() {
        return cloudPushBaseUri;
    }

    /**
     * From here to the end, each interface method ignores pacsContent and returns a constant, null
     * except for the two monitoring methods, so callers get no data for these features.
     */
    @Override
    public String getAccountDeletionServiceId() {
        return null;
    }

    @Override
    public String getAccountDeletionServiceUri() {
        return null;
    }

    @Override
    public String getAccountInfoAtHint() {
        return null;
    }

    @Override
    public String getCloudPushAtHint() {
        return null;
    }

    @Override
    public String getEnergyIsActive() {
        return null;
    }

    @Override
    public String getInAppProductsFacadeUri() {
        return null;
    }

    @Override
    public String getIncreaseCloudQuotaAtHint() {
        return null;
    }

    @Override
    public String getIncreaseCloudQuotaUri() {
        return null;
    }

    @Override
    public String getInterceptionAtHint() {
        return null;
    }

    @Override
    public String getMagazineAtHint() {
        return null;
    }

    @Override
    public String getMagazineUri() {
        return null;
    }

    @Override
    public String getMailPushAtHint() {
        return null;
    }

    @Override
    public String getMailServiceAtHint() {
        return null;
    }

    @Override
    public String getMobsiAtHint() {
        return null;
    }

    /**
     * Returns an empty string rather than null, as getMonitoringHint also does, so callers of
     * these two methods always receive a non-null value.
     */
    @Override
    public String getMonitoringBaseUri() {
        return "";
    }

    @Override
    public String getMonitoringHint() {
        return "";
    }

    @Override
    public String getNetIdAtHint() {
        return null;
    }

    @Override
    public String getNetIdClientInfoUri() {
        return null;
    }

    @Override
    public String getNetIdFollowUri() {
        return null;
    }

    @Override
    public String getNetIdSharedLoginUri() {
        return null;
    }

    @Override
    public String getNewsAtHint() {
        return null;
    }

    @Override
    public String getNewsPushAtHint() {
        return null;
    }

    @Override
    public String getNewsletterWebViewAtHint() {
        return null;
    }

    @Override
    public String getNewsletterWebViewIsActive() {
        return null;
    }

    @Override
    public String getNewsletterWebViewTestGroup() {
        return null;
    }

    @Override
    public String getNewsletterWebViewUri() {
        return null;
    }

    @Override
    public String getNewslettersIsActive() {
        return null;
    }

    @Override
    public String getOpenOfficeViewerAtHint() {
        return null;
    }

    @Override
    public String getOpenOfficeViewerBaseUri() {
        return null;
    }

    @Override
    public String getOrdersIsActive() {
        return null;
    }

    @Override
    public String getPermissionPlayOutAtHint() {
        return null;
    }

    @Override
    public String getPermissionPlayOutUri() {
        return null;
    }

    @Override
    public String getPermissionServiceAtHint() {
        return null;
    }

    @Override
    public String getPgpDirectoryAtHint() {
        return null;
    }

    @Override
    public String getPgpServiceAtHint() {
        return null;
    }

    @Override
    public String getPostAviseAtHint() {
        return null;
    }

    @Override
    public String getPostAviseStatusUri() {
        return null;
    }

    @Override
    public String getPostAviseWebpageUri() {
        return null;
    }

    @Override
    public String getRestFSAtHint() {
        return null;
    }

    @Override
    public String getRestFsServiceTarget() {
        return null;
    }

    @Override
    public String getSecurityNotificationAnswersUri() {
        return null;
    }

    @Override
    public String getSecurityNotificationAtHint() {
        return null;
    }

    @Override
    public String getSecurityNotificationBaseUri() {
        return null;
    }

    @Override
    public String getSecurityNotificationLoginMetadata() {
        return null;
    }

    @Override
    public String getSecurityNotificationPasswordChangeServiceId() {
        return null;
    }

    @Override
    public String getSecurityNotificationPasswordChangeUri() {
        return null;
    }

    @Override
    public String getSecurityNotificationPromptUri() {
        return null;
    }

    @Override
    public String getSidContractsAtHint() {
        return null;
    }

    @Override
    public String getSidContractsUri() {
        return null;
    }

    @Override
    public String getSmAdiAditionUri() {
        return null;
    }

    @Override
    public String getSmAdiAtHint() {
        return null;
    }

    @Override
    public String getSmAdiBaseUri() {
        return null;
    }

    @Override
    public String getSocialMediaIsActive() {
        return null;
    }

    @Override
    public String getSocialMediaTestgroup() {
        return null;
    }

    @Override
    public String getSuggestionAtHint() {
        return null;
    }

    @Override
    public String getSuggestionUri() {
        return null;
    }

    @Override
    public String getTrackAndTraceV3AtHint() {
        return null;
    }

    @Override
    public String getTrackAndTraceV3IsActive() {
        return null;
    }

    @Override
    public String getTrackAndTraceV3ServiceUri() {
        return null;
    }

    @Override
    public String getTracking2AtHint() {
        return null;
    }

    @Override
    public String getTracking2Uri() {
        return null;
    }

    @Override
    public String getTracoAtHint() {
        return null;
    }

    @Override
    public String getTracoUri() {
        return null;
    }

    /**
     * Like the other AtHint and Uri methods above, both user id methods return null whatever the
     * JSON contains.
     */
    @Override
    public String getUserIdObfuscationAtHint() {
        return null;
    }

    @Override
    public String getUserIdObfuscationBaseUri() {
        return null;
    }
}
