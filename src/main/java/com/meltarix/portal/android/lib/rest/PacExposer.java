/*
 * Declares read access to a set of configuration values. Most of them are service base or service
 * URIs, each paired with a value ending in "AtHint", plus some service and account IDs and
 * test-group names. Almost every getter returns a String, including switches such as the IsActive
 * values and showAdvertising, so callers must interpret that text themselves. Only isPayMail
 * returns a boolean. No implementation is given here, so where the values come from, and whether a
 * getter can return null, is left to each implementing class.
 */
package com.meltarix.portal.android.lib.rest;

public interface PacExposer {
    String getSecurityNotificationBaseUri();

    String getSecurityNotificationPasswordChangeServiceId();

    String getSecurityNotificationPasswordChangeUri();

    String getSecurityNotificationAtHint();

    String getSecurityNotificationPromptUri();

    String getSecurityNotificationLoginMetadata();

    String getSecurityNotificationAnswersUri();

    String getCloudPushAtHint();

    String getCloudPushBaseUri();

    String getMailPushAtHint();

    String getMailPushBaseUri();

    String getNewsPushAtHint();

    String getNewsPushBaseUri();

    String getMonitoringBaseUri();

    String getMonitoringHint();

    String getNetIdAtHint();

    String getNetIdClientInfoUri();

    String getNetIdSharedLoginUri();

    String getNetIdFollowUri();

    String getSmAdiAtHint();

    String getSmAdiBaseUri();

    String getTrackAndTraceV3AtHint();

    /**
     * A switch returned as text rather than as a boolean; the same holds for the other IsActive
     * getters.
     */
    String getTrackAndTraceV3IsActive();

    String getTrackAndTraceV3ServiceUri();

    String getAddressBookUri();

    String getMailServiceAtHint();

    String getMailServiceBaseUri();

    String getMailSubmissionUri();

    String getRestFSAtHint();

    String getRestFSServiceUri();

    String getEmigServiceTopAllUri();

    String getEmigTrustClassificationUri();

    String getSharingUri();

    String getPgpAccountId();

    String getPgpDirectoryAtHint();

    String getPgpDirectoryBaseUri();

    String getPgpServiceAtHint();

    String getPgpServiceUri();

    String getRestFsServiceTarget();

    String getNewsAtHint();

    String getNewsBaseUri();

    String getAccountInfoAtHint();

    String getAccountInfoBaseUri();

    String getAccountInfoServiceUri();

    String getUserIdObfuscationAtHint();

    String getUserIdObfuscationBaseUri();

    String getSuggestionAtHint();

    String getSuggestionUri();

    String getEnergyIsActive();

    String getInterceptionAtHint();

    String getInterceptionUri();

    String getTracoAtHint();

    String getTracoUri();

    String getSiegelLogoUri();

    String getBrandLogoUri();

    String getPostAviseAtHint();

    String getPostAviseWebpageUri();

    String getPostAviseStatusUri();

    String getSmAdiAditionUri();

    String getAccountDeletionServiceId();

    String getAccountDeletionServiceUri();

    String getNewsletterWebViewTestGroup();

    String getNewsletterWebViewAtHint();

    String getNewsletterWebViewUri();

    String getNewslettersIsActive();

    String getIncreaseCloudQuotaAtHint();

    String getIncreaseCloudQuotaUri();

    /**
     * The only member that returns a boolean instead of a String.
     */
    boolean isPayMail();

    String getSocialMediaTestgroup();

    String getSocialMediaIsActive();

    String getOrdersIsActive();

    String getNewsletterWebViewIsActive();

    String getMobsiAtHint();

    String getMobsiBaseUri();

    String getSidContractsUri();

    String getSidContractsAtHint();

    String getTracking2AtHint();

    String getTracking2Uri();

    /**
     * Despite its verb-like name this returns a String, like the other switches.
     */
    String showAdvertising();

    String getMagazineUri();

    String getMagazineAtHint();

    String getInAppProductsFacadeUri();

    String getOpenOfficeViewerAtHint();

    String getOpenOfficeViewerBaseUri();

    String getPermissionServiceUri();

    String getPermissionServiceAtHint();

    String getPermissionPlayOutAtHint();

    String getPermissionPlayOutUri();
}
