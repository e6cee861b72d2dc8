/*
 * Groups everything a mail list needs for one special folder: loading items, deleting them, the
 * allowed toolbar actions, change observation and item clicks.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.ui.maillist.DeleteAction
import com.meltarix.portal.ui.maillist.MailListAction
import com.meltarix.portal.ui.maillist.MailListGetter
import com.meltarix.portal.ui.maillist.MailListItemClickExecutor
import com.meltarix.portal.ui.maillist.MailListObserver

class MailListConnector(
    val mailListsGetter: MailListGetter,
    val deleteAction: DeleteAction,
    val supportedActions: List<MailListAction>,
    val mailListObserver: MailListObserver,
    val listItemClickExecutor: MailListItemClickExecutor
)
