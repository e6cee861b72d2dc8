package com.meltarix.portal.ui.maildetails

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.mailsync.response.MailUriHelper
import com.meltarix.portal.android.mail.mailsync.response.NotLoaded
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.cloud.SmartDriveCredentials
import com.meltarix.portal.commands.NoNetworkCommandException
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand
import com.meltarix.portal.core.SmartActionsService
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.event.PublicKeyAttachmentEvent
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.smartinbox.SmartHeaderType
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.attachment.bottomview.AttachmentListItemRepresentation
import com.meltarix.portal.ui.attachment.preview.AttachmentSaveStatus
import com.meltarix.portal.ui.attachment.preview.AttachmentSaveToCloudEvent
import com.meltarix.portal.ui.attachment.preview.AttachmentStatusWrapper
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile
import com.meltarix.portal.ui.maildetails.viewitem.AskForPasswordViewItem
import com.meltarix.portal.ui.maildetails.viewitem.DecryptionErrorViewItem
import com.meltarix.portal.ui.maildetails.viewitem.InboxAdViewItem
import com.meltarix.portal.ui.maildetails.viewitem.MailBodyItem
import com.meltarix.portal.ui.maildetails.viewitem.MailViewItem
import com.meltarix.portal.ui.maildetails.viewitem.PgpSignatureViewItem
import com.meltarix.portal.ui.maildetails.viewitem.PublicKeyImportWidgetItem
import com.meltarix.portal.ui.pgp.DecryptMailCommand
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.util.OpenedFrom
import com.meltarix.portal.util.viewmodel.Event
import de.web.mobile.android.mail.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * State and actions of one opened mail (or inbox ad) in the mail view: its header, body
 * (downloaded, decrypted or read as text), attachments, the offers around it (read receipt,
 * key import, external content, smart header) and what the user does with it.
 */
@Suppress("LargeClass", "TooManyFunctions", "LongParameterList")
class MailViewFragmentViewModel(
    val mailId: Long,
    private val openedFolder: Folder?,
    private val trackerHelper: MailModuleTracker,
    private val persistentCommandEnqueuer: com.meltarix.portal.service.PersistentCommandEnqueuer,
    private val inboxAdRoomDatabase: InboxAdRoomDatabase,
    private val context: Context,
    private val messageBodyDownloader: MailBodyDownloader,
    private val externalContentManager: ExternalContentManager,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val inlineResourceConverter: InlineResourceConverter,
    private val pgpInviteDelegate: PgpInviteDelegate,
    private val featureManager: FeatureManager,
    private val pgpBodyDelegate: PgpBodyDelegate,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val mailPrinter: MailPrinter,
    private val mailViewItemConverter: MailViewItemConverter,
    private val crashManager: CrashManager,
    private val newsletterUnsubscribeCommandProvider: NewsletterUnsubscribeCommandProvider,
    private val saveAttachmentToFile: SaveAttachmentToFile,
    private val commandFactory: com.meltarix.portal.commands.mail.CommandFactory,
    private val attachmentRepository: AttachmentRepository,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val preferences: Preferences,
    private val mailRepository: MailRepository,
    private val trackingModulePlugin: TrackingModulePlugin,
    private val smartActionsService: SmartActionsService,
    private val folderRepository: FolderRepository
) : ViewModel() {

    /** The mail's account; -1 until the mail is loaded. */
    var accountId: Long = -1L
        private set

    /** The folder the mail lies in; -1 until the mail is loaded. */
    var folderId: Long = -1L
        private set

    var currentMail: Mail? = null
        private set

    var folderOfOrigin: OpenedFrom = OpenedFrom.MAIL
    var pendingAttachmentDetails: PendingAttachmentDetail? = null

    var isInboxAd = false
        private set
    var isMailEncrypted = false
        private set
    var isStarred = false
        private set
    var isUnsubscribeableNewsletter = false
        private set
    var isSpamFolderAvailable = false
        private set

    /** Saving attachments to the cloud is offered to the accounts of the brands with a cloud. */
    val isCloudFeatureAvailable: Boolean
        get() = preferences.getAccount(accountId)?.brand in CLOUD_BRANDS

    private val _currentMailLiveData = MutableLiveData<Mail?>()
    val currentMailLiveData: LiveData<Mail?> = _currentMailLiveData
    val mailLiveData = MutableLiveData<MailViewItem>()
    val inboxAdLiveData = MutableLiveData<InboxAdViewItem>()
    val folderTypeLiveData = MutableLiveData<Int>()
    val keyImportWidgetLiveData = MutableLiveData<PublicKeyImportWidgetItem>()
    val messageLiveData = MutableLiveData<Int>()
    internal val _mailBodyItem = MutableLiveData<MailBodyItem>()
    val mailBodyItem: LiveData<MailBodyItem> = _mailBodyItem
    val pgpSignatureLiveData = MutableLiveData<PgpSignatureViewItem>()
    val loadExternalContent = MutableLiveData<Boolean>()
    val loadExternalContentView = MutableLiveData<Int>()
    val dispositionNotification = MutableLiveData<Boolean>()
    val dispositionNotificationHandledLiveData = MutableLiveData<Boolean>()
    val unsubscribeUriEvent = MutableLiveData<Event<String>>()
    val saveAttachmentToFileStatusLiveData = MutableLiveData<Event<AttachmentStatusAndPosition?>>()
    val saveToCloudLiveData = MutableLiveData<Event<AttachmentSaveToCloudEvent>>()
    val attachmentErrorLiveData = MutableLiveData<Event<Int>>()
    val attachmentsLiveData = MutableLiveData<List<AttachmentListItemRepresentation>>()
    val pgpKeyImportLiveData = MutableLiveData<Event<PublicKeyAttachmentEvent>>()
    val smartHeaderInfoLiveData = MutableLiveData<Event<SmartHeaderFragmentData>>()
    val loadingViewLiveData = MutableLiveData<Int>()
    val decryptionErrorLiveData = MutableLiveData<DecryptionErrorViewItem>()
    val askForPasswordViewItemLiveData = MutableLiveData<AskForPasswordViewItem>()
    val askForPgpActivationView = MutableLiveData<Boolean>()

    private val disposables = CompositeDisposable()
    private var mailJob: Job? = null
    private var fragmentVisible = false
    private var menuOpened = false
    private var loadExternalContentForMail = false
    private var decryptionStarted = false
    private var pgaMailTracked = false
    private var trustedMailTracked = false

    fun setFragmentVisible(visible: Boolean) {
        // the read receipt is asked for on the shown page only: a page the pager keeps ready asks once it is shown
        if (visible && !fragmentVisible && currentMail?.dispositionNotificationExpected == true) dispositionNotification.value = true
        fragmentVisible = visible
    }

    fun onMenuChange(isVisible: Boolean) {
        menuOpened = isVisible
    }

    /** Whether the options menu was open when the menu was last rebuilt. */
    fun wasMenuOpenedBefore(): Boolean = menuOpened

    fun hasActiveNetworkConnection(): Boolean = connectivityManagerWrapper.isConnectedToInternet()

    /**
     * Starts following the stored mail: each change of it (read, starred, body downloaded ...)
     * updates the view. A mail that can't be found is reported as null.
     */
    fun loadMail() {
        mailJob?.cancel()
        loadingViewLiveData.value = View.VISIBLE
        mailJob = viewModelScope.launch {
            mailRepository.getMailFlow(mailId)
                .catch { error ->
                    Timber.w(error, "Mail %d could not be loaded", mailId)
                    loadingViewLiveData.value = View.GONE
                    _currentMailLiveData.value = null
                }
                .collect { mail -> onMailLoaded(mail) }
        }
    }

    private suspend fun onMailLoaded(mail: Mail) {
        val firstLoad = currentMail == null
        currentMail = mail
        accountId = mail.accountId
        folderId = mail.folderId
        isStarred = mail.isStarred
        isInboxAd = MessageType.isInboxAd(mail.mailType)
        _currentMailLiveData.value = mail

        val folderType = withContext(Dispatchers.IO) {
            isSpamFolderAvailable = folderRepository.getFolder(mail.accountId, FOLDER_TYPE_SPAM) != null
            folderHelperWrapper.getFolderType(Folder.ImapFolder(mail.folderId))
        }
        folderTypeLiveData.value = folderType

        if (isInboxAd) {
            showInboxAd(mail)
            return
        }
        val mailViewItem = withContext(Dispatchers.IO) {
            mailViewItemConverter.fromMailToMailViewItem(mail, openedFolder ?: Folder.ImapFolder(mail.folderId))
        }
        // A decrypted mail stays decrypted when the stored mail changes.
        mailViewItem.successFullyDecrypted = mailLiveData.value?.successFullyDecrypted ?: false
        isMailEncrypted = mailViewItem.isEncrypted
        isUnsubscribeableNewsletter = mailViewItem.smartHeaderType == SmartHeaderType.NEWSLETTER &&
            !mailViewItem.newsletterUnsubscribeUri.isNullOrEmpty()
        // before mailLiveData: its first emission on the shown page makes the page visible, which asks then
        dispositionNotification.value = mail.dispositionNotificationExpected && fragmentVisible
        mailLiveData.value = mailViewItem
        updateExternalContent(mail)
        if (isMailEncrypted) {
            // the armored body is decrypted from its file: a body not downloaded yet is downloaded first (the stored
            // mail then changes and comes here again)
            if (withContext(Dispatchers.IO) { bodyFile(mail.localBodyUri)?.takeIf { it.exists() } } == null) {
                downloadEmailBody()
            } else if (!decryptionStarted) {
                startDecrypting(null, false)
            }
        } else {
            showBody(mail)
        }
        if (firstLoad) {
            loadAttachments()
            loadKeyImportWidget(mail)
        }
    }

    private suspend fun showInboxAd(mail: Mail) {
        val inboxAdData = inboxAdRoomDatabase.inboxAdDao().getSuspendInboxAdByUuid(mail.remoteMailUid)
        loadingViewLiveData.value = View.GONE
        if (inboxAdData == null) {
            Timber.w("No inbox ad data for mail %d", mailId)
            _currentMailLiveData.value = null
            return
        }
        inboxAdLiveData.value = mailViewItemConverter.fromMailToInboxAdViewItem(mail, inboxAdData)
    }

    private fun updateExternalContent(mail: Mail) {
        val allowed = loadExternalContentForMail ||
            externalContentManager.isAllowedToLoadContentAutomatically(mail, accountId)
        loadExternalContent.value = allowed
        loadExternalContentView.value = if (!allowed && mail.hasImages) View.VISIBLE else View.GONE
    }

    /**
     * Shows the downloaded body: an HTML body from its file (its inline images pointed at their
     * attachments), a text body made HTML; a body that isn't there yet is downloaded.
     */
    private suspend fun showBody(mail: Mail) {
        val bodyUri = mail.localBodyUri
        val bodyFile = withContext(Dispatchers.IO) { bodyFile(bodyUri)?.takeIf { it.exists() } }
        when {
            bodyFile == null && mail.bodyDownloaded == BODY_STATE_EMPTY && !mail.hasDisplayParts -> {
                loadingViewLiveData.value = View.GONE
                _mailBodyItem.value = MailBodyItem(null, null, BODY_STATE_EMPTY)
            }
            bodyFile == null -> downloadEmailBody()
            mail.hasHtmlDisplayPart -> {
                withContext(Dispatchers.IO) { bodyFile.writeText(withInlineImages(bodyFile.readText())) }
                loadingViewLiveData.value = View.GONE
                _mailBodyItem.value = MailBodyItem(bodyUri, null, BODY_STATE_HTML)
            }
            else -> {
                loadingViewLiveData.value = View.GONE
                val textBody = withContext(Dispatchers.IO) { bodyFile.readText() }
                viewModelScope.launch(block = MailViewFragmentViewModelTextBodyItemSetter(textBody, this, mail))
            }
        }
    }

    private fun bodyFile(bodyUri: String?): File? {
        if (bodyUri.isNullOrEmpty()) {
            return null
        }
        val path = android.net.Uri.parse(bodyUri).path ?: return null
        return File(path)
    }

    /**
     * Downloads the mail's body; the stored mail then changes and the body is shown.
     */
    fun downloadEmailBody() {
        loadingViewLiveData.value = View.VISIBLE
        disposables.add(
            messageBodyDownloader.download(mailId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ downloaded ->
                    Timber.d("Body of mail %d downloaded: %s", mailId, downloaded)
                }, { error ->
                    Timber.w(error, "Body of mail %d could not be downloaded", mailId)
                    loadingViewLiveData.value = View.GONE
                    _mailBodyItem.value = MailBodyItem(null, null, BODY_STATE_MISSING)
                    messageLiveData.value = if (error is NoNetworkCommandException) {
                        R.string.toast_no_connection
                    } else {
                        R.string.error_mail_body_loading
                    }
                })
        )
    }

    /** Shows the last error again, e.g. when the page becomes visible. */
    fun showLastError() {
        messageLiveData.value?.let { messageLiveData.value = it }
    }

    private fun loadAttachments() {
        viewModelScope.launch {
            val attachments = attachmentRepository.getAllNonInlineAttachmentsToView(mailId)
            attachmentsLiveData.value = AttachmentListItemRepresentation.fromAttachmentList(attachments)
        }
    }

    private suspend fun loadKeyImportWidget(mail: Mail) {
        val keyAttachment = withContext(Dispatchers.IO) { pgpInviteDelegate.findPublicKeyAttachment(mailId) }
        keyImportWidgetLiveData.value = PublicKeyImportWidgetItem(keyAttachment != null, false, mail.from.orEmpty())
    }

    // region PGP

    /**
     * Decrypts the mail with the given password, or with the stored one; without either the user
     * is asked for it, and without a private key to set PGP up.
     */
    fun startDecrypting(password: String?, shouldSavePassword: Boolean) {
        val accountId = accountId
        if (accountId < 0) {
            return
        }
        decryptionStarted = true
        viewModelScope.launch {
            val hasPrivateKey = withContext(Dispatchers.IO) { pgpBodyDelegate.hasPrivateKey(accountId) }
            if (!hasPrivateKey) {
                loadingViewLiveData.value = View.GONE
                askForPgpActivationView.value = true
                return@launch
            }
            val usedPassword = password ?: withContext(Dispatchers.IO) { pgpBodyDelegate.storedPassword(accountId) }
            if (usedPassword == null) {
                loadingViewLiveData.value = View.GONE
                askForPasswordViewItemLiveData.value = AskForPasswordViewItem(false)
                return@launch
            }
            loadingViewLiveData.value = View.VISIBLE
            pgpBodyDelegate.decrypt(mailId, accountId, usedPassword, shouldSavePassword, ::onDecrypted) { error ->
                Timber.e(error, "Decryption of mail %d failed", mailId)
                loadingViewLiveData.value = View.GONE
                decryptionErrorLiveData.value =
                    DecryptionErrorViewItem(context.getString(R.string.pgp_error_decrypt_generic), "")
            }
        }
    }

    private fun onDecrypted(result: DecryptMailCommand.DecryptionResult) {
        loadingViewLiveData.value = View.GONE
        val cryptoResult = result.cryptoResult
        when (cryptoResult?.resultCode) {
            null, PgpBodyDelegate.RESULT_CANCELLED -> Unit
            PgpBodyDelegate.RESULT_SUCCESS -> {
                viewModelScope.launch {
                    val body = withContext(Dispatchers.IO) { withInlineImages(result.sanitizedBodyString.orEmpty()) }
                    _mailBodyItem.value = MailBodyItem(null, body, BODY_STATE_TEXT)
                    pgpBodyDelegate.signatureTitle(cryptoResult.errorCode)?.let {
                        pgpSignatureLiveData.value = PgpSignatureViewItem(it)
                    }
                    mailLiveData.value?.let { item ->
                        item.successFullyDecrypted = true
                        mailLiveData.value = item
                    }
                    loadAttachments()
                    trackMailAction(MailTrackerSections.PGP_MAIL_DECRYPTED)
                }
            }
            PgpBodyDelegate.RESULT_WRONG_PASSWORD -> askForPasswordViewItemLiveData.value = AskForPasswordViewItem(true)
            else -> decryptionErrorLiveData.value = DecryptionErrorViewItem(
                context.getString(decryptionErrorMessage(cryptoResult.resultCode)),
                result.sanitizedBodyString.orEmpty()
            )
        }
    }

    private fun decryptionErrorMessage(resultCode: Int): Int = when (resultCode) {
        RESULT_OUT_OF_MEMORY -> R.string.pgp_out_of_memory_error
        RESULT_INTEGRITY_VIOLATED -> R.string.pgp_data_integrity_violated
        else -> R.string.pgp_error_decrypt_generic
    }

    private fun withInlineImages(body: String): String {
        val inlineAttachments = attachmentRepository.getAllInlineAttachments(mailId)
        return inlineResourceConverter.convert(body, accountId) { contentId ->
            inlineAttachments.firstOrNull { it.contentId?.trim('<', '>') == contentId }
        }
    }

    fun cancelDecryption() {
        pgpBodyDelegate.cancel()
        decryptionStarted = false
    }

    /** Downloads the sender's public key offered by the mail and hands it over for import. */
    fun downloadAndImportPublicKey() {
        val sender = currentMail?.from.orEmpty()
        viewModelScope.launch {
            val keyAttachment = withContext(Dispatchers.IO) { pgpInviteDelegate.findPublicKeyAttachment(mailId) } ?: return@launch
            keyImportWidgetLiveData.value = PublicKeyImportWidgetItem(true, true, sender)
            disposables.add(
                pgpInviteDelegate.importPublicKey(keyAttachment)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ event ->
                        pgpKeyImportLiveData.value = Event(event)
                    }, { error ->
                        Timber.w(error, "Public key of mail %d could not be imported", mailId)
                        keyImportWidgetLiveData.value = PublicKeyImportWidgetItem(true, false, sender)
                        messageLiveData.value = if (error is NoNetworkCommandException) {
                            R.string.toast_no_connection
                        } else {
                            R.string.pgp_public_key_import_failed
                        }
                    }, {
                        keyImportWidgetLiveData.value = PublicKeyImportWidgetItem(false, false, sender)
                    })
            )
        }
    }

    fun isAttachmentPublicKeyFile(contentType: String?, fileName: String): Boolean =
        contentType != null && attachmentRepository.isAttachmentPublicKeyFile(contentType, fileName)

    /** Opens an attached public key for import instead of previewing it. */
    fun openPublicKeyAttachment(attachmentId: Long) {
        disposables.add(
            io.reactivex.Observable.fromCallable { com.meltarix.portal.android.lib.util.Optional.ofNullable(attachmentRepository.getAttachmentBlocking(attachmentId)) }
                .flatMap { attachment ->
                    attachment.value?.let { pgpInviteDelegate.importPublicKey(it) } ?: io.reactivex.Observable.empty()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event -> pgpKeyImportLiveData.value = Event(event) }, { error ->
                    Timber.w(error, "Public key attachment %d could not be opened", attachmentId)
                    attachmentErrorLiveData.value = Event(R.string.pgp_public_key_read_failed)
                })
        )
    }

    // endregion

    // region external content and inline images

    /** The user asked to show the mail's images and other external content. */
    fun setLoadExternalContentForMail() {
        loadExternalContentForMail = true
        loadExternalContent.value = true
        loadExternalContentView.value = View.GONE
    }

    /** Downloads the mail's inline images, so the body can show them. */
    fun triggerInlineAttachmentDownload() {
        disposables.add(
            io.reactivex.Observable.fromIterable(attachmentRepository.getAllInlineAttachments(mailId))
                .flatMap { attachment -> commandFactory.createDownloadAttachmentCommand(attachment) }
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { error -> Timber.w(error, "Inline attachments of mail %d not downloaded", mailId) })
        )
    }

    // endregion

    // region attachments

    fun saveAttachmentOnDevice(attachmentId: Long, position: Int) {
        pendingAttachmentDetails = null
        saveAttachmentToFileStatusLiveData.value = Event(
            AttachmentStatusAndPosition(AttachmentStatusWrapper(attachmentSaveStatus = AttachmentSaveStatus.IN_PROGRESS), position)
        )
        disposables.add(
            saveAttachmentToFile.getSaveAttachmentOnDeviceObservable(attachmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ status ->
                    saveAttachmentToFileStatusLiveData.value = Event(AttachmentStatusAndPosition(status, position))
                }, { error ->
                    Timber.w(error, "Attachment %d could not be saved", attachmentId)
                    saveAttachmentToFileStatusLiveData.value = Event(
                        AttachmentStatusAndPosition(
                            AttachmentStatusWrapper(
                                attachmentSaveStatus = AttachmentSaveStatus.FAILURE,
                                stringResourceId = R.string.message_view_status_attachment_not_saved
                            ),
                            position
                        )
                    )
                })
        )
    }

    /**
     * Asks the cloud for an upload of the attachment; the cloud screen then stores it.
     */
    fun saveToCloud(attachmentId: Long, attachmentUri: String?, attachmentName: String?, temporaryUri: String?) {
        if (!hasActiveNetworkConnection()) {
            attachmentErrorLiveData.value = Event(R.string.toast_no_connection)
            return
        }
        val account = preferences.getAccount(accountId)
        if (account == null || attachmentUri.isNullOrEmpty() || temporaryUri.isNullOrEmpty()) {
            attachmentErrorLiveData.value = Event(R.string.tus_upload_error_cant_extract_temp_url)
            return
        }
        val credentials = SmartDriveCredentials(account.uuid, account.androidAccount, account.mobileContextEndpoint)
        disposables.add(
            attachmentRepository.getSaveToCloudObservable(mailId, attachmentUri, accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ uploadUri ->
                    saveToCloudLiveData.value =
                        Event(AttachmentSaveToCloudEvent(credentials, attachmentName.orEmpty(), attachmentId, uploadUri))
                }, { error ->
                    Timber.w(error, "No cloud upload for attachment %d", attachmentId)
                    attachmentErrorLiveData.value = Event(R.string.tus_upload_error_transfer_general)
                })
        )
    }

    // endregion

    // region mail actions

    fun deleteMail() {
        persistentCommandEnqueuer.deleteMessageById(accountId, mailId)
    }

    fun markAsSpam() {
        persistentCommandEnqueuer.setSpam(accountId, mailId, true)
    }

    fun markAsNoSpam() {
        persistentCommandEnqueuer.setSpam(accountId, mailId, false)
    }

    fun markAsUnread() {
        persistentCommandEnqueuer.toggleUnread(accountId, mailId, true)
    }

    fun markMailAsRead() {
        val mail = currentMail ?: return
        if (mail.isUnread) {
            persistentCommandEnqueuer.toggleUnread(accountId, mailId, false)
        }
    }

    fun toggleStar() {
        isStarred = !isStarred
        persistentCommandEnqueuer.toggleStar(accountId, mailId, isStarred)
        trackMailAction(
            if (isStarred) MailTrackerSections.MAILVIEW_FAVORITE_ENABLE else MailTrackerSections.MAILVIEW_FAVORITE_DISABLE
        )
    }

    fun moveMail(targetFolderId: Long) {
        persistentCommandEnqueuer.moveMessages(setOf(mailId), targetFolderId)
    }

    fun sendDispositionNotification() {
        handleDispositionNotification(send = true)
    }

    fun denyDispositionNotification() {
        handleDispositionNotification(send = false)
    }

    private fun handleDispositionNotification(send: Boolean) {
        val account = preferences.getAccount(accountId) ?: return
        dispositionNotification.value = false
        val command = if (send) {
            SendDispositionNotificationRestCommand(account, mailId)
        } else {
            SendDenyDispositionNotificationRestCommand(account, mailId, currentMail?.mailBodyUri)
        }
        disposables.add(
            ComponentProvider.getApplicationComponent().rxCommandExecutor.execute(command, {
                dispositionNotificationHandledLiveData.value = send
            }, { error ->
                Timber.w(error, "Read receipt of mail %d not handled", mailId)
                messageLiveData.value = R.string.error_message
            })
        )
    }

    /**
     * Unsubscribes from the newsletter: by a request to the list where it allows one click,
     * otherwise by opening its unsubscribe page.
     */
    fun unsubscribeFromNewsletter() {
        val item = mailLiveData.value ?: return
        val unsubscribeUri = item.newsletterUnsubscribeUri
        if (unsubscribeUri.isNullOrEmpty()) {
            return
        }
        if (!item.isOneClickNewsletterUnsubscription) {
            unsubscribeUriEvent.value = Event(unsubscribeUri)
            return
        }
        disposables.add(
            ComponentProvider.getApplicationComponent().rxCommandExecutor.execute(
                newsletterUnsubscribeCommandProvider.getNewsletterOneClickUnsubscribeCommand(unsubscribeUri),
                { unsubscribed ->
                    if (!unsubscribed) {
                        messageLiveData.value = R.string.error_one_click_unsubscribe
                    }
                },
                { error ->
                    Timber.w(error, "One click unsubscribe failed")
                    messageLiveData.value = R.string.error_one_click_unsubscribe
                }
            )
        )
    }

    fun printMail(subject: String, from: String, to: String, date: String, activityContext: Context) {
        val bodyPath = bodyFile(currentMail?.localBodyUri)?.absolutePath
        if (bodyPath == null || isMailEncrypted) {
            messageLiveData.value = R.string.mail_view_printing_not_possible
            return
        }
        trackMailAction(MailTrackerSections.MAILVIEW_PRINT)
        mailPrinter.startPrintJob(bodyPath, subject, from, to, date, activityContext)
    }

    // endregion

    // region smart header

    /**
     * Offers the smart view above the mail: with the mail's smart actions, and with the smart
     * inbox teaser where the account still has to agree to it.
     */
    fun showSmartInboxTeaser(accountUuid: String?, mailViewItem: MailViewItem) {
        if (accountUuid == null) {
            return
        }
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                SmartHeaderFragmentData(
                    mailViewItem,
                    smartInboxPermissionStore.shouldShowSmartInboxTeaserForNewsletterMail(accountUuid),
                    fragmentVisible,
                    smartActionsService.getSmartActions(accountUuid, MailUriHelper.parseMailId(mailViewItem.mailUid)) ?: NotLoaded
                )
            }
            smartHeaderInfoLiveData.value = Event(data)
        }
    }

    // endregion

    // region tracking

    fun trackMailAction(section: HostTrackerSection) {
        trackerHelper.callTracker(accountId, section)
    }

    fun trackMailAction(section: HostTrackerSection, label: String?) {
        trackerHelper.callTracker(accountId, section, label)
    }

    fun trackMailBodyLinkClick(openedFrom: OpenedFrom) {
        trackMailAction(
            MailTrackerSections.MAILVIEW_CLICK_BODY_LINK,
            if (openedFrom == OpenedFrom.SEARCH) "source=search" else null
        )
    }

    /** Tracks the opening of a mail from a trusted sender, once. */
    fun trackTrustedMail() {
        val mail = currentMail ?: return
        if (!mail.isTrusted || trustedMailTracked) {
            return
        }
        trustedMailTracked = true
        val folderType = folderTypeLiveData.value ?: return
        trackMailAction(
            MailTrackerSections.TRUSTED_MAILDETAIL,
            trackingModulePlugin.enrichTrustedMailTrackingParameters(folderType, accountId, "trustedcheckid=${mail.trustedCheckId.orEmpty()}")
        )
    }

    /** Tracks, once, the opening of the mail an ad led to. */
    fun trackPGAMail(pgaMailIdForTrack: Long) {
        if (pgaMailIdForTrack == mailId && !pgaMailTracked) {
            pgaMailTracked = true
            trackMailAction(MailTrackerSections.PGA_MAILDETAIL)
        }
    }

    // endregion

    override fun onCleared() {
        pgpBodyDelegate.cancel()
        disposables.dispose()
        super.onCleared()
    }

    private companion object {
        const val FOLDER_TYPE_SPAM = FolderTypes.FOLDER_TYPE_SPAM
        const val BODY_STATE_EMPTY = 0
        const val BODY_STATE_HTML = 1
        const val BODY_STATE_TEXT = 2
        const val BODY_STATE_MISSING = 4
        const val RESULT_OUT_OF_MEMORY = 12
        const val RESULT_INTEGRITY_VIOLATED = 13
        // GMX (5, 6), WEB.DE (1) and mail.com (2), as in the attachment preview.
        val CLOUD_BRANDS = setOf(1, 2, 5, 6)
    }
}
