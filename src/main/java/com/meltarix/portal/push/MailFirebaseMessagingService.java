/*
 * Handles Firebase Cloud Messaging callbacks for the app. onMessageReceived first lets
 * handleDozeMode queue a folder refresh while the device is idle. Otherwise it routes by the
 * payload's type to a mail folder refresh, the security notification manager or the enabled
 * modules, and falls back to a unified-account refresh when a push matches no account or module.
 * onNewToken stores a new token and triggers registration for all accounts, or requests instance
 * id removal when no enabled module needs push.
 */
package com.meltarix.portal.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.mail.types.AccountTypes;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.modules.ModulesAdapter;
import com.meltarix.portal.modules.di.MailHostApiComponentProvider;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.worker.RefreshFolderWorker;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class MailFirebaseMessagingService extends FirebaseMessagingService {

    protected static final String TYPE_MAIL = "MAIL";
    protected static final String TYPE_SECURITY_NOTIFICATIONS_LEGACY = "SECURITY";
    protected static final String TYPE_SECURITY_NOTIFICATIONS = "SECURITY_NOTIFICATION";
    public static final String FIREBASE_URN_PREFIX = "urn:fcm:";

    /**
     * Keys read from the push data map: type selects the handler, clientId holds the account uuid,
     * and folderId holds the folder uid within that account.
     */
    protected static final String EXTRA_TYPE = "type";
    protected static final String EXTRA_CLIENTID = "clientId";
    protected static final String EXTRA_FOLDER_URI = "folderId";

    @Inject
    FolderRepository folderRepository;
    @Inject
    MailApplication application;
    @Inject
    MailRefresherProvider mailRefresherProvider;
    @Inject
    PushProblemTracker pushProblemTracker;
    @Inject
    Preferences preferences;
    @Inject
    MessageNotificationBuilder messageNotificationBuilder;
    @Inject
    SecurityNotificationManager securityNotificationManager;

    /**
     * Injection happens in the constructor, so the application component must exist before the
     * platform creates the service, and every injected field is set before any callback runs.
     */
    public MailFirebaseMessagingService() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // Pushes with an empty data map are ignored entirely.
        if (data.size() > 0) {
            Timber.d("Message data payload: %s", data);
            // A true result means the idle path already queued the refresh work, so normal routing
            // is skipped; that path does not count the push in the problem tracker.
            if (handleDozeMode(data)) {
                return;
            }

            // A missing type key yields null, which matches neither the mail nor the security
            // checks and so goes to the module handler.
            String pushType = data.get(EXTRA_TYPE);
            if (isPushForMail(pushType)) {
                handlePushForMail(data);
            } else if (isPushForSecurityNotification(pushType)) {
                securityNotificationManager.handleSecurityVerificationPush(data);
            } else {
                handlePushForOthers(data);
            }
        }
    }

    /**
     * Called if a new token is created. This might happen on the first start of the app on a device, but also if the old
     * token no longer is valid.
     *
     * @param refreshToken The created token
     */
    @Override
    public void onNewToken(String refreshToken) {
        Timber.d("Refreshed token: %s", refreshToken);

        // Tokens that StringUtils reports as empty are dropped, neither stored nor removed.
        if (!StringUtils.isEmpty(refreshToken)) {
            // We only want the Token if at least one module needs it
            if (isTokenNeeded()) {
                // store the token in our preferences
                FirebasePushPreferences pushPrefs = new FirebasePushPreferences();
                pushPrefs.storePushToken(refreshToken);
                // register the token at the backend on behalf of all accounts
                RESTPushRegistrar registrar = new RESTPushRegistrar();
                Account[] accounts = preferences.getAccounts();
                // Each account's registered flag is cleared before registerCloudMessaging runs, so
                // no account keeps the state it had for the previous token.
                for (Account account : accounts) {
                    registrar.setRegisteredForPush(account, false);
                }
                registrar.registerCloudMessaging(true);
            } else {
                Timber.w("No token needed, but we got one. Delete it again");
                MailHostApiComponentProvider.getMailHostApiComponent().getHostApi().requestInstanceIdRemoval();
            }
        }
    }

    /**
     * Iterates over each activated module to see if at least one module wants a token.
     *
     * @return true if some module needs a token, otherwise false
     */
    private boolean isTokenNeeded() {
        boolean needToken = false;
        // Once one module reports true, the short-circuit OR stops calling isFCMRequired on the
        // remaining modules, though the loop still walks them; with no enabled modules the result
        // is false.
        for (ModulesAdapter module : ComponentProvider.getApplicationComponent().getMailApplication().getModulesManager().getOrderedEnabledModules()) {
            needToken = needToken || module.isFCMRequired();
        }
        return needToken;
    }

    /**
     * Sends the complete data from the message to the registered modules.
     *
     * @param data The map with the received data
     */
    private void handlePushForOthers(Map<String, String> data) {
        // Every data entry is copied as a string extra onto an Intent with action Push, so modules
        // see the raw payload keys, type included.
        Intent msg = new Intent("Push");
        Bundle myBundle = new Bundle();
        for (Map.Entry<String, String> element : data.entrySet()) {
            myBundle.putString(element.getKey(), element.getValue());
        }
        msg.putExtras(myBundle);
        boolean receiverExist = application.getModulesManager().passPushMessageToAllModules(msg);
        // When passPushMessageToAllModules returns false, the push is treated as an unknown type
        // and the fallback refresh runs instead.
        if (!receiverExist) {
            Timber.e("FCM message type could not be found. Just refreshing all accounts as fallback.");
            checkMailsForEnabledAccounts();
        }
    }

    private void handlePushForMail(Map<String, String> data) {
        // A mail push lacking either the folder key or the client key is dropped without any
        // refresh.
        if (data.containsKey(EXTRA_FOLDER_URI) && data.containsKey(EXTRA_CLIENTID)) {
            String pushFolderId = data.get(EXTRA_FOLDER_URI);
            String uuidClientId = data.get(EXTRA_CLIENTID);
            Timber.d("Received message from GCM for Account (" + uuidClientId + ") ");
            Account clientAccount = getAccountFromParsedUUID(uuidClientId);

            if (clientAccount != null) {
                // Accounts not using push ignore the message, and the tracker is incremented only
                // after a refresh was started for a push-enabled account.
                if (clientAccount.isUsingPush()) {
                    handlePushFolderUpdate(pushFolderId, clientAccount);
                    pushProblemTracker.pushReceived(pushFolderId);
                }
            } else {
                Timber.e("GCM message could not be matched to an account. Just refreshing all accounts as fallback.");
                checkMailsForEnabledAccounts();
            }
        }
    }

    private boolean isPushForMail(String pushType) {
        return TYPE_MAIL.equals(pushType);
    }

    private boolean isPushForSecurityNotification(String pushType) {
        return TYPE_SECURITY_NOTIFICATIONS_LEGACY.equals(pushType) || TYPE_SECURITY_NOTIFICATIONS.equals(pushType);
    }

    protected Account getAccountFromParsedUUID(String parsedUUID) {
        return preferences.getAccount(parsedUUID);
    }

    protected void handlePushFolderUpdate(String folderUid, final Account account) {
        // The folder is looked up by account uuid and the pushed folder uid, because the refresh
        // needs the folder's local database id.
        MailFolder folder = folderRepository.getMailFolder(account.getUuid(), folderUid);
        if (folder != null) {
            refreshFolderInMailBox(account.getId(), new Folder.ImapFolder(folder.getId()));
        } else {
            Timber.w("Matching folder not found, updating everything");
            // An unknown folder uid falls back to Folder.InvalidFolder, the same marker
            // checkMailsForEnabledAccounts uses.
            refreshFolderInMailBox(account.getId(), Folder.InvalidFolder);
        }
    }

    protected void refreshFolderInMailBox(long accountId, Folder.ImapFolder mFolderId) {
        mailRefresherProvider.getRefresher(accountId, mFolderId, FolderTypes.FOLDER_TYPE_DEFAULT, true, false).refresh();
    }

    protected void checkMailsForEnabledAccounts() {
        refreshFolderInMailBox(AccountTypes.UNIFIED_ACCOUNT_ID, Folder.InvalidFolder);
    }

    private boolean handleDozeMode(Map<String, String> data) {
        PowerManager powerManager = getPowerManager();
        // All four conditions must hold: the device is idle, the type is mail, and both the client
        // and folder keys are present; anything else returns false and the push takes the normal
        // path.
        if (powerManager.isDeviceIdleMode() &&
                isPushForMail(data.get(EXTRA_TYPE)) &&
                data.containsKey(EXTRA_CLIENTID) &&
                data.containsKey(EXTRA_FOLDER_URI)) {
            Account clientAccount = getAccountFromParsedUUID(data.get(EXTRA_CLIENTID));
            // Only accounts with mail notifications enabled get a queued refresh while idle;
            // others fall through to normal handling, which still refreshes directly for a
            // push-enabled account.
            if (clientAccount != null && clientAccount.getNotificationSetting().isMailNotificationEnabled()) {
                String parsedFolderUid = data.get(EXTRA_FOLDER_URI);
                MailFolder folder = folderRepository.getMailFolder(clientAccount.getUuid(), parsedFolderUid);
                if (folder != null) {
                    // Unlike the normal path, the refresh is handed to RefreshFolderWorker through
                    // its Enqueuer instead of running a refresher here.
                    new RefreshFolderWorker.Enqueuer(getApplicationContext())
                            .enqueue(clientAccount.getId(), new Folder.ImapFolder(folder.getId()));
                    return true;
                }
            }
        }
        return false;
    }

    protected PowerManager getPowerManager() {
        return (PowerManager) getSystemService(Context.POWER_SERVICE);
    }
}
