package com.meltarix.portal.android.mail.draftsync

import com.fasterxml.jackson.core.type.TypeReference
import com.meltarix.portal.android.mail.draftsync.network.response.DeleteDraftBatchResponseObject

/**
 * The type DeleteDraftsResponseHandler reads a delete drafts response as: a map from each response
 * code to the batch response object listing the mails of that code.
 */
internal class DeleteDraftsResponseBodyTypeReference :
    TypeReference<Map<String, DeleteDraftBatchResponseObject>>()
