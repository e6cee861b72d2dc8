/*
 * Bundles account identifiers, the list, an optional representation, the folder type and the
 * filter set into one immutable value; filters default to an empty set.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.model.MailList
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

data class CreateFlowParameters(
    val accountId: Long,
    val accountUuid: String?,
    val list: MailList,
    val mailListRepresentation: MailListRepresentation?,
    val folderType: Int,
    val filterFlags: Set<MailFilter> = emptySet()
)
