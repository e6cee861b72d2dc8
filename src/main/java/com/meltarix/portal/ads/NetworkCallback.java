package com.meltarix.portal.ads;

import androidx.annotation.NonNull;

/**
 * What a {@link Network} tells the screen that asked it for an ad.
 */
public interface NetworkCallback {

    /**
     * The network is done setting up its ad: shown when {@code success}, nothing to show otherwise.
     */
    void onSetupFinished(@NonNull Network network, boolean success);

    /**
     * The user or the ad closed the shown ad.
     */
    void onAdClosed(@NonNull Network network);
}
