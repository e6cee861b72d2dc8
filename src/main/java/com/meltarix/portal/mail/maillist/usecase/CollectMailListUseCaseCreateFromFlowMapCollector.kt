/*
 * Converts each emitted batch of MailListEntity rows into MailListMailItem objects and forwards
 * the list downstream. For each batch it resolves the folder id and folder name and notifies
 * useCase.trustedImageVisibilityDefiner. It then bulk-loads attachments, schema.org data and
 * dialog image URLs by mail id, plus discount offers when the folder allows them, and builds every
 * item from these lookups.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.flow.FlowCollector

class CollectMailListUseCaseCreateFromFlowMapCollector(
    private val downstream: FlowCollector<List<MailListMailItem>>,
    private val useCase: CollectMailListUseCase,
    private val parameters: CreateFlowParameters
) : FlowCollector<List<MailListEntity>> {
    override suspend fun emit(value: List<MailListEntity>) {
        // A non-Folder list, or a null parameters.list, falls back to
        // FolderTypes.FOLDER_ID_INVALID.
        val folderId = (parameters.list as? Folder)?.folderId ?: FolderTypes.FOLDER_ID_INVALID

        val folderName = useCase.mapToCocosFolderName(
            parameters.accountId,
            parameters.mailListRepresentation
        )

        useCase.trustedImageVisibilityDefiner.onMailListCollect(
            value,
            folderId,
            folderName
        )

        // One id list drives all the repository lookups below, so each lookup is a single call per
        // batch.
        val mailIds = value.map { it.id }

        val nonInlineAttachmentList =
            useCase.mailListRepo.getNonInlineAttachmentsForMails(mailIds)

        val schemaOrgMails = useCase.mailListRepo.getSchemaOrgMails(mailIds)

        val trustedDialogImageInfoList =
            useCase.mailListRepo.getTrustedDialogImageUrls(mailIds)

        // fetch offers only for folders that show trusted discount offers
        val shouldCollectOffers =
            folderName != null && useCase
                .mailListModuleAdapter.shouldShowTrustedDiscountOffersInFolder(folderName)

        // A null folder name or a disallowed folder skips the offer query, so the items are built
        // against an empty offer map.
        val offerInfoListMap = if (!shouldCollectOffers) emptyMap() else
            useCase.mailListRepo.getTrustedDialogDiscountOffers(mailIds)

        val itemList = value.map {
            useCase.createMailItem(
                mailDBEntity = it,
                attachmentsByMailId = nonInlineAttachmentList,
                trustedDialogImageUrlsByMailId = trustedDialogImageInfoList,
                trustedDialogDiscountOffersByMailId = offerInfoListMap,
                schemaOrgMails = schemaOrgMails
            )
        }

        downstream.emit(itemList)
    }
}
