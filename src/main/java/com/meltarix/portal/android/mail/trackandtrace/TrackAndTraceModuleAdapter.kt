/*
 * Callbacks the host app supplies to the track-and-trace module, covering mail favorites, deletion
 * and its undo, order ads, network access and mail lookup by UID; TrackAndTraceModule.init passes
 * it into the injection module.
 */
package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceCommunicator

interface TrackAndTraceModuleAdapter {

    fun setFavoriteState(accountId: Long, mailId: Long, newFavoriteState: Boolean)

    fun undoMailDeletion(accountId: Long, mailUids: List<String>, previouslyStarredMailUids: List<String>)

    fun deleteMailsByUid(accountId: Long, mailUids: List<String>)

    fun handleOrderAds(accountUid: String)

    /**
     * Creating the communicator can fail with request, login or command exceptions, which Java
     * callers see as declared checked exceptions.
     */
    @Throws(RequestException::class, LoginException::class, CommandException::class)
    fun getTrackAndTraceCommunicator(accountUuid: String): TrackAndTraceCommunicator

    /**
     * Declared to throw InterruptedException, so callers must handle the thread being interrupted
     * during the search.
     */
    @Throws(InterruptedException::class)
    fun searchAndPersistMailsByUids(mailUids: List<String>, accountUuid: String)
}
