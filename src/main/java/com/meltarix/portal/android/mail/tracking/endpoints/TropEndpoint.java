/*
 * Builds a TROP tracking URL for a section and queues it through TrackerCommon. submitPixel
 * ignores its account argument and takes the default account from the module adapter.
 * generateTropUrl reads the country, hashed id and opt-out from that account. getBaseUrl adds app
 * data and blanks identifiers when the user has opted out. enquePixel then parses the result into
 * a URI, sets cookie use from the same permission and adds the URI to the work queue.
 */
package com.meltarix.portal.android.mail.tracking.endpoints;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;
import com.meltarix.portal.android.lib.tracking.TrackerCommon;
import com.meltarix.portal.android.mail.tracking.PortalParameter;
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;
import com.meltarix.portal.android.mail.tracking.data.MobsiProfile;
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo;
import com.meltarix.portal.android.mail.tracking.data.TrackingAppInfo;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Random;

import timber.log.Timber;

public class TropEndpoint implements TrackerEndpoint {

    private final TrackingModuleAdapter moduleAdapter;
    private final String eueTropUrl;

    /**
     * Source of the random d parameter appended to each URL.
     */
    private Random random = new Random();

    public TropEndpoint(TrackingModuleAdapter moduleAdapter, String eueTropUrl) {
        this.moduleAdapter = moduleAdapter;
        this.eueTropUrl = eueTropUrl;
    }

    @Override
    public void submitPixel(Context context,
                            TrackingAccountInfo accountInfo,
                            HostTrackerSection trackerSection,
                            String optionalLabels) throws Exception {

        // A null TROP section means nothing is built or queued.
        if (trackerSection.getTropPixelSection() != null) {
            final TrackingAccountInfo defaultAccountTrackingInfo = getDefaultAccountTrackingInfo();
            final String tropUrl = generateTropUrl(trackerSection, defaultAccountTrackingInfo);
            // A missing default account turns cookies off, matching the opt-out URL that
            // generateTropUrl builds for that case.
            boolean isTracking = defaultAccountTrackingInfo != null && defaultAccountTrackingInfo.getTrackingPermissions().isTropTrackingAllowed();

            enquePixel(tropUrl, isTracking);
        }
    }

    String generateTropUrl(HostTrackerSection trackerSection, TrackingAccountInfo accountInfo) {
        String tropSection = trackerSection.getTropPixelSection();

        String hashedUserId = "";
        // These defaults apply when no account is given: empty id and country with opt-out on, so
        // the URL carries flag 1 and no identifiers.
        boolean optOut = true;
        String countryISO = "";

        if (accountInfo != null) {
            final MobsiProfile mobsiProfile = accountInfo.getMobsiProfile();
            countryISO = mobsiProfile.getAddressCountryIso();

            // "_" is treated as no country and sent as empty.
            if ("_".equalsIgnoreCase(countryISO)) {
                countryISO = "";
            }

            hashedUserId = mobsiProfile.getHashedAccountId();
            optOut = !accountInfo.getTrackingPermissions().isTropTrackingAllowed();
        }

        // nextInt(10000) gives 0 to 9999, so the URL ends with something like "&d=4821".
        return getBaseUrl(tropSection, hashedUserId, countryISO, optOut) + "&d=" + random.nextInt(10000);
    }

    private String getBaseUrl(String tropSection, String hashedUserId, String countryISO, final boolean optOutTrackingActivated) {
        final TrackingAppInfo appInfo = moduleAdapter.getAppInfo();
        // Lowercased before both the portal lookup and the URL, so "DE" and "de" give the same
        // result.
        countryISO = countryISO.toLowerCase();

        String portalIdent = PortalParameter.getPortalParameter(appInfo.getAppBrand(), countryISO);
        String versionId = String.valueOf(appInfo.getVersionCode());
        String deviceIdentification = appInfo.getAdvertisingId();

        // Opting out removes both the hashed user id and the advertising id.
        if (optOutTrackingActivated) {
            hashedUserId = "";
            deviceIdentification = "";
        }

        // Advertising opt-out removes only the device id; the hashed user id stays if TROP
        // tracking is allowed.
        if (appInfo.getAdvertisingOptedOut()) {
            deviceIdentification = "";
        }

        // eueTropUrl must be a format string that takes these seven values in this order; the last
        // one is 1 when opted out and 0 otherwise.
        return String.format(eueTropUrl, portalIdent,
                tropSection, hashedUserId, versionId, deviceIdentification,
                countryISO, optOutTrackingActivated ? 1 : 0);
    }

    /**
     * Protected and kept separate, so a subclass can supply the account used for both the URL and
     * the cookie flag.
     */
    protected TrackingAccountInfo getDefaultAccountTrackingInfo() {
        return moduleAdapter.getDefaultTrackingAccountInfo();
    }

    void enquePixel(final String tropUrl, final boolean trackingAccepted) throws URISyntaxException {
        // Throws URISyntaxException if the formatted URL is not a valid URI; that exception leaves
        // submitPixel before anything is queued.
        URI trackingUri = new URI(tropUrl);
        Timber.d("TROP Tracking: %s", trackingUri);
        // Cookie use is set before queueing, from the permission worked out in submitPixel.
        TrackerCommon.setUseCookies(trackingAccepted);
        TrackerCommon.addToWorkQueue(trackingUri);
    }
}
