/*
 * Contract for deleting mails and undoing it, chosen per folder type.
 */
package com.meltarix.portal.ui.maillist

interface DeleteAction {
    fun deleteMails(mailIds: Set<Long>, accountId: Long)
    fun undoDeletion(mailIds: List<Long>, folderId: Long, previouslyStarredMailIds: List<Long>)
}
