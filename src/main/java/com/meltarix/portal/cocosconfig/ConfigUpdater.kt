/*
 * Starts a Cocos config download in the background when the next check time has passed, or
 * whenever the caller forces it. Each call launches a coroutine on the given dispatcher, and both
 * the time check and the download command run inside it.
 */
package com.meltarix.portal.cocosconfig

import com.meltarix.portal.commands.CocosCommandProvider
import com.meltarix.portal.manager.ConfigHandler
import com.meltarix.portal.util.TimeProvider
import dagger.Reusable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Reusable
class ConfigUpdater(
        private val commandProvider: CocosCommandProvider,
        private val timeProvider: TimeProvider,
        private val configHandler: ConfigHandler,
        coroutineDispatcher: CoroutineDispatcher
) {

    private val coroutineScope = CoroutineScope(coroutineDispatcher)

    @JvmOverloads
    fun updateConfig(force: Boolean, downloadCallback: DownloadCallback? = null) {
        coroutineScope.launch {
            // The current time and the next check time are compared in milliseconds. With force
            // set to true, the download runs even before the next check time.
            if (timeProvider.currentTimeMillis > configHandler.getNextConfigCheckTime() || force) {
                commandProvider.getCocosConfigCommand().doCommand(downloadCallback)
            }
        }
    }
}
