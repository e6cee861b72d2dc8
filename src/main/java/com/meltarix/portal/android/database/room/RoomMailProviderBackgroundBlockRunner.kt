package com.meltarix.portal.android.database.room

import kotlinx.coroutines.CoroutineScope

// Runs the given block within the scope it is invoked with.
internal class RoomMailProviderBackgroundBlockRunner<T>(
    private val backgroundBlock: suspend CoroutineScope.() -> T
) : suspend (CoroutineScope) -> T {

    /**
     * Runs the block directly in the caller's scope, adding no dispatcher switch of its own.
     */
    override suspend fun invoke(scope: CoroutineScope): T = scope.backgroundBlock()
}
