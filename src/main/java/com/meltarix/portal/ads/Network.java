package com.meltarix.portal.ads;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * An ad network that shows a banner in a container: it reports the outcome through the
 * {@link NetworkCallback} of the {@link AdConfiguration} it was given.
 */
public interface Network {

    void displayAd(@NonNull ViewGroup view, @NonNull AdConfiguration adConfiguration, @NonNull AdTargeting adTargeting);

    void hideAd(@NonNull AdConfiguration adConfiguration);

    void destroyAd();

    /**
     * The height of the shown ad in pixels, 0 when none is shown.
     */
    int getAdHeight();
}
