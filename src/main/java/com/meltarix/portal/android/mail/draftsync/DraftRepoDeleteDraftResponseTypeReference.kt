package com.meltarix.portal.android.mail.draftsync

import com.fasterxml.jackson.core.type.TypeReference
import com.meltarix.portal.android.mail.draftsync.network.response.DeleteDraftBatchResponseObject

/**
 * Subclassing TypeReference captures the full Map type for Jackson, so each value is parsed as a
 * DeleteDraftBatchResponseObject instead of a raw map.
 */
internal class DraftRepoDeleteDraftResponseTypeReference :
    TypeReference<Map<String, DeleteDraftBatchResponseObject>>()
