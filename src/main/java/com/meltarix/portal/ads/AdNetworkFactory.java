/*
 * Maps an ad placement to a concrete ad network. Only the ADITION network type is handled: it
 * creates an AditionNetwork bound to the activity, the network id from string resources and the
 * placement id. Every other type yields null.
 */
package com.meltarix.portal.ads;

import android.app.Activity;

import com.meltarix.portal.ads.network.adition.AditionNetwork;

import dagger.Reusable;

import de.web.mobile.android.mail.R;

/**
 * Factory of {@link Network}s
 */
@Reusable
public class AdNetworkFactory {

    private AditionTargetingProvider aditionTargetingProvider;

    public AdNetworkFactory(AditionTargetingProvider aditionTargetingProvider) {
        this.aditionTargetingProvider = aditionTargetingProvider;
    }

    public Network getAdNetwork(Activity activity, AdPlacement adPlacement) {
        if (adPlacement.getAdNetworkType() == AdNetworkType.ADITION) {
            final AditionNetwork aditionNetwork = new AditionNetwork(activity, activity.getString(R.string.adition_network_id), adPlacement.getPlacementId(), aditionTargetingProvider);
            // Debug mode is switched off explicitly on every network this factory creates.
            aditionNetwork.setDebugMode(false);
            return aditionNetwork;
        }
        // Callers must handle null for any network type other than ADITION.
        return null;
    }
}
