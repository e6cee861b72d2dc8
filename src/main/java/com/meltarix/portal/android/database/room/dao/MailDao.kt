package com.meltarix.portal.android.database.room.dao

import androidx.annotation.VisibleForTesting
import com.meltarix.portal.android.database.room.entities.MailListEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Tag name used to mark FTS highlight matches in search results.
 */
const val FTS_HIGHLIGHT_TAG = "ftsHighlight"
const val MAX_NUMBER_OF_SEARCH_MESSAGES = 100

private const val ORDERED_BY_INTERNAL_DATE_DESC = "ORDER BY internalDate DESC"
/**
 * Appended after a WHERE clause, so it starts with AND; keeps only rows that are not hidden and
 * whose folderType is none of 1, 3, 4 or 5.
 */
private const val EXCLUDE_HIDDEN_TRASH_SPAM_DRAFTS_OUTBOX =
    "AND isHidden = 0\n    AND folderType != 3\n    AND folderType != 5\n    AND folderType != 1\n    AND folderType != 4"

/**
 * Strips the "unknown_" prefix from the remote uids of the given mails, in place.
 */
@VisibleForTesting
internal fun List<MailListEntity>.handleForUnknownFolder(): List<MailListEntity> {
    // Matching mails are collected first and renamed in a second pass; the same objects are
    // mutated, so the returned list is the receiver itself.
    val mailListEntities = mutableListOf<MailListEntity>()
    this.forEach { mailListEntitie ->
        if (mailListEntitie.remoteMailUid.startsWith("unknown_")) {
            mailListEntities.add(mailListEntitie)
        }
    }
    mailListEntities.forEach { mailListEntitie ->
        val newUid = mailListEntitie.remoteMailUid.removePrefix("unknown_")
        mailListEntitie.remoteMailUid = newUid
    }
    return this
}

/**
 * Applies the prefix stripping to every list the flow emits, mutating the emitted entities.
 */
internal fun Flow<List<MailListEntity>>.handleUnknownFolder(): Flow<List<MailListEntity>> {
    return this.map {
        it.handleForUnknownFolder()
    }
}
