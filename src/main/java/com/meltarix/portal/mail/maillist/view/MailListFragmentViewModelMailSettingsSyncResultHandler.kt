/*
 * Suspend block that reads the current isOneInboxChosen value for the model's account and hands
 * it, with the captured earlier value and folder type, to handleSyncMailSettingsResult.
 */
package com.meltarix.portal.mail.maillist.view

internal class MailListFragmentViewModelMailSettingsSyncResultHandler(
    private val model: MailListFragmentViewModel,
    private val oneInboxWasChosenBefore: Boolean,
    private val folderType: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.handleSyncMailSettingsResult(
            model.mailListModuleAdapter.isOneInboxChosen(model.accountId),
            oneInboxWasChosenBefore,
            folderType
        )
    }
}
