/*
 * Looks up an inbox ad by uuid through the executor's DAO, yielding null when uuid is null.
 */
package com.meltarix.portal.ui.maillist.viewmodel

internal class LoadInboxAdFromDbLambda(
    private val uuid: String?,
    private val executor: MailListClickExecutor
) {
    suspend operator fun invoke() = uuid?.let {
        executor.inboxAdDao.getInboxAdByUuidBlocking(it)
    }
}
