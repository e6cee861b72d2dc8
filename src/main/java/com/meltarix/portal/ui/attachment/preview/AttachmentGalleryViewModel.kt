/*
 * Holds the gallery's attachment list as LiveData and loads it from the attachment repository in
 * viewModelScope. The activity sets the mail and account ids first, because each load reads the
 * stored mail id. loadAttachments posts all non-inline attachments of the mail. loadAttachment
 * decodes a URL-safe Base64 content id, drops everything up to "cid:", and posts a one-item list.
 * Any exception or missing match posts an empty list instead of an error.
 */
package com.meltarix.portal.ui.attachment.preview

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.ui.attachment.Attachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class AttachmentGalleryViewModel(
        private val attachmentRepository: AttachmentRepository,
        private val preferences: Preferences,
        private val base64Wrapper: Base64Wrapper = Base64Wrapper(),
        private val backgroundDispatcher: CoroutineContext = Dispatchers.Default
) : ViewModel() {

    private val _attachmentsLiveData: MutableLiveData<List<Attachment>> = MutableLiveData()
    val attachmentsLiveData: LiveData<List<Attachment>> = _attachmentsLiveData
    private var selectedMailId: Long = -1
    private var selectedAccountId: Long = -1

    fun setMailId(id: Long) {
        selectedMailId = id
    }

    fun setAccountId(id: Long) {
        selectedAccountId = id
    }

    fun loadAttachments() {
        viewModelScope.launch {
            try {
                val attachmentsToView =
                        attachmentRepository.getAllNonInlineAttachmentsToView(selectedMailId)
                // postValue is used so the result reaches observers from whatever thread the
                // coroutine resumes on.
                _attachmentsLiveData.postValue(attachmentsToView)
            } catch (e: Exception) {
                Timber.e(e, "Couldn't load attachments to view")
                _attachmentsLiveData.postValue(emptyList())
            }
        }
    }

    fun loadAttachment(attachmentCid: String) {
        viewModelScope.launch(backgroundDispatcher) {
            try {
                // If the decoded text is "cid:image01", the lookup uses "image01"; text without
                // "cid:" is used whole, because substringAfter then returns the full string.
                val decodedCid = base64Wrapper
                        .decode(attachmentCid, Base64.URL_SAFE)
                        .substringAfter("cid:")
                val attachment =
                        attachmentRepository.getAttachmentByContentId(selectedMailId, decodedCid)
                attachment?.let {
                    _attachmentsLiveData.postValue(listOf(it))
                } ?: _attachmentsLiveData.postValue(emptyList())
            } catch (e: Exception) {
                Timber.e(e, "Couldn't load attachments for cid %s", attachmentCid)
                _attachmentsLiveData.postValue(emptyList())
            }
        }
    }

    /**
     * Used by the activity to choose the save-to-cloud label for each attachment's account.
     */
    fun getAccount(accountId: Long) = preferences.getAccount(accountId)
}
