/*
 * Copies the one-inbox settings from the downloaded configuration document into
 * OneInboxTextDataStoreManager: the enabled flag, the on text and the off text. The three Flow
 * properties read those stored values back, and the manager is resolved through Lazy on every
 * access.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import dagger.Reusable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Config block to handle the one-inbox text based on cocos
 */
@Reusable
class OneInboxTextConfigBlock(
    private val oneInboxTextDataStoreManager: Lazy<OneInboxTextDataStoreManager>
) :
    ConfigBlock<ConfigDocument> {

    /**
     * Nothing needs to run after the configuration is persisted.
     */
    override fun postConfigHook() {
    }

    override fun persistConfiguration(configDocument: ConfigDocument) {
        configDocument.oneInboxText.also { oneInboxText ->
            Timber.d("Got OneInboxText configuration: %s", oneInboxText.toString())
            // runBlocking holds the calling thread until all three suspending writes finish, in
            // this order. The values are therefore stored before persistConfiguration returns.
            runBlocking {
                oneInboxTextDataStoreManager.get().let {
                    it.setSpotLightEnabled(oneInboxText.isEnabled)
                    it.setOneInboxOnText(oneInboxText.oneInboxOnText)
                    it.setOneInboxOffText(oneInboxText.oneInboxOffText)
                }
            }
        }
    }

    val isSpotLightEnabled: Flow<Boolean>
        get() = oneInboxTextDataStoreManager.get().isSpotLightEnabledFlow
    val oneInboxOnText: Flow<String>
        get() = oneInboxTextDataStoreManager.get().oneInboxOnTextFlow
    val oneInboxOffText: Flow<String>
        get() = oneInboxTextDataStoreManager.get().oneInboxOffTextFlow
}
