/*
 * Bridges the authentication module to the mail app. It builds new mail accounts from login
 * credentials, hands account tokens to the platform account framework as Bundles, and runs the
 * setup that follows a successful login. After login, doAfterLoginSteps persists the account, then
 * selects it, runs service commands, refreshes folders and sets up push. onCompleteCommand later
 * starts contact sync, folder listing, an inbox refresh and module registration. Collaborators
 * wrapped in dagger Lazy are only created when a step first calls get(). Failures in the folder
 * refresh and in the additional service command are logged and do not stop the remaining steps.
 */
package com.meltarix.portal.gradlemoduleadapter

import android.accounts.Account
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.meltarix.DavSyncInitializer
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account as MailAccount
import com.meltarix.portal.account.ObfuscatedUserIdWorker
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.android.lib.authenticator.AuthenticationException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.data.processor.AccountDisplayNameResolver
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.compose.identities.Identity
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory
import com.meltarix.portal.commands.login.CorrectLoginIdentityVerifier
import com.meltarix.portal.commands.mail.rest.FolderNotFoundResponseHelper
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher
import com.meltarix.portal.core.exception.MessagingException
import com.meltarix.portal.core.restmail.RESTStore
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.notifications.NotificationChannelManager
import com.meltarix.portal.push.PlayStoreAvailabilityHelper
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.service.UserActionServiceHelper
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.ui.login.LoginIntentHandler

import dagger.Lazy

import de.web.mobile.android.mail.R

import java.net.URI
import java.net.URISyntaxException

import timber.log.Timber

class AuthenticationModuleAdapterImpl(
    private val application: MailApplication,
    private val crashManager: CrashManager,
    private val playStoreAvailabilityHelper: PlayStoreAvailabilityHelper,
    private val identityRepo: Lazy<IdentityRepo>,
    private val preferences: Preferences,
    private val userActionServiceHelper: UserActionServiceHelper,
    private val securityPushSubscriber: Lazy<SecurityPushSubscriber>,
    private val mailFolderTreeRefresher: Lazy<MailFolderTreeRefresher>,
    private val correctLoginIdentityVerifier: CorrectLoginIdentityVerifier,
    private val navigationDrawerManager: NavigationDrawerManager,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val folderRepository: FolderRepository,
    private val notificationChannelManager: Lazy<NotificationChannelManager>,
    private val obfuscatedUserIdWorkerEnqueuer: ObfuscatedUserIdWorker.Enqueuer,
    private val appMonProxy: MailAppMonProxy,
    private val firebaseHelper: FirebaseHelper,
    private val commandsHelper: CommandsHelper,
    private val jsonAuthorityConfigFactoryFactory: JsonAuthorityConfigFactoryFactory,
    private val davSyncInitializer: DavSyncInitializer
) : AuthenticationModuleAdapter {

    /**
     * Resolved once at construction and used for string resources, the login intent and the
     * display-name resolver.
     */
    private val appContext: Context = application.applicationContext

    /**
     * Joins the localized app name and the device model from Build.MODEL with " - ".
     */
    override fun getAppIdentifier(): String {
        return appContext.getString(R.string.app_name) + " - " + Build.MODEL
    }

    override fun getLoginActivityIntent(): Intent {
        return LoginIntentHandler.getIntent(appContext)
    }

    override fun addBreadCrumb(message: String, category: String) {
        crashManager.addBreadcrumb(GenericBreadcrumb(message = message, category = category))
    }

    override fun addBreadCrumb(message: String, category: String, params: Map<String, String>) {
        crashManager.addBreadcrumb(GenericBreadcrumb(message = message, category = category, data = params))
    }

    /**
     * The returned bundle's token slot carries the account's address book URI, which always ends
     * in "/", with an expiry of 0. Any MessagingException from the lookup, including a failed
     * login, is logged and rethrown as AuthenticationException with code 7, so callers see one
     * exception type.
     */
    override fun getLegacyAccessToken(androidAccount: Account, mailAccount: Account2): Bundle {
        try {
            return tokenBundle(
                androidAccount,
                getAddressBookUri(mailAccount),
                0L
            )
        } catch (e: MessagingException) {
            Timber.e(e, "Error getting the legacy access token.")
            throw AuthenticationException(
                7,
                "Can't authenticate this account, legacy token not supported for $androidAccount."
            )
        }
    }

    /**
     * The keys are the literal values of AccountManager's account name, account type, auth token
     * and custom token expiry constants, so platform code reading those constants finds these
     * values.
     */
    override fun tokenBundle(account: Account, accessToken: String, tokenExpirationTime: Long): Bundle {
        val result = Bundle()
        result.putString("authAccount", account.name)
        result.putString("accountType", account.type)
        result.putString("authtoken", accessToken)
        result.putLong("android.accounts.expiry", tokenExpirationTime)

        Timber.i("Deliver token for %s", account)
        return result
    }

    /**
     * Logs in through the REST store when it reports that a login is needed, then asks the
     * account's mail communicator for its PAC and takes the address book URI from it.
     */
    private fun getAddressBookUri(account: Account2): String {
        val mailAccount = account.accountInterfaceJava as MailAccount
        val store = RESTStore(mailAccount)
        // doLogin runs only when a login is needed, and a false result aborts before any PAC
        // request is made.
        if (store.isLoginNeeded && !store.doLogin()) {
            throw MessagingException("Can't authenticate")
        }

        // Stays null if the communicator lookup, the login or the PAC request fails, or if the PAC
        // has no address book URI. The three exceptions are only logged, and the null check below
        // reports every one of these cases as a single MessagingException.
        var addressBookUri: String? = null
        try {
            addressBookUri = ComponentProvider.getApplicationComponent().mailCommunicatorProvider
                .getMailCommunicator(account.accountId)
                .requestPAC()?.addressBookUri
        } catch (accountUnavailableException: AccountUnavailableException) {
            Timber.w(accountUnavailableException, "Was not able to get a mail communicator")
        } catch (loginException: LoginException) {
            Timber.w(loginException, "Was not able to login")
        } catch (requestException: RequestException) {
            Timber.w(requestException, "Was not able to get context")
        }

        if (addressBookUri == null) {
            throw MessagingException("Could not load contacts, addressbookURI is null")
        } else if (!addressBookUri.endsWith("/")) {
            addressBookUri += "/"
        }
        return addressBookUri
    }

    /**
     * Builds the account in memory only; nothing is persisted until doAfterLoginSteps calls
     * persistAccount. URISyntaxException comes from the URI constructor when the credentials and
     * template parts cannot form a valid URI.
     */
    @Throws(URISyntaxException::class)
    override fun createNewAccount(username: String, password: String, accountBrand: String, uriTemplate: URI): AccountInterfaceJava {

        val account = MailAccount()
        account.lastTimeUserEnteredAccount = System.currentTimeMillis()
        account.setLastNotifiedInternalDate(System.currentTimeMillis())
        account.setAlphabeticFolderSorting(true)

        resetSpecialFolderNames(account)

        // One availability check drives both the push flag and the interval below: push accounts
        // poll every 180 minutes and all others every 30.
        val isGooglePlayServiceAvailable = playStoreAvailabilityHelper.isGooglePlayServiceAvailable

        account.isUsingPush = isGooglePlayServiceAvailable

        // Check less often when push delivers new mail
        val checkIntervalMinutes = if (isGooglePlayServiceAvailable)
            180
        else
            30
        account.automaticCheckIntervalMinutes = checkIntervalMinutes

        account.loginName = username
        // The email is set to the login name as well, and persistAccount later derives the display
        // name from it.
        account.email = username
        account.setEuebrand(accountBrand)
        val storeUri = URI(uriTemplate.scheme, "$username:$password", uriTemplate.host, uriTemplate.port, null, null, null)
        account.storeUri = storeUri.toString()
        account.initCapabilities()
        return account
    }

    /**
     * The outbox is the only special folder given a name up front, taken from localized resources;
     * drafts, trash, sent, archive and spam start empty.
     */
    private fun resetSpecialFolderNames(account: AccountInterfaceJava) {
        account.draftsFolderName = ""
        account.trashFolderName = ""
        account.sentFolderName = ""
        account.archiveFolderName = ""
        account.spamFolderName = ""
        account.outboxFolderName = appContext.getString(R.string.special_mailbox_name_outbox)
    }

    /**
     * The cast requires the app's concrete account class, so any other AccountInterfaceJava
     * implementation fails with ClassCastException.
     */
    override fun verifyCorrectIdentity(account: AccountInterfaceJava) {
        correctLoginIdentityVerifier.verifyCorrectIdentity(account as MailAccount)
    }

    /**
     * persistAccount must run first. It saves the account and reads back its id, and the drawer
     * selection, push setup and later steps all use that id.
     */
    override fun doAfterLoginSteps(account: AccountInterfaceJava) {

        val newAccountId = persistAccount(account)
        navigationDrawerManager.setSelectedAccount(account.id)
        firebaseHelper.enableFirebaseMessagingAutoInit()

        commandsHelper.runAdditionalServiceCommand(account)
        // refreshFolders logs its CommandException itself, so a failed refresh still lets push and
        // security-push setup run.
        refreshFolders(account as MailAccount)
        setupPush(newAccountId)
        // The account is wrapped in Account2 to read its capabilities. Security pushes are
        // subscribed only when security verification is available.
        setupSecurityPushes(Account2(account))
    }

    /**
     * Contact sync is initialized with sync disabled. Folders are then listed, and the inbox is
     * refreshed if one is stored locally.
     */
    override fun onCompleteCommand(account: AccountInterfaceJava) {

        initContactsSync(AccountId(account.uuid, account.id), false)
        persistentCommandEnqueuer.listFolders(account.id, false)

        val inbox = folderRepository.getMailFolder(account.uuid, FolderTypes.FOLDER_TYPE_INBOX)
        // If there is no inbox row yet, no refresh is queued. If there is one, the folder is
        // checked against the account before the refresh is enqueued.
        if (inbox != null) {
            FolderNotFoundResponseHelper.verifyFolderMatchesAccount(
                crashManager,
                MailSyncAccount(account.id, account.uuid),
                inbox,
                false
            )
            persistentCommandEnqueuer.refreshFolder(account.id, inbox.toImapFolder())
        }

        val modulesManager = application.modulesManager
        modulesManager.addAccount(account as MailAccount)

        notificationChannelManager.get().initNotificationChannel(account)
        obfuscatedUserIdWorkerEnqueuer.enqueueNow( true)
    }

    /**
     * Resolves the platform Account and the brand for the id and builds an authority config
     * factory for that brand. Its hasAuthority is passed as a method reference, so the contact
     * sync initializer can ask which authorities exist.
     */
    override fun initContactsSync(accountId: AccountId, syncEnabled: Boolean) {
        val accountManager =
            AccountModule.getAccountInjectionComponent().provideAccountManager()
        val mailAccount = accountManager.getAndroidAccount(accountId)
        val accountBrand = accountManager.getAccount(accountId).brand
        val authorityConfigFactory =
            jsonAuthorityConfigFactoryFactory.authorityConfigFactory(accountBrand)
        davSyncInitializer.initializeContactSync(
            mailAccount,
            syncEnabled,
            authorityConfigFactory::hasAuthority
        )
    }

    override fun sendEvent(monitoringEventName: MonitoringEventName) {
        appMonProxy.sendEvent(monitoringEventName)
    }

    /**
     * An empty reason falls back to the overload without a reason, so an empty string is never
     * sent as a reason.
     */
    override fun sendEvent(errorEventName: ErrorEventName, reason: String) {
        if (reason.isNotEmpty()) {
            appMonProxy.sendEvent(errorEventName, reason)
        } else {
            appMonProxy.sendEvent(errorEventName)
        }
    }

    private fun setupPush(newAccountId: Long) {
        userActionServiceHelper.setupPushing(newAccountId)
    }

    private fun setupSecurityPushes(account2: Account2) {
        if (account2.capabilities.isSecurityVerificationAvailable) {
            securityPushSubscriber.get().subscribeForSecurityPushes(account2.accountId)
        }
    }

    /**
     * Only CommandException is caught; any other exception still propagates into doAfterLoginSteps
     * and skips the push setup after it.
     */
    private fun refreshFolders(account: MailAccount) {
        try {
            mailFolderTreeRefresher.get().refreshFolders(account)
        } catch (e: CommandException) {
            Timber.e(e, "refreshFolders failed")
        }
    }

    /**
     * Sets the display name from the email before saving, so the name is stored with the account.
     * It then registers the account in preferences, marks it as last used and returns the id read
     * after saving.
     */
    private fun persistAccount(account: AccountInterfaceJava): Long {
        account.name = AccountDisplayNameResolver(appContext).getAccountDisplayName(account.email)
        account.save(preferences, true)
        preferences.addNewAccount(account)
        val newAccountId = account.id
        preferences.setLastUsedAccountId(newAccountId)

        // A local fallback identity is inserted only for brand value 3, and the insert blocks the
        // calling thread. The identity's address uses the login name when the email is null.
        if (account.brand == 3) {
            identityRepo.get().insertIdentitiesBlocking(
                Identity.localFallbackIdentity(
                    newAccountId, account.name,
                    account.email ?: account.loginName,
                    account.signature
                )
            )
        }
        return newAccountId
    }
}
