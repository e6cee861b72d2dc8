/*
 * Works out the seal and brand icon URLs shown for trusted senders of one account. The URL
 * templates come from the account's PAC. Their "<resolution>" placeholder is filled with pixel
 * sizes scaled to a supported screen density, and the brand URL's "<uuid>" is filled per message
 * with the sender's logo id. One shared instance is kept and replaced whenever getInstance gets a
 * different account.
 */
package com.meltarix.portal.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.rest.PacExposer;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse;
import com.meltarix.portal.core.exception.MessagingException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.TrustedIconUrl;

import java.util.Arrays;
import java.util.LinkedList;

import timber.log.Timber;

/**
 * This helper class provides some useful functions for showing trusted icons for trusted senders - this includes:
 * 1. Get information if the sender is currently trusted.
 * 2. Get URLs for Trusted Dialogs, if the sender is currently trusted.
 */
public class TrustedIconUtils {

    private static final int TRUSTED_ICON_SIEGEL_WIDTH = 16;
    private static final int TRUSTED_ICON_SIEGEL_HEIGHT = 16;
    private static final int TRUSTED_ICON_BRAND_WIDTH = 88;
    private static final int TRUSTED_ICON_BRAND_HEIGHT = 16;

    /**
     * The steps are in ascending order, and getSupportedDensity relies on that order to pick the
     * smallest step at or above the device density.
     */
    private static LinkedList<Float> SUPPORTED_DENSITY = new LinkedList<>(Arrays.asList(1f, 1.5f, 2f, 3f, 4f));

    private static TrustedIconUtils trustedIconUtils = null;
    String trustedSealURL = null;
    String trustedBrandURL = null;
    private Account mAccount = null;
    /**
     * A negative value means not yet computed. getDensityIndex fills it once from the application
     * context and reuses it after that.
     */
    private float mDensityIndex = -1;

    TrustedIconUtils() {
    }

    TrustedIconUtils(final Account pAccount) {
        initTrustedIconUtils(pAccount);
    }

    private float getDensityIndex() {
        if (mDensityIndex < 0) {
            Context application = ComponentProvider.getApplicationComponent().getApplicationContext();
            mDensityIndex = getSupportedDensity(application);
        }
        return mDensityIndex;
    }

    void initTrustedIconUtils(final Account pAccount) {
        mAccount = pAccount;
        initTrustedDialogURLs(pAccount);
    }

    public synchronized static TrustedIconUtils getInstance(final Account pAccount) {
        // The accounts are compared with equals, so an equal Account keeps the cached URLs. A
        // different account triggers a new instance and a fresh PAC request.
        if (trustedIconUtils == null || !pAccount.equals(trustedIconUtils.mAccount)) {
            trustedIconUtils = new TrustedIconUtils(pAccount);
        }
        return trustedIconUtils;
    }

    String getSiegelSize() {
        // Example: at density 3 this gives "48x48", and the brand size at the same density is
        // "264x48".
        return getTrustedIconSiegelWidth() + "x" + getTrustedIconSiegelHeight();
    }

    String getBrandSize() {
        return getTrustedIconBrandWidth() + "x" + getTrustedIconBrandHeight();
    }

    private int getTrustedIconSiegelWidth() {
        // The product is truncated to int, so at density 1.5 the width is 24.
        return (int) (TRUSTED_ICON_SIEGEL_WIDTH * getDensityIndex());
    }

    private int getTrustedIconSiegelHeight() {
        return (int) (TRUSTED_ICON_SIEGEL_HEIGHT * getDensityIndex());
    }

    private int getTrustedIconBrandWidth() {
        return (int) (TRUSTED_ICON_BRAND_WIDTH * getDensityIndex());
    }

    private int getTrustedIconBrandHeight() {
        return (int) (TRUSTED_ICON_BRAND_HEIGHT * getDensityIndex());
    }

    float getSupportedDensity(final Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        float density = dm.density;
        // Example: a device density of 2.625 returns 3, and a density of 0.75 returns 1.
        for (Float f : SUPPORTED_DENSITY) {
            if (f >= density) {
                return f;
            }
        }
        // Densities above 4 fall back to the largest step, 4.
        return SUPPORTED_DENSITY.getLast();
    }

    public TrustedIconUrl initTrustedMailIcons(final RestMessageHeaderResponse message) {
        String siegelUrl = trustedSealURL;
        String brandUrl;
        TrustedIconUrl icons = null;
        try {
            // Senders that are not trusted get null, and any exception is logged and also yields
            // null.
            if (message.isTrustedSender()) {
                // An empty seal URL means the earlier PAC lookup gave none, so the lookup is
                // retried here, and the brand URL is refreshed by the same call.
                if (TextUtils.isEmpty(trustedSealURL)) {
                    initTrustedDialogURLs(mAccount);
                    siegelUrl = trustedSealURL;
                }
                brandUrl = buildBrandUrl(message, trustedBrandURL);
                icons = new TrustedIconUrl(siegelUrl, brandUrl);
            }
        } catch (Exception e) {
            Timber.e(e, "iniTrustedMailIcons exception");
        }
        return icons;
    }

    private String buildBrandUrl(final RestMessageHeaderResponse message, String brandURL) throws MessagingException {
        // An empty or null template is returned unchanged, and a message whose security data
        // allows no brand logo gets null.
        if (TextUtils.isEmpty(brandURL)) {
            return brandURL;
        }
        if (!isShowBrandLogoAllowed(message)) {
            return null;
        }
        String logo = message.getSecurity().getLogoId();
        // Without a logo id, the "<uuid>" placeholder stays in the URL.
        if (logo != null) {
            brandURL = brandURL.replace("<uuid>", logo);
        }
        return brandURL;
    }

    private boolean isShowBrandLogoAllowed(final RestMessageHeaderResponse message) throws MessagingException {
        boolean isTrustedSenderInboxMailBrandUri = message.getSecurity().getTrustedSenderInboxMailBrandURI() != null;
        return message.getSecurity().getBrandLogo() || isTrustedSenderInboxMailBrandUri;
    }

    void initTrustedDialogURLs(final Account pAccount) {
        if (pAccount != null) {
            PacExposer pacExposer = getPac(pAccount.getUuid());
            if (pacExposer != null) {
                String tempURL = pacExposer.getSiegelLogoUri();
                String tempBrandURL = pacExposer.getBrandLogoUri();
                // Each URL is overwritten only when the PAC supplies a non-empty template, so
                // earlier values survive a partial response.
                if (!TextUtils.isEmpty(tempURL)) {
                    trustedSealURL = tempURL.replace("<resolution>", getSiegelSize());
                }
                if (!TextUtils.isEmpty(tempBrandURL)) {
                    trustedBrandURL = tempBrandURL.replace("<resolution>", getBrandSize());
                }
            }
        }
    }


    PacExposer getPac(String accountId) {
        try {
            return ComponentProvider.getApplicationComponent().getMailCommunicatorProvider()
                    .getMailCommunicator(accountId).requestPAC();
        } catch (AccountUnavailableException exception) {
            Timber.w(exception, "Was not able to get a mail communicator");
        } catch (LoginException exception) {
            Timber.w(exception, "Was not able to login");
        } catch (RequestException exception) {
            Timber.w(exception, "Was not able to get context");
        }
        // Reached only after one of the three caught exceptions, and callers treat null as no PAC.
        return null;
    }
}
