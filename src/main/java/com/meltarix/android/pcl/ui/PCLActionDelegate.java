package com.meltarix.android.pcl.ui;

import android.net.Uri;

import com.meltarix.android.pcl.model.PCLMessage;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.string.StringUtils;

import java.util.regex.Pattern;

public class PCLActionDelegate {

    public static final String CLOSE_SCHEMA = "close://";
    /**
     * Uses matches(), so only "http" or "https" as the whole scheme counts as web; "httpx" or an
     * upper-case "HTTPS" scheme still gets the parameters appended.
     */
    public static final Pattern PATTERN_SCHEME_INTERNET_INTENT_HTTPS = Pattern.compile("https?");


    private final PCLProvider pclProvider;
    private final PCLActionExecutor actionExecutor;
    private final PCLActionCallback pclActionCallback;
    private final PCLActionExectutedCallback pclActionExectutedCallback;
    private final UriBuilderWrapper uriBuilderWrapper;

    public PCLActionDelegate(PCLProvider pclProvider, PCLActionExecutor actionExecutor, UriBuilderWrapper uriBuilderWrapper) {
        this(pclProvider, actionExecutor, null, null, uriBuilderWrapper);
    }

    public PCLActionDelegate(PCLProvider pclProvider, PCLActionExecutor actionExecutor, PCLActionCallback pclActionCallback, UriBuilderWrapper uriBuilderWrapper) {
        this(pclProvider, actionExecutor, pclActionCallback, null, uriBuilderWrapper);
    }

    public PCLActionDelegate(PCLProvider pclProvider, PCLActionExecutor actionExecutor, PCLActionCallback pclActionCallback, PCLActionExectutedCallback pclActionExectutedCallback, UriBuilderWrapper uriBuilderWrapper) {
        this.pclProvider = pclProvider;
        this.actionExecutor = actionExecutor;
        this.pclActionCallback = pclActionCallback;
        this.pclActionExectutedCallback = pclActionExectutedCallback;
        this.uriBuilderWrapper = uriBuilderWrapper;
    }


    public void executeFirstAction(PCLMessage pclMessage) {
        if (!StringUtils.isEmpty(pclMessage.getFirstAction())) {
            executeAction(pclMessage, pclMessage.getFirstAction());
        }
    }

    /**
     * Callers only pass non-empty actions, so action is never null here; a close action bypasses
     * the executed callback.
     */
    private void executeAction(PCLMessage pclMessage, String action) {
        if (action.equalsIgnoreCase(CLOSE_SCHEMA)) {
            executeClose(pclMessage);
        } else {
            Uri uri = uriBuilderWrapper.provideUriBuilder(action).build();
            // An action with no scheme yields null, so it is launched without parameters.
            String scheme = uri.getScheme();
            // Only non-web schemes get the tracking parameters appended
            if (scheme != null && !PATTERN_SCHEME_INTERNET_INTENT_HTTPS.matcher(scheme).matches()) {
                uri = enrichActionUri(uri, pclMessage);
            }
            // A failed launch deletes the message by id instead of recording a user action, so it
            // will not be offered again from the provider.
            if (actionExecutor.executeAction(uri)) {
                pclProvider.setMessageActionUserAction(pclMessage);
                actionExecutor.actionClicked(pclMessage);
            } else {
                pclProvider.deleteMessage(pclMessage.getId());
            }
            // Fires after both success and failure of a launch, but never for a close.
            if (pclActionExectutedCallback != null) {
                pclActionExectutedCallback.onPclActionExecuted();
            }
        }

    }

    public void executeSecondAction(PCLMessage pclMessage) {
        if (!StringUtils.isEmpty(pclMessage.getSecondAction())) {
            executeAction(pclMessage, pclMessage.getSecondAction());
        }
    }

    private Uri enrichActionUri(Uri uri, PCLMessage pclMessage) {
        Uri.Builder builder = uri.buildUpon();
        String id = pclMessage.getId();
        String campaign = pclMessage.getCampaign();
        String variant = pclMessage.getVariant();
        if (id != null) {
            builder.appendQueryParameter("id", id);
        }
        if (campaign != null) {
            builder.appendQueryParameter("campaign", campaign);
        }
        if (variant != null) {
            builder.appendQueryParameter("variant", variant);
        }
        return builder.build();
    }

    /**
     * Also callable directly by the UI; this is the only place the close callback fires.
     */
    public void executeClose(PCLMessage pclMessage) {
        pclProvider.setMessageActionClose(pclMessage);
        actionExecutor.pclClosed(pclMessage);
        if (pclActionCallback != null) {
            pclActionCallback.onPCLClosed();
        }
    }

    /**
     * Records display independently of any action, so shown and clicked states are tracked
     * separately.
     */
    public void setShown(PCLMessage pclMessage) {
        pclProvider.setMessageWasShown(pclMessage);
        actionExecutor.pclShown(pclMessage);
    }

}
