/*
 * Checks for an active network before a server request. When there is none, it shows a snackbar on
 * the given container view, with an action that opens the Wi-Fi settings.
 * performConnectionStateCheckAndShowSnackbar returns true when a connection exists and false after
 * showing the snackbar.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import android.view.View;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel;

import javax.inject.Inject;

public class InternetConnectionChecker {
    @Inject
    NetworkUtils networkUtils;

    @Inject
    CloudSnackbar cloudSnackbar;

    private final View containerView;

    public InternetConnectionChecker(@NonNull View containerView) {
        // Injection happens before anything else, so networkUtils and cloudSnackbar are set before
        // any check can run.
        ComponentProvider.getApplicationComponent().inject(this);
        this.containerView = containerView;
    }

    /**
     * Callers can use the result as a guard, as ContentManager.triggerRefresh does, and skip the
     * request when it is false, because the user has already been told.
     */
    public boolean performConnectionStateCheckAndShowSnackbar() {
        boolean noConnection = false;
        if (!networkUtils.hasActiveNetworkConnection()) {
            noConnection = true;
            showNoInternetNotification();
        }

        return !noConnection;
    }

    private void showNoInternetNotification() {
        cloudSnackbar.show(new SnackbarModel.Builder()
                .view(containerView)
                .text(R.string.alert_text_connection_unsuccessful)
                .intent(NetworkUtils.getWifiSettingsIntent())
                .actionLabel(R.string.cloud_settings_title)
                .build());
    }
}
