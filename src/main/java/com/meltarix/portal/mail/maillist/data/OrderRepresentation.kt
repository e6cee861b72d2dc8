/*
 * Mail list made of remote mail uids, treated as a search-typed list with zero expiry days.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.mail.types.FolderTypes

data class OrderRepresentation(val remoteMailUids: List<String>, override val accountId: Long) :
    MailListRepresentation(type = FolderTypes.FOLDER_TYPE_SEARCH, expiryDays = 0, accountId = accountId)
