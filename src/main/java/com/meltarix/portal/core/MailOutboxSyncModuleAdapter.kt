/*
 * Connects the outbox sync module to the app's account preferences, network communicator provider,
 * draft storage, folder repository, app monitoring and crash reporting. Most account-based methods
 * first resolve the numeric id through Preferences. The two communicator getters throw
 * AccountUnavailableException for an unknown account, while the download-URI lookup returns null
 * and the upsell check returns true. Outbox mails are turned back into drafts through the
 * converter and DraftRepo. SmartDrive lookup errors are mapped onto the sync module's permanent
 * and non-permanent exception types.
 */
package com.meltarix.portal.core

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncException
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.operation.exception.MailSentException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentFailureException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentServerSideEventException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.PermanentFailureException
import com.meltarix.portal.android.mail.outboxsync.operation.network.ResponseStatus
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionCommunicator
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.cloud.SlimErrorType
import com.meltarix.portal.cloud.SmartDriveContentProviderHelper
import com.meltarix.portal.core.restmail.SmartDriveAttachmentException
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.helper.IntentBuilder
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.modulecommunicators.OutboxSyncNetworkCommunicator
import com.meltarix.portal.trackingcrashes.CrashManager

import dagger.Lazy

/**
 * DraftRepo is held as a dagger Lazy, so its instance is first obtained when saveAsDraft calls
 * get().
 */
class MailOutboxSyncModuleAdapter(private val context: Context,
                                  private val preferences: Preferences,
                                  private val mailCommunicatorProvider: MailCommunicatorProvider,
                                  private val draftRepo: dagger.Lazy<DraftRepo>,
                                  private val outboxToDraftRepresentationConverter: OutboxToDraftRepresentationConverter,
                                  private val folderRepository: FolderRepository,
                                  private val appMonProxy: MailAppMonProxy,
                                  private val crashManager: CrashManager
) : OutboxSyncModuleAdapter {

    @Throws(RequestException::class)
    override fun getOutboxSyncServiceCommunicator(accountId: Long): OutboxSyncNetworkCommunicator {
        // The account is looked up before the provider is called; an unknown id throws
        // AccountUnavailableException with no message, unlike getSuggestionCommunicator, which
        // names the id.
        return mailCommunicatorProvider.getOutboxSyncNetworkCommunicator(
            preferences.getAccount(accountId)?.toAccountId()
                ?: throw AccountUnavailableException()
        )
    }

    override fun saveAsDraft(outboxMailRepresentation: OutboxMailRepresentation,
                             outboxAttachmentRepresentation: List<OutboxAttachmentRepresentation>) {
        try {
            // The mail and each attachment are converted separately and handed to a single
            // persistDraft call; an empty attachment list persists only the mail.
            draftRepo.get().persistDraft(
                outboxToDraftRepresentationConverter.convertToDraftRepresentation(outboxMailRepresentation),
                outboxAttachmentRepresentation.map {
                    outboxToDraftRepresentationConverter.convertToAttachmentRepresentation(it)
                })
        } catch (e: SQLiteException) {
            // SQLite failures are reported to app monitoring and swallowed, so the caller gets no
            // exception; a null message falls back to the exception's class name.
            appMonProxy.sendEvent(AppMonEvents.INSERTING_DRAFT_FAILED, e.message ?: e.javaClass.name)
        }
    }

    /**
     * Returns null when the account is unknown; otherwise it asks the SmartDrive content provider
     * for the resource's meta info and returns its download URL.
     */
    @Throws(MailSentException::class)
    override fun requestSmartDriveAttachmentDownloadUri(accountId: Long, resourceId: String): String? {
        try {
            val account = preferences.getAccount(accountId)
            return if (account != null) {
                SmartDriveContentProviderHelper.requestMetaInfo(context.contentResolver, account, resourceId).downloadUrl
            } else null
        } catch (e: SmartDriveAttachmentException) {
            // SmartDrive errors are sorted by error code: NETWORK becomes a retryable failure
            // tagged "NO_NETWORK", SERVER becomes a server-side event, and any other code is
            // permanent.
            when (e.errorCode) {
                SlimErrorType.NETWORK -> throw NonPermanentFailureException("NO_NETWORK", e)
                // This case passes status 500 with the enum name as its text; the original
                // exception is not attached.
                SlimErrorType.SERVER -> throw NonPermanentServerSideEventException(ResponseStatus(500, e.errorCode.name))
                else -> throw PermanentFailureException(e.message ?: "No error message", e)
            }
        } catch (e: Exception) {
            // Any other exception, including one from the account lookup, becomes a permanent
            // failure; exceptions thrown by the catch clause above are not caught here.
            throw PermanentFailureException(e.message ?: "No error message", e)
        }
    }

    override fun getDraftFolderIntent(accountId: Long): Intent {
        // folder type 1 is the drafts folder
        val mailFolder = folderRepository.getMailFolder(accountId, FolderTypes.FOLDER_TYPE_DRAFTS)
        // If no drafts folder exists, the intent is still built with the invalid-id marker, so the
        // receiver has to handle that id.
        return IntentBuilder.createIntentOpenFromIntentOrWidget(context,
            accountId,
            // -300 marks an invalid folder id
            mailFolder?.id ?: FolderTypes.FOLDER_ID_INVALID,
            true,
            false
        )
    }

    override fun reportHandledCrash(outboxSyncException: OutboxSyncException) {
        // Handled crashes from this adapter are all submitted under the fixed tag "outboxsync".
        crashManager.submitHandledCrash(outboxSyncException, "outboxsync")
    }

    override fun hasAccountRecentlyUpselled(accountId: Long): Boolean {
        val result = preferences.getAccount(accountId)
        // An unknown account counts as recently upselled, because null falls back to true.
        return result?.hasRecentlyUpselled() ?: true
    }

    /**
     * Refresh state is set by account and outbox folder type, not by a folder id, so no folder
     * lookup is needed first.
     */
    override suspend fun setOutboxIsRefreshing(accountId: Long, isRefreshing: Boolean) {
        // folder type 4 is the outbox
        folderRepository.setFolderTypeIsRefreshing(accountId, FolderTypes.FOLDER_TYPE_OUTBOX, isRefreshing)
    }

    /**
     * Resolves the account the same way as getOutboxSyncServiceCommunicator, but the exception
     * message includes the missing id.
     */
    override fun getSuggestionCommunicator(accountId: Long): SuggestionCommunicator =
        mailCommunicatorProvider.getSuggestionNetworkCommunicator(
            preferences.getAccount(accountId)?.toAccountId()
                ?: throw AccountUnavailableException("Account with id $accountId does not exist")
        )
}
