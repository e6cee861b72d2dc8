/*
 * Wires the compose feature into the host app. init reads components from the database, draft
 * sync, outbox sync, authentication, account, domain and tracking modules. It bundles them with
 * the caller's context, plugin, crash adapter and HTTP client into a ComposeInjectionModule and
 * stores the built Dagger component. Work the compose code delegates to the host, such as account
 * lookups, downloads and purchase or upselling checks, goes through the ComposeModulePlugin. init
 * must run before composeComponent is read, since the lateinit field throws until then.
 */
package com.meltarix.portal.android.mail.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.webkit.WebSettings

import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.compose.attachment.cloud.IntentData
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.di.ComposeComponent
import com.meltarix.portal.android.mail.compose.di.ComposeInjectionComponent
import com.meltarix.portal.android.mail.compose.di.ComposeInjectionModule
import com.meltarix.portal.android.mail.compose.di.DaggerComposeInjectionComponent
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.emig.EmigDomainsModule
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.outboxsync.di.OutboxSyncInjectionComponent
import com.meltarix.portal.android.mail.tracking.TrackingCrashesAdapter
import com.meltarix.portal.android.mail.tracking.TrackingModule
import com.meltarix.portal.authentication.AuthenticationModule

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.OkHttpClient

/**
 * Integration Module, needs to be initialized by the client of this library
 */
class ComposeModule {
    /**
     * Host-side callbacks the compose feature hands off to; init receives one implementation and
     * passes it into the injection module.
     */
    interface ComposeModulePlugin {

        fun getAccount(accountId: Long): Account2

        fun getDefaultAccountId(): Long
        fun isAccountAvailable(): Boolean
        /**
         * Download results arrive as RxJava streams, an Observable for body and thumbnail URI and
         * a Single for the attachment entity, so callers subscribe rather than block.
         */
        fun downloadBody(mailId: Long): Observable<Boolean>
        fun downloadAttachment(attachmentId: Long): Single<AttachmentEntity>
        fun downloadAttachmentThumbnailUri(attachmentId: Long): Observable<Uri>
        fun applyDayAndNightSetting(resources: Resources, settings: WebSettings)
        fun showPinLockIfNeeded(activity: Activity)
        fun isConnectedToInternet(): Boolean
        fun setMailFlag(accountId: Long, mailId: Long, quotedMailAction: QuotedMailAction)
        /**
         * The return type is nullable, so a host may supply no intent and callers must handle
         * that.
         */
        fun createLoginScreenIntent(context: Context): Intent?
        fun isPgpEnabled(accountId: Long): Boolean
        fun isPayMailAccount(accountId: Long): Boolean
        fun isIapFeatureEnabled(accountId: Long): Boolean
        fun disableAds(accountId: Long)
        /**
         * Nullable, so a host can report that it has no data for this account and entry point
         * string.
         */
        fun getEntryPointIntentData(accountId: Long, entrypoint: String): EntryPointIntentData?
        fun getIntentDataForPickFileFromCloudActivityContract(accountId: Long): IntentData
        /**
         * Produces a String, the type getEntryPointIntentData takes for its entrypoint parameter.
         */
        fun getIapEntryPointName(accountId: Long, composeIapEntryPoint: ComposeIapEntryPoint): String
        fun getMailQuotaSizeInBytes(accountId: Long): Long
        fun getMediaCodeForTracking(): String?
        fun isUpSellingPossible(accountId: Long): Boolean
        fun isFirstTimeRun(accountId: Long): Boolean
        fun getObfuscatedUserIdEmptyErrorMessage(): String?
        fun syncKeys(password: String, accountId: Long, requestFeedback: Boolean)
        fun setFirstTimeRunFalse(accountId: Long)
        fun onUpsellingSuccess(accountId: Long)
        /**
         * Takes the draft parts and returns a String. Identity, attachments and quoted content may
         * be null; subject and body may not.
         */
        fun saveAndGetMimeMessageFile(
                accountId: Long,
                identity: ComposeIdentity?,
                attachments: List<ComposeAttachmentRepresentation>?,
                subject: String,
                bodyText: String,
                quotedContent: InsertableHtmlContent?
        ): String
        fun hasRecentlyUpselled(accountId: Long): Boolean

        /**
         * Declared on the interface's companion so callers can reference the constant without a
         * plugin instance.
         */
        companion object {
            /** e-mail made in Germany URL */
            const val MADE_IN_GERMANY_URL = "http://www.e-mail-made-in-germany.de/"
        }
    }

    /**
     * Holds one process-wide compose component, and each call to init replaces it.
     */
    companion object {
        /**
         * Only this class can assign it; reading it before init throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var composeInjectionComponent: ComposeInjectionComponent
            private set
        /**
         * Public view typed as ComposeComponent, so outside callers see only that interface while
         * internal code keeps the injection type.
         */
        val composeComponent: ComposeComponent
            /**
             * Retrieves [ComposeComponent]
             *
             * @return component
             */
            get() = composeInjectionComponent

        /**
         * init
         *
         * @param context
         *          use this context in order to operate on
         * @param composeModulePlugin
         *          used in order to do hand off
         * @param trackingCrashesAdapter
         *          used for analytics
         */
        @JvmStatic
        fun init(
            context: Context,
            composeModulePlugin: ComposeModulePlugin,
            trackingCrashesAdapter: TrackingCrashesAdapter,
            okHttpClient: OkHttpClient
        ) {
            // Dependency components are fetched when init runs, so the compose graph captures
            // whatever instances these modules hold at that moment.
            val roomDatabaseComponent = DatabaseModule.getRoomDatabaseComponent()
            // Read once and used for both the draft repository and the address parser.
            val draftSyncComponent = DraftSyncModule.getDraftSyncComponent()
            // Typed as the outbox module's public component but later cast to
            // OutboxSyncInjectionComponent to reach its module adapter.
            val outboxSyncComponent = OutboxSyncModule.getOutboxSyncComponent()
            val authenticationComponent = AuthenticationModule.authenticationComponent
            // provideAccountManager is unscoped in AccountInjectionModule, so the compose graph
            // gets its own AccountManager instance.
            val accountComponent = AccountModule.accountInjectionComponent
            // Arguments are positional and must follow the ComposeInjectionModule constructor
            // order; several are drawn from the components fetched above.
            val composeInjectionComponent = DaggerComposeInjectionComponent
                    .builder().composeInjectionModule(
                            ComposeInjectionModule(
                                    EmigDomainsModule.getEmigDomainsComponent().domainRepo,
                                    roomDatabaseComponent.mailDatabase,
                                    TrackingModule.trackingComponent.tracker,
                                    draftSyncComponent.draftRepo,
                                    draftSyncComponent.addressParser,
                                    context,
                                    outboxSyncComponent.outboxRepo,
                                    composeModulePlugin,
                                    trackingCrashesAdapter,
                                    authenticationComponent.provideNetworkCommunicatorProvider(),
                                    accountComponent.provideAccountManager(),
                                    okHttpClient,
                                    (outboxSyncComponent as OutboxSyncInjectionComponent).getOutboxSyncModuleAdapter()
                            )
                    ).build()
            // Assigned only after build returns, so an exception while building leaves any earlier
            // component in place.
            this.composeInjectionComponent = composeInjectionComponent
        }
    }
}
