/*
 * Backs an attachment preview screen: it loads a thumbnail, downloads the attachment to open,
 * share, save on the device or cache it, requests a cloud upload target, and downloads a PDF
 * preview for page rendering. The screen observes the LiveData fields, and each result arrives as
 * a one-shot Event. Failures are turned into string resource ids on errorMessageLiveData, and some
 * also raise showFallbackIconLiveData. The attachment property must be assigned before most
 * methods are called. Rx subscriptions share one CompositeDisposable, coroutines run in
 * viewModelScope, and onCleared ends the subscriptions and releases the PDF renderer.
 */
package com.meltarix.portal.ui.attachment.preview

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.cloud.SmartDriveCredentials
import com.meltarix.portal.commands.NoNetworkCommandException
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.commands.mail.rest.AttachmentTypeNotSupportedException
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator
import com.meltarix.portal.util.viewmodel.Event
import de.web.mobile.android.mail.R
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber

class AttachmentPreviewViewModel(private val commandFactory: CommandFactory,
                                 private val tokenizedAttachmentUriCreator: TokenizedAttachmentUriCreator,
                                 private val connectivityManagerWrapper: ConnectivityManagerWrapper,
                                 private val attachmentRepository: AttachmentRepository,
                                 private val pdfPagesRenderer: PdfPagesRenderer,
                                 private val saveAttachmentToFile: SaveAttachmentToFile): ViewModel() {
    val attachmentThumbnailUri = MutableLiveData<Uri>()
    /**
     * lateinit, so any method that reads it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var attachment: Attachment
    val attachmentUserEvent = MutableLiveData<Event<AttachmentEvent>>()
    val attachmentDownloadSuccess = MutableLiveData<Event<AttachmentStatusWrapper>>()
    val attachmentSaveToCloudEvent = MutableLiveData<Event<AttachmentSaveToCloudEvent>>()
    val errorMessageLiveData = MutableLiveData<Event<Int>>()
    val showFallbackIconLiveData = MutableLiveData<Event<Any>>()
    /**
     * Carries the renderer itself, already loaded with the downloaded preview file, so the screen
     * can draw pages from it.
     */
    val pdfAttachmentDownloadedToCache = MutableLiveData<Event<PdfPagesRenderer>>()

    private var pdfPassword: String? = null

    private val disposable = CompositeDisposable()

    /**
     * For an encrypted mail that already has a local file, that file's uri is used directly and
     * nothing is downloaded. Otherwise the thumbnail command runs, and an empty Optional result
     * leaves the LiveData unchanged.
     */
    fun getAttachmentThumbnailUri(isEncryptedMail: Boolean = false) {
        if (isEncryptedMail && attachment.attachmentLocalPathUri != null) {
            attachmentThumbnailUri.value = attachment.attachmentLocalPathUri
        } else {
            add(disposable, commandFactory.createDownloadAttachmentThumbnailCommand(attachment, 0, 0)?.subscribe({
                it.ifPresent { uri ->
                    attachmentThumbnailUri.value = uri
                }
            }, { e ->
                when(e) {
                    is AttachmentTypeNotSupportedException -> {
                        Timber.d(e, "Could not get thumbnail for attachment %s", attachment)
                        showFallbackIconLiveData.postValue(Event(Any()))
                    }
                    is NoNetworkCommandException -> {
                        Timber.d(e, "Could not get thumbnail for attachment %s because of network issues", attachment)
                        showFallbackIconLiveData.postValue(Event(Any()))
                        errorMessageLiveData.postValue(Event(R.string.toast_no_connection))
                    }
                    else -> Timber.d(e, "No thumbnail available!")
                }
            }))
        }
    }

    fun openAttachment() {
        downloadAttachment(false)
    }

    fun shareAttachment() {
        downloadAttachment(true)
    }

    /**
     * The share flag only chooses the event type: a share event also carries the file name, an
     * open event does not. Connectivity is checked first, so when offline no command is created
     * and only the no-connection message is posted.
     */
    private fun downloadAttachment(share: Boolean) {
        if (connectivityManagerWrapper.isConnectedToInternet()) {
            attachment.action = 1
            // The download emits on the io thread; its events are set on the main thread.
            add(disposable, commandFactory.createDownloadAttachmentCommand(attachment)?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                it.ifPresent { attachmentToView ->
                    val uri = tokenizedAttachmentUriCreator.provideTokenizedUri(attachmentToView)
                    attachmentUserEvent.value = if (share) {
                        Event(AttachmentShareEvent(uri, attachment.contentType, attachment.name))
                    } else {
                        Event(AttachmentOpenEvent(uri, attachment.contentType))
                    }
                }
            }, {
                Timber.w(it, "could'nt download attachment")
                errorMessageLiveData.postValue(Event(R.string.msgAttachmentsCouldNotBeLoaded))
            }))
        } else {
            errorMessageLiveData.postValue(Event(R.string.toast_no_connection))
        }
    }

    /**
     * The release runs in GlobalScope on the main dispatcher because viewModelScope is already
     * cancelled by the time onCleared runs, so a launch there would never execute.
     */
    override fun onCleared() {
        disposable.dispose()
        GlobalScope.launch(Dispatchers.Main) {
            pdfPagesRenderer.releaseResources()
        }
    }

    /**
     * Command factory methods may return null, so a null disposable is skipped instead of being
     * added.
     */
    private fun add(compositeDisposable: CompositeDisposable, disposable: Disposable?) {
        disposable?.let { compositeDisposable.add(it) }
    }

    /**
     * This is a case-insensitive substring test on the MIME type, so "image/png" and "IMAGE/JPEG"
     * both match. isPdf below works the same way, matching "application/pdf".
     */
    fun hasThumbnailImage(): Boolean {
        return attachment.contentType.contains("image", ignoreCase = true)
    }

    fun isPdf(): Boolean {
        return attachment.contentType.contains("pdf", ignoreCase = true)
    }

    fun getContentType(): String {
        return attachment.contentType
    }

    /**
     * A PDF is always supported. For other files, the text after the last dot of the name is
     * checked, so "report.docx" gives "docx", and a name with no dot is passed whole. A supported
     * extension still needs a known account for which isEue() is false; a missing account gives
     * false.
     */
    fun isPdfPreviewSupported(): Boolean {
        return if (isPdf()) {
            true
        } else {
            val previewInputs = attachmentRepository.isPreviewSupported(attachment.name.substringAfterLast("."))
            if (previewInputs) {
                val account = ComponentProvider.getApplicationComponent().preferences.getAccount(attachment.accountId)
                if (account != null && !account.isEue()) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    fun setPdfPassword(password: String) {
        pdfPassword = password
    }

    /**
     * Three checks run in order: connectivity, then a non-empty temporary uri, then the account.
     * If the account or attachmentUri is null, the method returns with no event and no message.
     */
    fun saveOnSmartDrive() {
        if (connectivityManagerWrapper.isConnectedToInternet()) {
            attachment.action = 6
            val androidStoreUri = attachment.temporaryUriFactoryUri
            if (!androidStoreUri.isNullOrEmpty()) {
                val account = ComponentProvider.getApplicationComponent().preferences.getAccount(attachment.accountId)
                account?.let {
                    val accountId = account.uuid
                    val emailAddress = account.androidAccount
                    val idpcon = account.mobileContextEndpoint
                    // The credentials are built from the account before the request, so the event
                    // pairs them with the value the observable emits.
                    val smartDriveCredentials = SmartDriveCredentials(accountId, emailAddress, idpcon)
                    attachment.attachmentUri?.let {
                        // The request is subscribed on the io scheduler, so its callbacks run off
                        // the main thread and must use postValue.
                        disposable.add(attachmentRepository.getSaveToCloudObservable(attachment.mailId, it, attachment.accountId).subscribeOn(Schedulers.io())
                                .subscribe({
                                    val event = AttachmentSaveToCloudEvent(smartDriveCredentials, attachment.name, attachment.id, it)
                                    attachmentSaveToCloudEvent.postValue(Event(event))
                                }) {
                                    handleErrorDuringRequestingCloudUploadUri(it)
                                })
                    }
                }

            } else {
                Timber.w("Cannot upload attachment to SD, because attachment.androidStoreData is null or empty: %s", attachment.name)
                errorMessageLiveData.postValue(Event(R.string.tus_upload_error_cant_extract_temp_url))
            }
        } else {
            errorMessageLiveData.postValue(Event(R.string.toast_no_connection))
        }
    }

    private fun handleErrorDuringRequestingCloudUploadUri(throwable: Throwable) {
        Timber.e(throwable, "Error while uploading attachment to cloud")
        errorMessageLiveData.postValue(Event(R.string.tus_upload_error_transfer_general))
    }

    /**
     * Stores the attachment through SaveAttachmentToFile. Each emitted status wrapper is posted as
     * a download success event, and errors become the generic could-not-load message.
     */
    fun startAttachmentDownloadCommand() {
        if (connectivityManagerWrapper.isConnectedToInternet()) {
            attachment.action = 3
            disposable.add(saveAttachmentToFile.getSaveAttachmentOnDeviceObservable(attachment.attachmentId)
                    .subscribe({
                        Timber.d("success %s", it)
                        attachmentDownloadSuccess.postValue(Event(it))
                    }, {
                        Timber.w(it, "could'nt download attachment")
                        errorMessageLiveData.postValue(Event(R.string.msgAttachmentsCouldNotBeLoaded))
                    }))
        } else {
            errorMessageLiveData.postValue(Event(R.string.toast_no_connection))
        }
    }

    /**
     * Connectivity is checked before the coroutine starts. A null path from the repository counts
     * as failure and shows both the error message and the fallback icon.
     */
    fun startPdfPreviewDownload() {
        if(connectivityManagerWrapper.isConnectedToInternet()) {
            viewModelScope.launch {
                val pdfPath = attachmentRepository.downloadAttachmentPdfPreview(attachment.id, attachment.accountId)
                if(pdfPath != null) {
                    // The file is loaded into the renderer before the event is posted, so
                    // observers receive a renderer that is ready to use.
                    pdfPagesRenderer.loadPdfFile(File(pdfPath))
                    pdfAttachmentDownloadedToCache.postValue(Event(pdfPagesRenderer))
                } else {
                    errorMessageLiveData.postValue(Event(R.string.message_pdf_could_not_get_loaded))
                    showFallbackIconLiveData.postValue(Event(Any()))
                }
            }
        } else {
            showFallbackIconLiveData.postValue(Event(Any()))
            errorMessageLiveData.postValue(Event(R.string.toast_no_connection))
        }
    }

    /**
     * Unlike startPdfPreviewDownload, the connectivity check runs inside the coroutine, and both
     * branches post from there.
     */
    fun startPdfDownload() {
        viewModelScope.launch {
            if(connectivityManagerWrapper.isConnectedToInternet()) {
                attachment.action = 3
                // The Rx Observable is bridged to a Flow by way of a Flowable that keeps only the
                // latest item under backpressure. The catch handles upstream failures, after which
                // the flow completes without further emissions.
                saveAttachmentToFile.getDownloadAttachmentToCacheFolderObservable(attachment.attachmentId)
                        .toFlowable(BackpressureStrategy.LATEST).asFlow()
                        .catch { throwable ->
                            Timber.w(throwable, "could'nt download attachment")
                            errorMessageLiveData.postValue(Event(R.string.msgAttachmentsCouldNotBeLoaded))
                            showFallbackIconLiveData.postValue(Event(Any()))
                        }
                        .collect(object : FlowCollector<AttachmentStatusWrapper> {
                            // Each status the download emits is posted as its own success event,
                            // so observers may receive several before completion.
                            override suspend fun emit(value: AttachmentStatusWrapper) {
                                Timber.d("success %s", value)
                                attachmentDownloadSuccess.postValue(Event(value))
                            }
                        })
            } else {
                showFallbackIconLiveData.postValue(Event(Any()))
                errorMessageLiveData.postValue(Event(R.string.toast_no_connection))
            }
        }
    }
}
