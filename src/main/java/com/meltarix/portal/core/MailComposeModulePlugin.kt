/*
 * Implements the compose module's plugin interface by handing its requests to the app's accounts,
 * commands, payment, PGP and worker services. Most methods first look up the account for the given
 * id in Preferences. Some fall back to the default account, some return a fixed value, and some
 * throw when the id is unknown. The two attachment downloads are Rx chains: load the stored
 * attachment row, run a download command, then read back the result. The class holds no mutable
 * state of its own, so every call reads Preferences again.
 */
package com.meltarix.portal.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.webkit.WebSettings

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.attachment.cloud.IntentData
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.EmailMadeInGermanyUtils
import com.meltarix.portal.helper.MessageHelper
import com.meltarix.portal.iap.EntryPointProvider
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.service.pgp.PgpWorker
import com.meltarix.portal.ui.login.LoginIntentHandler
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.ui.utils.WebviewDayNightHandler
import com.meltarix.portal.worker.PacsRequestWorker

import de.web.mobile.android.mail.R

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import timber.log.Timber

/**
 * mailDatabase is a dagger.Lazy, so the database is only fetched when the map step of
 * downloadAttachment runs.
 */
class MailComposeModulePlugin(
    private val mailDatabase: dagger.Lazy<MailDatabase>,
    private val preferences: Preferences,
    private val commandFactory: CommandFactory,
    private val commandEnqueuer: PersistentCommandEnqueuer,
    private val attachmentRepository: AttachmentRepository,
    private val payMailManager: PayMailManager,
    private val pinLockManager: PinLockManager,
    private val applicationContext: Context,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val dayNightHandler: WebviewDayNightHandler,
    private val entryPointProvider: EntryPointProvider,
    private val featureManager: FeatureManager
) : ComposeModule.ComposeModulePlugin {

    /**
     * Returns null for an unknown account. For a known account, advertising is set to
     * STATUS_FORBIDDEN before the data is built, so this call changes account state as a side
     * effect. A missing email or user id becomes an empty string through orEmpty.
     */
    override fun getEntryPointIntentData(accountId: Long, entrypoint: String): EntryPointIntentData? {
        return preferences.getAccount(accountId)?.let { account ->
            payMailManager.setAdvertisementStatus(STATUS_FORBIDDEN, account)
            EntryPointIntentData(
                account.email.orEmpty(),
                entrypoint,
                account.obfuscatedUserIdForIAP.orEmpty(),
                applicationContext.getString(R.string.brand)
            )
        }
    }

    /**
     * Does nothing when the id matches no account.
     */
    override fun disableAds(accountId: Long) {
        preferences.getAccount(accountId)?.let {
            payMailManager.setAdvertisementStatus(STATUS_FORBIDDEN, it)
        }
    }

    /**
     * The recently-upselled mark set here is what hasRecentlyUpselled reads back. The worker is
     * enqueued with its storage-dialog argument set to true.
     */
    override fun onUpsellingSuccess(accountId: Long) {
        preferences.getAccount(accountId)?.let {
            it.setRecentlyUpselled()
            val accountHasShowStorageDialog = true
            PacsRequestWorker.Enqueuer(applicationContext).enqueue(accountId, accountHasShowStorageDialog)
            PacsRequestWorker.Enqueuer(applicationContext).enqueue(accountId, accountHasShowStorageDialog)
        }
    }

    /**
     * Falls back to the default account. If the id is unknown and no default is set, the !! throws
     * NullPointerException.
     */
    override fun getAccount(accountId: Long): Account2 =
        (preferences.getAccount(accountId)
            ?: preferences.defaultAccount!!)
            .let(::Account2)

    override fun isUpSellingPossible(accountId: Long): Boolean =
        payMailManager.isUpsellingPossible(preferences.getAccount(accountId) ?: preferences.defaultAccount)

    override fun isAccountAvailable(): Boolean = preferences.accounts.isNotEmpty()

    override fun createLoginScreenIntent(context: Context): Intent {
        return LoginIntentHandler.getIntent(context)
            .apply { flags += Intent.FLAG_ACTIVITY_CLEAR_TOP }
    }

    override fun showPinLockIfNeeded(activity: Activity) {
        pinLockManager.showPinLockIfNeeded(activity)
    }

    override fun isPayMailAccount(accountId: Long): Boolean = payMailManager.isPayMailAccount(accountId)

    /**
     * Resolves to 0L when no account is found or its quota is null. For example, an unknown id
     * with no default account gives 0.
     */
    override fun getMailQuotaSizeInBytes(accountId: Long): Long =
        (preferences.getAccount(accountId)
            ?: preferences.defaultAccount)
            ?.mailaccountQuota?.maxMailSizeBytes
            ?: 0L

    override fun downloadBody(mailId: Long): Observable<Boolean> =
        commandFactory.createBodyDownloadCommand(mailId)

    /**
     * Uses the same fallback to the default account as getAccount, but passes the result on even
     * when it is null.
     */
    override fun isFirstTimeRun(accountId: Long): Boolean =
        EmailMadeInGermanyUtils.isFirstTimeRun(applicationContext, preferences.getAccount(accountId)
            ?: preferences.defaultAccount)

    override fun setFirstTimeRunFalse(accountId: Long) {
        EmailMadeInGermanyUtils.setFirstTimeRunFalse(applicationContext, preferences.getAccount(accountId)
            ?: preferences.defaultAccount)
    }

    /**
     * There is no fallback here: an unknown id throws NullPointerException at the !!.
     */
    override fun getIntentDataForPickFileFromCloudActivityContract(accountId: Long): IntentData {
        val account = preferences.getAccount(accountId)!!
        return IntentData(
            "de.web.mobile.android.mail.ACTION_UPLOAD_BY_URI",
            account.uuid,
            account.androidAccount,
            account.mobileContextEndpoint
        )
    }

    /**
     * Maybe.fromCallable completes empty when the repository returns null, and singleOrError then
     * fails with NoSuchElementException. Each emission of the download command triggers a fresh
     * read from Room, so the result reflects what the command stored. Exactly one emission is
     * needed; more than one fails with IllegalArgumentException.
     */
    override fun downloadAttachment(attachmentId: Long): Single<AttachmentEntity> =
        Maybe.fromCallable { attachmentRepository.getAttachmentBlocking(attachmentId) }
            .toObservable()
            .flatMap(commandFactory::createDownloadAttachmentCommand)
            .map { mailDatabase.get().attachmentDao().getAttachmentBlocking(attachmentId) }
            .singleOrError()

    /**
     * Requests a 100 by 100 thumbnail. An absent result is mapped to Uri.EMPTY, so every emission
     * carries a Uri. An unknown attachment completes with no items.
     */
    override fun downloadAttachmentThumbnailUri(attachmentId: Long): Observable<Uri> =
        Maybe.fromCallable { attachmentRepository.getAttachmentBlocking(attachmentId) }
            .toObservable()
            .flatMap { commandFactory.createDownloadAttachmentThumbnailCommand(it, IMAGE_WIDTH, IMAGE_HEIGHT) }
            .map { if (it.isPresent) it.value else Uri.EMPTY }

    /**
     * Only ANSWERED and FORWARDED enqueue a persistent flag command. Any other action is only
     * logged at debug level.
     */
    override fun setMailFlag(accountId: Long, mailId: Long, quotedMailAction: QuotedMailAction) {
        when (quotedMailAction) {
            QuotedMailAction.ANSWERED -> commandEnqueuer.markMailAsAnswered(accountId, mailId)
            QuotedMailAction.FORWARDED -> commandEnqueuer.markMailAsForwarded(accountId, mailId)
            else -> Timber.d("The QuotedMailAction: $quotedMailAction has not been implemented")
        }
    }

    override fun hasRecentlyUpselled(accountId: Long): Boolean {
        // An unknown account counts as recently upselled, so this returns true.
        return preferences.getAccount(accountId)?.hasRecentlyUpselled() ?: true
    }

    override fun isPgpEnabled(accountId: Long): Boolean {
        // An unknown account counts as having PGP disabled.
        return preferences.getAccount(accountId)?.isPgpEnabled ?: false
    }

    override fun saveAndGetMimeMessageFile(
        accountId: Long,
        identity: ComposeIdentity?,
        attachments: List<ComposeAttachmentRepresentation>?,
        subject: String,
        bodyText: String,
        quotedContent: InsertableHtmlContent?
    ): String {
        // An empty path tells the caller that no MIME file could be made (no free space, too big, not writable): it
        // reports that (PREPARE_12) instead of encrypting, where a thrown failure ended its coroutine unseen and the
        // send stalled under its progress dialog.
        return try {
            // Builds the MIME message from the compose fields and writes it to a file. The
            // returned string is the saved file's path.
            val mimeMessage = MessageHelper.buildPGPMessage(identity, attachments, subject, bodyText, "", quotedContent)
            MessageHelper.saveToFile(mimeMessage, applicationContext, preferences.getAccount(accountId)?.uuid)
        } catch (e: Exception) {
            // Any Exception is caught here, including failures from saveToFile.
            Timber.e(e, "Couldn't build the mail to encrypt")
            ""
        }
    }

    /**
     * The key sync runs in PgpWorker, not on the caller's thread. The password is handed over as
     * is.
     */
    override fun syncKeys(password: String, accountId: Long, requestFeedback: Boolean) {
        PgpWorker.startActionSync(applicationContext, password, accountId, requestFeedback)
    }

    override fun isConnectedToInternet(): Boolean = connectivityManagerWrapper.isConnectedToInternet()

    /**
     * Returns ACCOUNT_ID_INVALID when no default account exists.
     */
    override fun getDefaultAccountId(): Long = preferences.defaultAccount?.getId() ?: AccountTypes.ACCOUNT_ID_INVALID

    override fun applyDayAndNightSetting(resources: Resources, settings: WebSettings) {
        dayNightHandler.applyDayAndNightSettingFromConfiguration(resources, settings)
    }

    override fun getIapEntryPointName(accountId: Long, composeIapEntryPoint: ComposeIapEntryPoint): String {
        // Used as an expression, this when must cover both ComposeIapEntryPoint values. A new
        // value therefore fails to compile until it is mapped here.
        val entryPoint = when (composeIapEntryPoint) {
            ComposeIapEntryPoint.ATTACHMENT_SIZE -> EntryPoint.MAIL_COMPOSE_ATTACHMENT_SIZE
            ComposeIapEntryPoint.STORAGE_FULL -> EntryPoint.MAIL_COMPOSE_STORAGE_FULL
        }

        // requireNotNull throws IllegalArgumentException for an unknown account id.
        return entryPointProvider.getEntryPointForAccount(requireNotNull(preferences.getAccount(accountId)), entryPoint)
    }

    override fun getMediaCodeForTracking(): String {
        return applicationContext.getString(R.string.iap_media_code)
    }

    /**
     * The check is made per account, so two accounts can get different answers.
     */
    override fun isIapFeatureEnabled(accountId: Long): Boolean {
        return featureManager.isFeatureActivatedForAccount(
            accountId, FeatureEnum.IAP_UPSELLING
        )
    }

    override fun getObfuscatedUserIdEmptyErrorMessage(): String {
        return applicationContext.getString(R.string.iap_error_user_id_empty)
    }

    companion object {
        /**
         * Passed to setAdvertisementStatus by getEntryPointIntentData and disableAds.
         */
        private const val STATUS_FORBIDDEN = 2
        private const val IMAGE_WIDTH = 100
        private const val IMAGE_HEIGHT = 100
    }
}
