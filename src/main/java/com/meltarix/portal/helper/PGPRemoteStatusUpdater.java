/*
 * Checks whether an account has remote PGP support and, if it does, records its PGP settings on
 * the account. checkIfPGPEnabled requests the account's PAC through the mail communicator. When
 * the PAC names a PGP account, it calls requestAndUpdatePgpSettings, which queries the PGP service
 * and saves the result with the account. Checked failures in either step are logged as warnings
 * and not rethrown, so callers see only the saved account state.
 */
package com.meltarix.portal.helper;

import android.text.TextUtils;

import com.meltarix.android.pgp.trinity.TrinityPGPServiceController;
import com.meltarix.android.pgp.trinity.rest.data.PGPSettings;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.rest.PacExposer;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;

import timber.log.Timber;

/**
 * Make a PAC request and update the account if PGP is present.
 */

public class PGPRemoteStatusUpdater {
    private final MailCommunicatorProvider mailCommunicatorProvider;

    public PGPRemoteStatusUpdater(MailCommunicatorProvider mailCommunicatorProvider) {
        this.mailCommunicatorProvider = mailCommunicatorProvider;
    }

    public void checkIfPGPEnabled(final Account account) {
        PacExposer pacExposer;
        try {
            pacExposer = mailCommunicatorProvider.getMailCommunicator(account.getUuid()).requestPAC();
            // Goes on only if a PAC came back and its PGP account id is not null, not empty and
            // not the literal text "null".
            if (pacExposer != null && !TextUtils.isEmpty(pacExposer.getPgpAccountId())
                    && !"null".equals(pacExposer.getPgpAccountId())) {
                requestAndUpdatePgpSettings(account);
            }
        } catch (AccountUnavailableException e) {
            Timber.w(e, "Was not able to get a mail communicator");
        } catch (LoginException e) {
            Timber.w(e, "Was not able to login");
        } catch (RequestException e) {
            Timber.w(e, "Unable to get context");
        }
    }

    private void requestAndUpdatePgpSettings(Account account) {
        TrinityPGPServiceController pgpServiceController;
        PGPSettings pgpSettings;
        try {
            pgpServiceController = new TrinityPGPServiceController(
                    ComponentProvider.getApplicationComponent().getApplicationContext(),
                    mailCommunicatorProvider.getPgpServiceNetworkCommunicator(account.toAccountId()));
            pgpSettings = pgpServiceController.checkIfPGPSynEnabled();

            // A null settings result leaves the account untouched. Otherwise sync is switched on,
            // PGP is marked possible only when the private key safe is active, and the account is
            // saved.
            if (pgpSettings != null) {
                account.setPgpSyncEnabled(true);
                account.setPgpPossible(pgpSettings.isPrivateKeySafeActive());
                account.save(ComponentProvider.getApplicationComponent().getPreferences(), true);
            }
        } catch (RequestException | AccountUnavailableException e) {
            Timber.w(e, "Error while requesting pgp settings");
        }
    }
}
