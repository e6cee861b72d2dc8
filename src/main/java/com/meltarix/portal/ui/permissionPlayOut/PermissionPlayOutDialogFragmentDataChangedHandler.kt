/*
 * Parses a data-change payload with the fragment's parser and reacts only to mailbox user-setting
 * entries. A one-inbox activation is passed to the shared view model; an "@spam" setting is passed
 * on as a three-way spam removal and is also tracked. Both use the fragment's account.
 */
package com.meltarix.portal.ui.permissionPlayOut

import com.meltarix.portal.tracking.MailListTrackerSections

import kotlinx.coroutines.CoroutineScope

internal class PermissionPlayOutDialogFragmentDataChangedHandler(private val fragment: PermissionPlayOutDialogFragment, private val data: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // only the first matching mailbox user setting is handled
        fragment.onDataChangedParser
                .parse(data)
                ?.filter { it.type == "MAILBOX_USER_SETTING" }
                ?.any {
                    // A match returns true, which stops any from looking at later entries. A null
                    // parse result, or no match, does nothing.
                    if (it.details?.name == "oneinbox-active") {
                        fragment.fragmentsSharedViewModel.onOneInboxActivatedByUUPForAccountId(fragment.accountUuid)
                        fragment.showToastIfDebug("ONE INBOX ACTIVE RECEIVED")
                        return@any true
                    } else if (it.details?.name == "@spam") {
                        fragment.fragmentsSharedViewModel.onThreeWaySpamRemoved(fragment.accountUuid)
                        fragment.tracker.callTracker(fragment.accountId, MailListTrackerSections.THREE_WAY_SPAM_REMOVAL_BY_UPP_EVENT)
                        fragment.showToastIfDebug("3 WAY SPAM REMOVAL HINT RECEIVED")
                        return@any true
                    }
                    // Entries with any other name return false, so the search moves on to the next
                    // entry.
                    false
                }
    }
}
