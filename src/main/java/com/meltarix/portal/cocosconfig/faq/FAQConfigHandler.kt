/*
 * Persists an FAQ config document through its config block, logs it, and then runs the block's
 * post-config hook, in that order.
 */
package com.meltarix.portal.cocosconfig.faq

import com.meltarix.portal.cocosconfig.ConfigBlock
import dagger.Reusable
import timber.log.Timber

@Reusable
class FAQConfigHandler(private val faqConfigBlock: ConfigBlock<FAQConfigDocument>) {

    /**
     * The hook runs only after persistConfiguration returns, so if persisting throws, the hook is
     * skipped.
     */
    fun persistCocosConfig(faqConfigDocument: FAQConfigDocument) {
        faqConfigBlock.persistConfiguration(faqConfigDocument)
        Timber.d("Persisted config block: %s", faqConfigDocument)
        faqConfigBlock.postConfigHook()
    }

    companion object {
        const val PREFS = "FAQConfig"
    }

}
