/*
 * Chooses the ad placement for a screen location. The mail list banner gets a fixed Adition id, a
 * smart-banner size and a display probability read from the advertisement config. Any other
 * location gets an empty placement.
 */
package com.meltarix.portal.ads;

import com.google.android.gms.ads.AdSize;
import com.meltarix.portal.manager.AdvertisementConfigBlock;

import dagger.Reusable;

/**
 * Defines the {@link AdPlacement} for a given {@link AdPlacementLocation}
 */
@Reusable
public class AdPlacementProvider {
    private static final String ADITION_MAILLIST_ID = "3615779";

    private final AdvertisementConfigBlock advertisementConfigBlock;

    public AdPlacementProvider(AdvertisementConfigBlock advertisementConfigBlock) {
        this.advertisementConfigBlock = advertisementConfigBlock;
    }

    public AdPlacement getAdPlacement(AdPlacementLocation adPlacementLocation) {
        if (adPlacementLocation.isMailListBanner()) {
            return new AdPlacement(
                    ADITION_MAILLIST_ID,
                    advertisementConfigBlock.getMessageListProbability(),
                    AdNetworkType.ADITION,
                    AdSize.SMART_BANNER
            );
        }
        // Fallback for every location that is not the mail list banner: an empty id and
        // probability 0, with a medium rectangle size.
        return new AdPlacement("", 0f, AdNetworkType.ADITION, AdSize.MEDIUM_RECTANGLE);
    }
}
