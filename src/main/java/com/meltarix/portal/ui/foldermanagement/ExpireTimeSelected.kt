package com.meltarix.portal.ui.foldermanagement

/**
 * Told which expire time (in days) the user chose for a folder's mails.
 */
interface ExpireTimeSelected {
    fun selectedExpireTimeForFolder(expireDays: Int, folderId: Long)
}
