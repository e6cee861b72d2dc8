package com.meltarix.portal.android.mail.login.view

import androidx.annotation.StringRes
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * The snackbar that tells an attachment was saved (to the device or to the cloud). While it shows,
 * its type, folder and message are kept, so a recreated screen can show it again; a saved download
 * offers to open its folder.
 */
class MailViewAttachmentSnackbar {

    enum class Type {
        ATTACHMENT_DOWNLOAD,
        ATTACHMENT_UPLOAD
    }

    var type: Type? = null
        private set

    var filePath: String? = null
        private set

    var message: String? = null
        private set

    fun showSnackbar(
        snackbar: Snackbar,
        message: String?,
        downloadFolderPath: String?,
        type: Type,
        @StringRes actionTextId: Int? = null,
        folderOpened: ((String) -> Unit)? = null
    ) {
        this.type = type
        this.filePath = downloadFolderPath
        this.message = message
        if (actionTextId != null && downloadFolderPath != null) {
            snackbar.setAction(actionTextId) { folderOpened?.invoke(downloadFolderPath) }
        }
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // A snackbar that is gone is not shown again after a recreation; one dismissed
                // because the screen went away (DISMISS_EVENT_MANUAL) still is.
                if (event != DISMISS_EVENT_MANUAL && this@MailViewAttachmentSnackbar.type == type) {
                    this@MailViewAttachmentSnackbar.type = null
                    filePath = null
                    this@MailViewAttachmentSnackbar.message = null
                }
            }
        })
        snackbar.show()
    }
}
