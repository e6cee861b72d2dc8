/*
 * Builds the paged REST search request for the flagged-mail virtual folder. The FavoritesFolder
 * passed in supplies the condition strings, and generateJsonBody wraps them in a composite query.
 * All other constructor arguments are only passed on to BaseVirtualFolderSync.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder

import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.helper.ConversionHelper
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.requests.SingleMailQueryRepresentation

class FavoritesSync(
    folderRepository: FolderRepository,
    mailRepository: MailRepository,
    syncPreferences: SyncPreferences,
    textBodyDownloader: TextBodyDownloader,
    restMessageHeaderPersister: RestMessageHeaderPersister,
    conversionHelper: ConversionHelper,
    searchRequestExecutor: SearchRequestExecutor,
    private val favoritesFolder: FavoritesFolder
) : BaseVirtualFolderSync(
    folderRepository,
    mailRepository,
    syncPreferences,
    textBodyDownloader,
    restMessageHeaderPersister,
    conversionHelper,
    searchRequestExecutor
) {

    /**
     * numberOfItemsLoaded and pageSize go straight into the query unchanged, after the single
     * condition block. accountId is not read here, because the favorites condition carries no
     * account filter.
     */
    override fun generateJsonBody(
        numberOfItemsLoaded: Int,
        pageSize: Int,
        accountId: Long
    ): CompositeMailQueryRepresentation {
        // conditionJson is a getter, so each call converts the folder's Condition(isFlagged =
        // true) into a fresh string list.
        val conditionJson = favoritesFolder.conditionJson
        // A single SingleMailQueryRepresentation carries the flag condition, results are ordered
        // newest first by INTERNALDATE, and the three trailing lists stay empty.
        return CompositeMailQueryRepresentation(
            null,
            listOf(
                SingleMailQueryRepresentation(
                    conditions = conditionJson
                )
            ),
            null,
            numberOfItemsLoaded,
            pageSize,
            "INTERNALDATE DESC",
            emptyList(),
            emptyList(),
            emptyList()
        )
    }
}
