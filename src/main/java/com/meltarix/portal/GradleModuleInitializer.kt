/*
 * Wires the app's feature modules at startup: initialize passes the Android context plus the
 * injected adapters, plugins, HTTP clients and dispatcher to each module's static init, one call
 * after another. The class keeps no state beyond its constructor dependencies, so its only
 * behaviour is that fixed sequence. Account setup runs first, the tracking modules next, and
 * authentication before the mail-related modules. Two dependencies are dagger Lazy and are
 * resolved only when used: the mobile-context listener is handed to AuthenticationModule still
 * wrapped, and the logout manager is fetched only when a logout arrives.
 */
package com.meltarix.portal

import android.content.Context

import com.meltarix.android.pgp.PgpModule
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.emig.EmigDomainsModule
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.mailsync.MailSyncModule
import com.meltarix.portal.android.mail.netid.NetIdModule
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModule
import com.meltarix.portal.android.mail.tracking.TrackingModule
import com.meltarix.portal.android.mail.tracking2.Tracking2Module
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogModule
import com.meltarix.portal.android.securityverification.SecurityVerificationModule
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.core.MailComposeModulePlugin
import com.meltarix.portal.core.MailDraftSyncModuleAdapter
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter
import com.meltarix.portal.core.MailPgpModulePlugin
import com.meltarix.portal.core.MailSyncModuleAdapterImpl
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl
import com.meltarix.portal.gradlemoduleadapter.AuthenticationModuleAdapterImpl
import com.meltarix.portal.gradlemoduleadapter.NetIdModuleAdapterImpl
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.tracking2.Tracking2Adapter
import com.meltarix.portal.trackingcrashes.TrackingCrashesAdapterImpl
import com.meltarix.portal.trusteddialog.TrustedDialogAdapter
import com.meltarix.portal.ui.login.MailLoginAdapter
import com.meltarix.portal.ui.login.reenter.LogoutEventManager
import com.meltarix.portal.ui.maillist.CoCosConfigModuleAdapterImpl
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl

import dagger.Lazy

import de.web.mobile.android.mail.R

import javax.inject.Named

import kotlinx.coroutines.CoroutineDispatcher

import okhttp3.OkHttpClient

/**
 * Initializes the gradle modules of the app.
 */
class GradleModuleInitializer(
    private val context: Context,
    private val trackingModulePlugin: TrackingModulePlugin,
    private val okHttpClient: OkHttpClient,
    @Named("nonRedirect") private val nonRedirectOkHttpClient: OkHttpClient,
    private val mailComposeModulePlugin: MailComposeModulePlugin,
    private val mailPgpModulePlugin: MailPgpModulePlugin,
    private val mailDraftSyncModuleAdapter: MailDraftSyncModuleAdapter,
    private val mailOutboxSyncModuleAdapter: MailOutboxSyncModuleAdapter,
    private val mailSyncModuleAdapter: MailSyncModuleAdapterImpl,
    private val trackAndTraceAdapter: TrackAndTraceAdapter,
    private val mailLoginAdapter: MailLoginAdapter,
    private val trustedDialogAdapter: TrustedDialogAdapter,
    private val preferences: Preferences,
    private val mailListModuleAdapter: MailListModuleAdapterImpl,
    private val coCosConfigProvider: CoCosConfigModuleAdapterImpl,
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    private val securityVerificationModuleAdapter: SecurityVerificationModuleAdapterImpl,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val netIdModuleAdapter: NetIdModuleAdapterImpl,
    private val trackingCrashesAdapter: TrackingCrashesAdapterImpl,
    private val authenticationModuleAdapter: AuthenticationModuleAdapterImpl,
    private val mobileContextListener: Lazy<NetworkCommunicatorProvider.MobileContextListener>,
    private val logoutEventManager: Lazy<LogoutEventManager>,
    private val tracking2Adapter: Tracking2Adapter
) {

    // Runs every module init synchronously on the calling thread, in the order written.
    fun initialize() {
        // The same Preferences instance given to the account module here is passed to
        // AuthenticationModule further down.
        AccountModule.init(context, preferences)
        // All three tracking strings come from string resources, so the build's resources decide
        // their values; only the live URL is held in a local.
        val trackingUrlLive = context.getString(R.string.brain_batch_base_tracking_url_live)
        // Arguments are positional: the plugin, then the live URL, then the second tracking URL,
        // then the AGOF id, so swapping two strings would not be caught by the compiler.
        TrackingModule.init(
            context,
            trackingModulePlugin,
            trackingUrlLive,
            context.getString(R.string.einsundeins_tracking_url_trop),
            context.getString(R.string.agof_id)
        )
        // Tracking2Module gets its own adapter, separate from the plugin handed to TrackingModule.
        Tracking2Module.init(context, tracking2Adapter)
        // Authentication is the only module given both HTTP clients, the default one and the one
        // qualified "nonRedirect"; the Lazy listener is passed unresolved, so the module decides
        // when get is called.
        AuthenticationModule.init(
            context, authenticationModuleAdapter, okHttpClient, nonRedirectOkHttpClient, preferences,
            mobileContextListener,
            object : NetworkCommunicatorProvider.LogoutListener {
                // Forwards the module's logout callback to LogoutEventManager; the manager is
                // obtained through Lazy.get on the first logout rather than at startup, and later
                // logouts reuse the instance dagger's Lazy returns.
                override fun onLogoutReceived(accountId: AccountId, reason: Int) {
                    logoutEventManager.get().onLogoutReceived(accountId, reason)
                }
            }
        )
        // This module needs only the context and the default HTTP client.
        EmigDomainsModule.init(context, okHttpClient)
        DraftSyncModule.init(context, mailDraftSyncModuleAdapter)
        OutboxSyncModule.init(context, mailOutboxSyncModuleAdapter)
        // Besides its plugin, the compose module receives the crash-tracking adapter and the
        // default HTTP client.
        ComposeModule.init(context, mailComposeModulePlugin, trackingCrashesAdapter, okHttpClient)
        PgpModule.init(context, mailPgpModulePlugin)
        LoginModule.init(context, mailLoginAdapter)
        TrustedDialogModule.init(context, trustedDialogAdapter)
        TrackAndTraceModule.init(context, trackAndTraceAdapter)
        // The mail list module takes three collaborators: its list adapter, the CoCos config
        // adapter and the feature manager adapter.
        MailListModule.init(context, mailListModuleAdapter, coCosConfigProvider, featureManagerModuleAdapter)
        MailSyncModule.init(context, mailSyncModuleAdapter)
        // NetId receives the default OkHttpClient, not the non-redirect one.
        NetIdModule.init(context, okHttpClient, netIdModuleAdapter)
        // Security verification runs last and is the only module given the background
        // CoroutineDispatcher.
        SecurityVerificationModule.init(context, securityVerificationModuleAdapter, backgroundDispatcher)
    }
}
