/*
 * Registers this device's stored push token with the mail server for one account, for the UIDs of
 * that account's sync-enabled folders. The constructor fills the @Inject fields through the
 * application component and creates the push preferences. doCommand then reads the token, builds a
 * RegisterPushBody and sends it through the account's MailCommunicator. It returns true only when
 * the server answers 204 No Content. It returns false for a null account, an empty token, no
 * sync-enabled folders, a RequestException or any other status.
 */
package com.meltarix.portal.commands.mail.rest.push;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.network.requests.RegisterPushBody;
import com.meltarix.portal.push.FirebasePushPreferences;

import java.net.HttpURLConnection;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class RegisterPushCommand implements Command <Boolean> {

    private final Account account;

    @Inject
    FolderRepository folderRepository;
    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    /**
     * Protected and not final, so a subclass can swap the preferences after construction.
     */
    protected FirebasePushPreferences pushPreferences;

    public RegisterPushCommand(final Account account) {
        // Injection must run before doCommand, which reads folderRepository and
        // mailCommunicatorProvider; without it both fields stay null.
        ComponentProvider.getApplicationComponent().inject(this);

        this.account = account;
        this.pushPreferences = new FirebasePushPreferences();
    }

    @Override
    public Boolean doCommand() throws CommandException {
        boolean commandResult = false;
        String registrationToken = pushPreferences.getPushToken();

        if (account != null) {
            if(!StringUtils.isEmpty(registrationToken)) {
                List<MailFolder> folders = folderRepository.getSyncEnabledFolderList(account.getId());

                // Each UID is followed by a comma, so folders with UIDs a and b give "a,b,"; the
                // trailing comma is cut off when the body is built.
                StringBuilder deviceIdList = new StringBuilder();
                for (MailFolder mailFolder : folders) {
                    deviceIdList.append(mailFolder.getUid()).append(",");
                }

                // The builder is empty only when the folder list was empty, so no request is sent
                // and the result stays false.
                if (!StringUtils.isEmpty(deviceIdList.toString())) {

                    // The token is sent with the "urn:fcm:" prefix, and substring drops the last
                    // comma of the UID list.
                    RegisterPushBody registerPushBody = new RegisterPushBody(account.getUuid(),
                            "MAIL",
                            "urn:fcm:" + registrationToken,
                            deviceIdList.substring(0, deviceIdList.length() - 1));

                    MailCommunicator mailCommunicator = mailCommunicatorProvider.getMailCommunicator(account.getUuid());
                    try {
                        // Only HTTP 204 counts as success; any other status leaves false and logs
                        // nothing.
                        if (mailCommunicator.registerPush(registerPushBody).code() == HttpURLConnection.HTTP_NO_CONTENT) {
                            commandResult = true;
                        }
                    } catch (RequestException e) {
                        // The exception is logged with the account's e-mail and swallowed, so
                        // callers only see false.
                        Timber.e(e, "Could not register push: %s", account.getEmail());
                    }
                }
            } else {
                Timber.e("There is no Firebase token for Push Notification");
            }
        }
        return commandResult;
    }
}
