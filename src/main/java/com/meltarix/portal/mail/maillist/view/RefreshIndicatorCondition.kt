/*
 * Decides whether to show the refresh indicator: true only when either end of the list is visible
 * and a folder representation reports it is refreshing.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListRepresentation

internal class RefreshIndicatorCondition {

    /**
     * Any non-folder representation gives false, whatever is visible.
     */
    suspend operator fun invoke(
        representation: MailListRepresentation,
        isFirstVisibleItemAtStart: Boolean,
        isLastVisibleItemAtEnd: Boolean
    ) = (isFirstVisibleItemAtStart || isLastVisibleItemAtEnd) && representation is FolderRepresentation && representation.isRefreshing
}
