/*
 * Supplies the Cast framework with its configuration: a receiver application id plus media options
 * whose notification offers rewind, play/pause, forward and stop-casting buttons. The framework
 * calls getCastOptions with a context, and no state is kept between calls.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context appContext) {
        // The order of this list matters because the compact-view indices 1 and 3 below pick its
        // second and fourth entries, toggle playback and stop casting. Inserting or reordering
        // actions changes which buttons the compact notification shows.
        List<String> buttonActions = new ArrayList<>();
        buttonActions.add(MediaIntentReceiver.ACTION_REWIND);
        buttonActions.add(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK);
        buttonActions.add(MediaIntentReceiver.ACTION_FORWARD);
        buttonActions.add(MediaIntentReceiver.ACTION_STOP_CASTING);

        // indices of the actions shown in the compact notification view
        int[] buttonActionsImages = {1, 3};


        // 30 seconds converts to 30000 ms, the amount that rewind and forward step by.
        int skipStep = (int) TimeUnit.SECONDS.toMillis(30);
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setActions(buttonActions, buttonActionsImages)
                .setSkipStepMs(skipStep)
                .build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .build();

        return new CastOptions.Builder()
                .setReceiverApplicationId("CC1AD845")
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context appContext) {
        return Collections.emptyList();
    }
}
