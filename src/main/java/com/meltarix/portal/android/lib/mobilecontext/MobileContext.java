/*
 * Holds the per-service configuration that a JSON document supplies to the mobile client, and
 * hands it out as plain strings through the PacExposer interface. Jackson builds the object
 * through the annotated constructor, matching each JSON key named by the constants below to one
 * parameter. Every field is final, so the instance does not change after that. Each public getter
 * reaches into one nested service context and returns a single value, such as a base URI, an at
 * hint or an active flag. Many getters cope with an absent service by returning an empty string,
 * the text "false" or null, while others dereference the context directly and so need that key to
 * be present.
 */
package com.meltarix.portal.android.lib.mobilecontext;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.meltarix.portal.android.lib.mobilecontext.services.AccountDeletionContext;
import com.meltarix.portal.android.lib.mobilecontext.services.ContactInfoServiceContext;
import com.meltarix.portal.android.lib.mobilecontext.services.ECommerceContext;
import com.meltarix.portal.android.lib.mobilecontext.services.EmigServiceContext;
import com.meltarix.portal.android.lib.mobilecontext.services.EnergyContext;
import com.meltarix.portal.android.lib.mobilecontext.services.InAppProductsFacadeContext;
import com.meltarix.portal.android.lib.mobilecontext.services.MagazineContext;
import com.meltarix.portal.android.lib.mobilecontext.services.MailInfoContext;
import com.meltarix.portal.android.lib.mobilecontext.services.MobsiServiceContext;
import com.meltarix.portal.android.lib.mobilecontext.services.MonitoringContext;
import com.meltarix.portal.android.lib.mobilecontext.services.NetIdContext;
import com.meltarix.portal.android.lib.mobilecontext.services.NewsServiceContext;
import com.meltarix.portal.android.lib.mobilecontext.services.NewsletterContext;
import com.meltarix.portal.android.lib.mobilecontext.services.OpenOfficeViewerContext;
import com.meltarix.portal.android.lib.mobilecontext.services.OrdersContext;
import com.meltarix.portal.android.lib.mobilecontext.services.PGPServiceContext;
import com.meltarix.portal.android.lib.mobilecontext.services.PermissionContext;
import com.meltarix.portal.android.lib.mobilecontext.services.PermissionPlayOutContext;
import com.meltarix.portal.android.lib.mobilecontext.services.PostAnnouncementContext;
import com.meltarix.portal.android.lib.mobilecontext.services.PushServiceContext;
import com.meltarix.portal.android.lib.mobilecontext.services.RestFsContext;
import com.meltarix.portal.android.lib.mobilecontext.services.ServiceContext;
import com.meltarix.portal.android.lib.mobilecontext.services.SharingContext;
import com.meltarix.portal.android.lib.mobilecontext.services.SidContractsContext;
import com.meltarix.portal.android.lib.mobilecontext.services.SmAdiContext;
import com.meltarix.portal.android.lib.mobilecontext.services.SocialMediaContext;
import com.meltarix.portal.android.lib.mobilecontext.services.TrackAndTraceV3Context;
import com.meltarix.portal.android.lib.mobilecontext.services.Tracking2Context;
import com.meltarix.portal.android.lib.mobilecontext.services.TracoContext;
import com.meltarix.portal.android.lib.mobilecontext.services.TrustedDialogContext;
import com.meltarix.portal.android.lib.mobilecontext.services.UserConfirmationServiceContext;
import com.meltarix.portal.android.lib.mobilecontext.services.UserIdObfuscationContext;
import com.meltarix.portal.android.lib.mobilecontext.services.UserManagementContext;
import com.meltarix.portal.android.lib.rest.PacExposer;

/**
 * Container for all Mobile Context parameters.
 */
@SuppressWarnings({"PMD.ExcessivePublicCount", "PMD.TooManyFields"})
public class MobileContext implements PacExposer {

    // JSON key names used by the constructor's @JsonProperty annotations. Each must match the
    // incoming document's key exactly, including case, because Jackson compares property names
    // case-sensitively by default. The casing is mixed: paymail, showAdvertising, mailInfo,
    // mailAccountInfo and contactInfo start lowercase while the rest start uppercase, so changing
    // one breaks the match with the document.
    private static final String PAYMAIL = "paymail";
    // The value for this key is kept as a String rather than a boolean and is handed out unchanged
    // by showAdvertising().
    private static final String SHOW_ADVERTISING = "showAdvertising";

    private static final String MAIL_INFO = "mailInfo";
    private static final String MAIL_ACCOUNT_INFO = "mailAccountInfo";
    // The three push keys and Securitynotifications all bind to PushServiceContext, so each push
    // channel carries its own base URI and at hint.
    private static final String MAIL_PUSH = "MailPush";
    private static final String NEWS_PUSH = "NewsPush";
    private static final String CLOUD_PUSH = "CloudPush";
    private static final String NEWS = "News";
    private static final String REST_FS = "RestFS";
    private static final String INTERCEPTION = "Interception";
    private static final String MOBSI = "MobSI";
    private static final String PGP_SERVICE = "PGP";
    private static final String PGP_DIRECTORY = "PGPDirectory";
    private static final String TRUSTED_DIALOG = "TrustedDialog";
    private static final String EMIG_SERVICE = "EmigService";
    // The PermissionCenter key fills permissionContext, which is read both by
    // getTrackAndTracePermissionService and by the two permission service getters.
    private static final String PERMISSION_SERVICE = "PermissionCenter";
    private static final String PERMISSION_PLAY_OUT = "PermissionPlayoutPlatform";
    private static final String TRACK_AND_TRACE_V3_SERVICE = "TrackAndTraceV3";
    private static final String CONTACT_INFO = "contactInfo";
    // Feeds updateConfigService, whose base URI and at hint are exposed as the
    // increase-cloud-quota values.
    private static final String UPDATE_CONFIG_FOR_ALL_IN_ONE_APP = "UpdateConfigForAllInOneApp";
    private static final String MAGAZINE = "Magazine";
    private static final String SHARING = "Sharing";
    private static final String ENERGY = "Energy";
    private static final String ORDERS = "Orders";
    private static final String NEWSLETTERS = "Newsletter";
    // The APM key feeds monitoringContext, which is read by getMonitoringBaseUri and
    // getMonitoringHint.
    private static final String MONITORING = "APM";
    private static final String SOCIAL_MEDIA = "SocialMedia";
    private static final String POST_ANNOUNCEMENT = "PostAnnouncement";
    private static final String TRACO = "Traco";
    private static final String OPEN_OFFICE_VIEWER = "OpenOfficeViewer";
    private static final String USER_ID_OBFUSCATION = "UserIdObfuscation";
    private static final String SMART_ADITION = "SmAdi";
    // The ECommerce key feeds eCommerceContext, which the getNewsletterWebView getters read
    // instead of the Newsletter context.
    private static final String E_COMMERCE = "ECommerce";
    // Only the first letter of this key is capitalised; it feeds securityNotificationPush.
    private static final String SECURITY_NOTIFICATIONS = "Securitynotifications";
    private static final String NET_ID = "NetId";
    private static final String SID_CONTRACTS = "SIDContracts";
    // These two keys feed the confirmation and password-change values behind the
    // getSecurityNotification getters, alongside the Securitynotifications push context above.
    private static final String SECURITY_VERIFICATION_USER_CONFIRMATION_SERVICE = "UserConfirmationService";
    private static final String SECURITY_VERIFICATION_USER_MANAGEMENT = "UserManagement";
    private static final String ACCOUNT_DELETION = "AccountDeletion";
    // The Tracking key fills tracking2Context; the 2 appears only in the Java names.
    private static final String TRACKING_2 = "Tracking";
    // Feeds inAppProductsFacadeContext, which is read only by getInAppProductsFacadeUri.
    private static final String IAPFS = "IAPFS";

    // Bound to the paymail key. As a primitive it cannot be null, so with Jackson's default
    // settings a missing key leaves it false.
    private final boolean paymailer;
    private final String showAdvertising;
    private final MailInfoContext mailInfo;
    // mailAccountInfo, pgpdirectory, interceptionContext and updateConfigService share the
    // ServiceContext type and are read through the same base URI and at-hint accessors;
    // mailAccountInfo is also read through getServiceUri.
    private final ServiceContext mailAccountInfo;
    private final PushServiceContext mailPush;
    private final PushServiceContext newsPush;
    private final PushServiceContext cloudPush;
    // Unlike the other push contexts, its getters check the values they return for null rather
    // than checking the context itself.
    private final PushServiceContext securityNotificationPush;
    private final NewsServiceContext newsContext;
    private final RestFsContext restFs;
    private final EmigServiceContext emigService;
    private final TrustedDialogContext trustedDialog;
    private final PGPServiceContext pgp;
    private final ServiceContext pgpdirectory;
    private final ServiceContext interceptionContext;
    private final MobsiServiceContext mobsiContext;
    private final ContactInfoServiceContext contactInfoService;
    private final PermissionContext permissionContext;
    private final TrackAndTraceV3Context trackAndTraceV3Service;
    private final ServiceContext updateConfigService;
    private final MagazineContext magazineContext;
    private final SharingContext sharingContext;
    private final PermissionPlayOutContext permissionPlayOutContext;
    private final MonitoringContext monitoringContext;
    private final EnergyContext energyContext;
    private final OrdersContext ordersContext;
    private final NewsletterContext newsletterContext;
    private final SocialMediaContext socialMediaContext;
    private final PostAnnouncementContext postAnnouncementContext;
    private final TracoContext tracoContext;
    private final OpenOfficeViewerContext openOfficeViewerContext;
    private final UserIdObfuscationContext userIdObfuscationContext;
    private final SmAdiContext smartAditionContext;
    // Despite the e-commerce key, this context backs the public newsletter web view getters.
    private final ECommerceContext eCommerceContext;
    private final NetIdContext netId;
    private final SidContractsContext sidContractsContext;
    private final UserConfirmationServiceContext userConfirmationService;
    private final UserManagementContext userManagement;
    private final AccountDeletionContext accountDeletion;
    private final Tracking2Context tracking2Context;
    private final InAppProductsFacadeContext inAppProductsFacadeContext;

    /**
     * Initialises with the given parameters.
     *
     * @param restFs             REST Fs
     * @param contactInfoService context of contact service
     * @param permissionContext  context of permission service
     * @param trackAndTraceV3Service context of Track and Trace Service V3
     * @param updateConfigService context of Update Config Service
     */
    @SuppressWarnings("checkstyle:ParameterNumber")
    @JsonCreator
    public MobileContext(@JsonProperty(PAYMAIL) final boolean paymailer,
                         @JsonProperty(SHOW_ADVERTISING) final String showAdvertising,
                         @JsonProperty(MAIL_INFO) final MailInfoContext mailInfo,
                         @JsonProperty(MAIL_ACCOUNT_INFO) final ServiceContext mailAccountInfo,
                         @JsonProperty(MAIL_PUSH) final PushServiceContext mailPush,
                         @JsonProperty(NEWS_PUSH) final PushServiceContext newsPush,
                         @JsonProperty(CLOUD_PUSH) final PushServiceContext cloudPush,
                         @JsonProperty(SECURITY_NOTIFICATIONS) final PushServiceContext securityNotificationPush,
                         @JsonProperty(NEWS) final NewsServiceContext newsContext,
                         @JsonProperty(REST_FS) final RestFsContext restFs,
                         @JsonProperty(EMIG_SERVICE) final EmigServiceContext emigService,
                         @JsonProperty(TRUSTED_DIALOG) final TrustedDialogContext trustedDialog,
                         @JsonProperty(PGP_SERVICE) final PGPServiceContext pgp,
                         @JsonProperty(PGP_DIRECTORY) final ServiceContext pgpdirectory,
                         @JsonProperty(INTERCEPTION) final ServiceContext interceptionContext,
                         @JsonProperty(MOBSI) final MobsiServiceContext mobsiContext,
                         @JsonProperty(CONTACT_INFO) final ContactInfoServiceContext contactInfoService,
                         @JsonProperty(PERMISSION_SERVICE) final PermissionContext permissionContext,
                         @JsonProperty(TRACK_AND_TRACE_V3_SERVICE)
                                     final TrackAndTraceV3Context trackAndTraceV3Service,
                         @JsonProperty(ORDERS) final OrdersContext ordersContext,
                         @JsonProperty(NEWSLETTERS) final NewsletterContext newsletterContext,
                         @JsonProperty(UPDATE_CONFIG_FOR_ALL_IN_ONE_APP)
                                     final ServiceContext updateConfigService,
                         @JsonProperty(MAGAZINE) final MagazineContext magazineContext,
                         @JsonProperty(SHARING) final SharingContext sharingContext,
                         @JsonProperty(PERMISSION_PLAY_OUT) final PermissionPlayOutContext permissionPlayOutContext,
                         @JsonProperty(MONITORING) final MonitoringContext monitoringContext,
                         @JsonProperty(ENERGY) final EnergyContext energyContext,
                         @JsonProperty(SOCIAL_MEDIA) final SocialMediaContext socialMediaContext,
                         @JsonProperty(POST_ANNOUNCEMENT) final PostAnnouncementContext postAnnouncementContext,
                         @JsonProperty(TRACO) final TracoContext tracoContext,
                         @JsonProperty(OPEN_OFFICE_VIEWER)
                                     final OpenOfficeViewerContext openOfficeViewerContext,
                         @JsonProperty(USER_ID_OBFUSCATION)
                                     final UserIdObfuscationContext userIdObfuscationContext,
                         @JsonProperty(SMART_ADITION) final SmAdiContext smartAditionContext,
                         @JsonProperty(E_COMMERCE) final ECommerceContext eCommerceContext,
                         @JsonProperty(NET_ID) final NetIdContext netId,
                         @JsonProperty(SID_CONTRACTS) final SidContractsContext sidContractsContext,
                         @JsonProperty(SECURITY_VERIFICATION_USER_CONFIRMATION_SERVICE) final UserConfirmationServiceContext userConfirmationService,
                         @JsonProperty(SECURITY_VERIFICATION_USER_MANAGEMENT) final UserManagementContext userManagement,
                         @JsonProperty(ACCOUNT_DELETION) final AccountDeletionContext accountDeletion,
                         @JsonProperty(TRACKING_2) final Tracking2Context tracking2Context,
                         @JsonProperty(IAPFS) final InAppProductsFacadeContext inAppProductsFacadeContext) {
        // Stores each argument's reference as given, with no null checks, so an argument that
        // arrives null stays null and only the getters decide how to treat it. Jackson binds
        // arguments by key name, so the order of keys in the JSON does not matter. Direct Java
        // callers must follow the parameter order, though, in which orders and newsletters come
        // before the update-config context, unlike the field order.
        this.paymailer = paymailer;
        this.showAdvertising = showAdvertising;
        this.mailInfo = mailInfo;
        this.mailAccountInfo = mailAccountInfo;
        this.mailPush = mailPush;
        this.newsPush = newsPush;
        this.cloudPush = cloudPush;
        this.securityNotificationPush = securityNotificationPush;
        this.newsContext = newsContext;
        this.restFs = restFs;
        this.emigService = emigService;
        this.trustedDialog = trustedDialog;
        this.pgp = pgp;
        this.pgpdirectory = pgpdirectory;
        this.interceptionContext = interceptionContext;
        this.mobsiContext = mobsiContext;
        this.contactInfoService = contactInfoService;
        this.permissionContext = permissionContext;
        this.trackAndTraceV3Service = trackAndTraceV3Service;
        this.updateConfigService = updateConfigService;
        this.magazineContext = magazineContext;
        this.sharingContext = sharingContext;
        this.permissionPlayOutContext = permissionPlayOutContext;
        this.monitoringContext = monitoringContext;
        this.energyContext = energyContext;
        this.ordersContext = ordersContext;
        this.newsletterContext = newsletterContext;
        this.socialMediaContext = socialMediaContext;
        this.postAnnouncementContext = postAnnouncementContext;
        this.tracoContext = tracoContext;
        this.openOfficeViewerContext = openOfficeViewerContext;
        this.userIdObfuscationContext = userIdObfuscationContext;
        this.smartAditionContext = smartAditionContext;
        this.eCommerceContext = eCommerceContext;
        this.netId = netId;
        this.sidContractsContext = sidContractsContext;
        this.userConfirmationService = userConfirmationService;
        this.userManagement = userManagement;
        this.accountDeletion = accountDeletion;
        this.tracking2Context = tracking2Context;
        this.inAppProductsFacadeContext = inAppProductsFacadeContext;
    }

    // Package-private accessors return the stored context objects themselves, null included, to
    // code in this package that needs more than the single strings the public getters expose.
    ServiceContext getMailAccountInfo() {
        return mailAccountInfo;
    }

    PushServiceContext getMailPush() {
        return mailPush;
    }

    PushServiceContext getNewsPush() {
        return newsPush;
    }

    PushServiceContext getCloudPush() {
        return cloudPush;
    }

    NewsServiceContext getNews() {
        return newsContext;
    }

    RestFsContext getRestFs() {
        return restFs;
    }

    ServiceContext getInterception() {
        return interceptionContext;
    }

    MobsiServiceContext getMobSI() {
        return mobsiContext;
    }

    EmigServiceContext getEmigService() {
        return emigService;
    }

    ServiceContext getPgpDirectoryService() {
        return pgpdirectory;
    }

    PGPServiceContext getPgpService() {
        return pgp;
    }

    // Returns the context bound to the PermissionCenter key, which is the same object behind
    // getPermissionServiceUri and getPermissionServiceAtHint.
    PermissionContext getTrackAndTracePermissionService() {
        return permissionContext;
    }

    OpenOfficeViewerContext getOpenOfficeViewer() {
        return openOfficeViewerContext;
    }

    SmAdiContext getSmartAditionContext() {
        return smartAditionContext;
    }

    @Override
    public boolean isPayMail() {
        // Reflects the paymail key. It is false when the document sets it false and, with default
        // Jackson settings, when the document leaves it out.
        return paymailer;
    }

    @Override
    public String showAdvertising() {
        // Passes the raw string through, so callers interpret its content. It is null when the key
        // is absent or set to null.
        return showAdvertising;
    }

    @Override
    public String getMailServiceBaseUri() {
        // Dereferences mailInfo without a check, so the mailInfo key must be present and non-null,
        // or this getter and getMailSubmissionUri throw NullPointerException.
        return mailInfo.getBaseUri();
    }

    @Override
    public String getMailServiceAtHint() {
        return mailInfo.getAtHint();
    }

    @Override
    public String getAddressBookUri() {
        // Reads contactInfoService without a null check, so it needs the contactInfo key. In
        // contrast, getSuggestionUri and getSuggestionAtHint fall back to an empty string for the
        // same context.
        return this.contactInfoService.getAddressbookURI();
    }

    @Override
    public String getEmigTrustClassificationUri() {
        // Both emig getters and both trusted-dialog logo getters dereference their context
        // directly, so they require the EmigService and TrustedDialog keys respectively.
        return emigService.getEmigTrustClassificationURI();
    }

    @Override
    public String getEmigServiceTopAllUri() {
        return emigService.getDomainsTopTrustedURI();
    }

    @Override
    public String getSiegelLogoUri() {
        return trustedDialog.getSiegelLogo();
    }

    @Override
    public String getBrandLogoUri() {
        return trustedDialog.getBrandLogo();
    }

    @Override
    public String getPgpServiceUri() {
        // Each pgp getter returns an empty string when the PGP key gives null, so a caller sees
        // the same value for a missing service and for an empty field.
        return pgp != null ? pgp.getServiceURI() : "";
    }

    @Override
    public String getPgpServiceAtHint() {
        return pgp != null ? pgp.getAtHint() : "";
    }

    @Override
    public String getPgpDirectoryBaseUri() {
        // The PGPDirectory context is read without a null check, unlike pgp, so both directory
        // getters need that key present even when PGP itself is absent.
        return pgpdirectory.getBaseUri();
    }

    @Override
    public String getPgpDirectoryAtHint() {
        return pgpdirectory.getAtHint();
    }

    @Override
    public String getPgpAccountId() {
        return pgp != null ? pgp.getPgpAccountId() : "";
    }

    @Override
    public String getMobsiBaseUri() {
        // The MobSI context is dereferenced directly; a null here throws NullPointerException
        // rather than yielding an empty string.
        return mobsiContext.getBaseURI();
    }

    @Override
    public String getMobsiAtHint() {
        return mobsiContext.getAtHint();
    }

    @Override
    public String getMailPushBaseUri() {
        // The mail and news push getters, like the News, Interception, account info and RestFS
        // getters, dereference their contexts directly. Among the push contexts, only cloudPush is
        // null-checked, and securityNotificationPush is checked only on its values.
        return mailPush.getBaseURI();
    }

    @Override
    public String getMailPushAtHint() {
        return mailPush.getAtHint();
    }

    @Override
    public String getNewsPushBaseUri() {
        return newsPush.getBaseURI();
    }

    @Override
    public String getNewsPushAtHint() {
        return newsPush.getAtHint();
    }

    @Override
    public String getNewsAtHint() {
        return newsContext.getAtHint();
    }

    @Override
    public String getNewsBaseUri() {
        return newsContext.getBaseUri();
    }

    @Override
    public String getInterceptionUri() {
        return interceptionContext.getBaseUri();
    }

    @Override
    public String getInterceptionAtHint() {
        return interceptionContext.getAtHint();
    }

    @Override
    public String getMailSubmissionUri() {
        return this.mailInfo.getMailSubmissionUri();
    }

    @Override
    public String getAccountInfoBaseUri() {
        return mailAccountInfo.getBaseUri();
    }

    @Override
    public String getAccountInfoServiceUri() {
        // Returns the service URI, a value separate from the base URI returned just above; both
        // come from the mailAccountInfo context.
        return mailAccountInfo.getServiceUri();
    }

    @Override
    public String getAccountInfoAtHint() {
        return mailAccountInfo.getAtHint();
    }

    @Override
    public String getRestFSServiceUri() {
        // getServiceUri and getServiceTarget are two distinct values of the RestFS context, and
        // both need that key present.
        return restFs.getServiceUri();
    }

    @Override
    public String getRestFsServiceTarget() {
        return restFs.getServiceTarget();
    }

    @Override
    public String getRestFSAtHint() {
        return restFs.getAtHint();
    }

    @Override
    public String getPermissionServiceUri() {
        // Falls back to null rather than an empty string, while the matching at-hint getter falls
        // back to an empty string. A caller must therefore test this result for null, not only for
        // emptiness.
        return this.permissionContext != null ? this.permissionContext.getBaseUri() : null;
    }

    @Override
    public String getPermissionServiceAtHint() {
        return this.permissionContext != null ? this.permissionContext.getAtHint() : "";
    }

    @Override
    public String getTrackAndTraceV3ServiceUri() {
        // Follows the same split as the permission getters: an absent TrackAndTraceV3 context
        // gives null for the URI but an empty string for the at hint.
        return this.trackAndTraceV3Service != null ? this.trackAndTraceV3Service.getBaseUri() : null;
    }

    @Override
    public String getTrackAndTraceV3AtHint() {
        return this.trackAndTraceV3Service != null ? this.trackAndTraceV3Service.getAtHint() : "";
    }

    @Override
    public String getTrackAndTraceV3IsActive() {
        // The active flag is a String. An absent TrackAndTraceV3 context yields the text "false",
        // the same as the energy, orders and newsletter flags below. A caller using
        // Boolean.parseBoolean therefore gets false both when the service is off and when it is
        // missing.
        return this.trackAndTraceV3Service != null ? this.trackAndTraceV3Service.isActive() : "false";
    }

    @Override
    public String getEnergyIsActive() {
        return this.energyContext != null ? this.energyContext.isActive() : "false";
    }

    @Override
    public String getOrdersIsActive() {
        return this.ordersContext != null ? this.ordersContext.isActive() : "false";
    }

    @Override
    public String getNewslettersIsActive() {
        return this.newsletterContext != null ? this.newsletterContext.isActive() : "false";
    }

    @Override
    public String getIncreaseCloudQuotaUri() {
        // Reads the UpdateConfigForAllInOneApp context. Its base URI serves as the
        // increase-cloud-quota URI, and an empty string is returned when that key is absent.
        return updateConfigService != null ? updateConfigService.getBaseUri() : "";
    }

    @Override
    public String getIncreaseCloudQuotaAtHint() {
        return updateConfigService != null ? updateConfigService.getAtHint() : "";
    }

    @Override
    public String getMagazineUri() {
        return magazineContext != null ? magazineContext.getBaseUri() : "";
    }

    @Override
    public String getMagazineAtHint() {
        return magazineContext != null ? magazineContext.getAtHint() : "";
    }

    @Override
    public String getSharingUri() {
        // Exposes the sharing URI of the Sharing context, or an empty string when that key is
        // absent.
        return sharingContext != null ? sharingContext.getSharingUri() : "";
    }

    @Override
    public String getPermissionPlayOutUri() {
        // Returns the landing URI of the PermissionPlayoutPlatform context as the play-out URI.
        return this.permissionPlayOutContext != null ? this.permissionPlayOutContext.getLandingUri() : "";
    }

    @Override
    public String getPermissionPlayOutAtHint() {
        return this.permissionPlayOutContext != null ? this.permissionPlayOutContext.getAtHint() : "";
    }

    @Override
    public String getMonitoringBaseUri() {
        // Reads the APM-keyed monitoring context, with empty-string fallbacks for both its base
        // URI and its at hint.
        return monitoringContext != null ? monitoringContext.getBaseUri() : "";
    }

    @Override
    public String getMonitoringHint() {
        return monitoringContext != null ? monitoringContext.getAtHint() : "";
    }

    @Override
    public String getPostAviseAtHint() {
        // The three post-avise getters all read the PostAnnouncement context. They return its at
        // hint, its web app URI as the webpage URI, and its base URI as the status URI.
        return postAnnouncementContext != null ? postAnnouncementContext.getAtHint() : "";
    }

    @Override
    public String getPostAviseWebpageUri() {
        return postAnnouncementContext != null ? postAnnouncementContext.getWebAppUri() : "";
    }

    @Override
    public String getPostAviseStatusUri() {
        return postAnnouncementContext != null ? postAnnouncementContext.getBaseUri() : "";
    }

    @Override
    public String getSocialMediaIsActive() {
        // Falls back to an empty string here, not the text "false" used by the other active flags.
        // Boolean.parseBoolean on the result still yields false, but an equality check against
        // "false" does not match.
        return socialMediaContext != null ? socialMediaContext.isActive() : "";
    }

    @Override
    public String getSocialMediaTestgroup() {
        // The test group falls back to null when the SocialMedia key is absent, unlike the empty
        // string returned by getSocialMediaIsActive.
        return socialMediaContext != null ? socialMediaContext.getTestgroup() : null;
    }

    @Override
    public String getCloudPushBaseUri() {
        // cloudPush is null-checked, unlike the mail and news push contexts, so a document without
        // the CloudPush key still yields empty strings here.
        return cloudPush != null ? cloudPush.getBaseURI() : "";
    }

    @Override
    public String getCloudPushAtHint() {
        return cloudPush != null ? cloudPush.getAtHint() : "";
    }

    @Override
    public String getTracoAtHint() {
        return tracoContext != null ? tracoContext.getAtHint() : "";
    }

    @Override
    public String getTracoUri() {
        return tracoContext != null ? tracoContext.getBaseUri() : "";
    }

    @Override
    public String getOpenOfficeViewerBaseUri() {
        // Both open-office viewer getters return an empty string when the OpenOfficeViewer key is
        // absent.
        return openOfficeViewerContext != null ? openOfficeViewerContext.getBaseUri() : "";
    }

    @Override
    public String getOpenOfficeViewerAtHint() {
        return openOfficeViewerContext != null ? openOfficeViewerContext.getAtHint() : "";
    }

    @Override
    public String getUserIdObfuscationBaseUri() {
        return userIdObfuscationContext != null ? userIdObfuscationContext.getBaseURI() : "";
    }

    @Override
    public String getUserIdObfuscationAtHint() {
        return userIdObfuscationContext != null ? userIdObfuscationContext.getAtHint() : "";
    }

    @Override
    public String getSmAdiBaseUri() {
        // The three SmAdi getters share smartAditionContext and expose its base URI, its adition
        // URI and its at hint, each with an empty-string fallback.
        return smartAditionContext != null ? smartAditionContext.getBaseUri() : "";
    }

    @Override
    public String getSmAdiAditionUri() {
        return smartAditionContext != null ? smartAditionContext.getAditionUri() : "";
    }

    @Override
    public String getSmAdiAtHint() {
        return smartAditionContext != null ? smartAditionContext.getAtHint() : "";
    }

    @Override
    public String getNewsletterWebViewIsActive() {
        // The newsletter web view values all come from the ECommerce context rather than the
        // Newsletter one. Its active flag falls back to an empty string, not to "false".
        return eCommerceContext != null ? eCommerceContext.isActive() : "";
    }

    @Override
    public String getNewsletterWebViewTestGroup() {
        return eCommerceContext != null ? eCommerceContext.getTestgroup() : "";
    }

    @Override
    public String getNewsletterWebViewAtHint() {
        return eCommerceContext != null ? eCommerceContext.getAtHint() : "";
    }

    @Override
    public String getNewsletterWebViewUri() {
        return eCommerceContext != null ? eCommerceContext.getWebAppURI() : "";
    }

    @Override
    public String getSecurityNotificationBaseUri() {
        // The securityNotificationPush context itself is not checked, so the Securitynotifications
        // key must be present. Only a null base URI inside it is turned into an empty string, and
        // the getter is called twice, once for the test and once for the result.
        return securityNotificationPush.getBaseURI() != null
                ? securityNotificationPush.getBaseURI() : "";
    }

    @Override
    public String getSecurityNotificationAtHint() {
        // Uses the same pattern as the base URI above: the at hint is fetched twice, and null
        // becomes an empty string, but the context must be non-null.
        return securityNotificationPush.getAtHint() != null
                ? securityNotificationPush.getAtHint() : "";
    }

    @Override
    public String getNetIdSharedLoginUri() {
        // The four NetId getters read one context and each return an empty string when the NetId
        // key is absent.
        return netId != null ? netId.getSharedLoginUri() : "";
    }

    @Override
    public String getNetIdFollowUri() {
        return netId != null ? netId.getFollowUri() : "";
    }

    @Override
    public String getNetIdClientInfoUri() {
        return netId != null ? netId.getClientInfoUri() : "";
    }

    @Override
    public String getNetIdAtHint() {
        return netId != null ? netId.getAtHint() : "";
    }

    @Override
    public String getSidContractsUri() {
        // Returns the smart actions URI of the SIDContracts context as the contracts URI.
        return sidContractsContext != null ? sidContractsContext.getSmartActionsURI() : "";
    }

    @Override
    public String getSidContractsAtHint() {
        return sidContractsContext != null ? sidContractsContext.getAtHint() : "";
    }

    @Override
    public String getSecurityNotificationAnswersUri() {
        // The answers, login metadata and prompt URIs come from the UserConfirmationService
        // context. The metadata getter returns the confirmation-process metadata URI, and the
        // prompt getter returns the confirmation-processes URI.
        return userConfirmationService != null ? userConfirmationService.getAnswersUri() : "";
    }

    @Override
    public String getSecurityNotificationLoginMetadata() {
        return userConfirmationService != null ? userConfirmationService.getConfirmationProcessMetadataUri() : "";
    }

    @Override
    public String getSecurityNotificationPromptUri() {
        return userConfirmationService != null ? userConfirmationService.getConfirmationProcessesUri() : "";
    }

    @Override
    public String getSecurityNotificationPasswordChangeUri() {
        // The password change URI and service id come from the UserManagement context, with empty
        // strings when it is absent.
        return userManagement != null ? userManagement.getPasswordChangeUri() : "";
    }

    @Override
    public String getSecurityNotificationPasswordChangeServiceId() {
        return userManagement != null ? userManagement.getPasswordChangeServiceId() : "";
    }

    @Override
    public String getAccountDeletionServiceUri() {
        // Both account deletion values read the AccountDeletion context and fall back to an empty
        // string.
        return accountDeletion != null ? accountDeletion.getServiceUri() : "";
    }

    @Override
    public String getAccountDeletionServiceId() {
        return accountDeletion != null ? accountDeletion.getServiceId() : "";
    }

    @Override
    public String getTracking2Uri() {
        // Reads the Tracking-keyed context's base URI and at hint, with empty-string fallbacks.
        return tracking2Context != null ? tracking2Context.getBaseURI() : "";
    }

    @Override
    public String getTracking2AtHint() {
        return tracking2Context != null ? tracking2Context.getAtHint() : "";
    }

    @Override
    public String getInAppProductsFacadeUri() {
        // Exposes the base URI of the IAPFS context, or an empty string when that key is absent.
        return inAppProductsFacadeContext != null ? inAppProductsFacadeContext.getBaseURI() : "";
    }

    @Override
    public String getSuggestionUri() {
        // Reads the contactInfo context's base URI and at hint with an empty-string fallback,
        // while getAddressBookUri uses the same context without a check.
        return contactInfoService != null ? contactInfoService.getBaseURI() : "";
    }

    @Override
    public String getSuggestionAtHint() {
        return contactInfoService != null ? contactInfoService.getAtHint() : "";
    }
}
