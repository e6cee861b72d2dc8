package com.meltarix.portal.android.lib.moduleintegrator.module;

import android.content.Intent;

/**
 * A module's push handling: registration of the push token and the messages meant for it.
 */
public interface Push {

    void registerPush(String pushToken);

    void handlePushMessage(Intent intent);

    boolean isFCMRequired();

    String getSupportedFCMType();
}
