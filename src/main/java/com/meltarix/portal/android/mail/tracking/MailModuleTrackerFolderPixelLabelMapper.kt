/*
 * Maps a virtual folder to its tracking pixel label, in a form that fits directly as a
 * joinToString transform.
 */
package com.meltarix.portal.android.mail.tracking

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.tracking.MailTrackerHelper

internal object MailModuleTrackerFolderPixelLabelMapper : (VirtualFolderEntity) -> CharSequence {
    override fun invoke(folder: VirtualFolderEntity): CharSequence {
        // folders of the unified inbox pseudo account (-100) are not allowed here
        require(folder.accountId != AccountTypes.UNIFIED_ACCOUNT_ID)
        // The virtual folder type is converted to a regular folder type before the per-account
        // label lookup.
        return MailTrackerHelper.folderTypeToPixelLabel(FolderTypes.convertVirtualFolderTypeToFolderType(folder.type), folder.accountId)
    }
}
