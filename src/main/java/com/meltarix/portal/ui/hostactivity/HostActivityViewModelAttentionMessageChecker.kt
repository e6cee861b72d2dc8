package com.meltarix.portal.ui.hostactivity

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.modules.ModulesAdapter
import kotlinx.coroutines.CoroutineScope
import java.util.Date

/**
 * Coroutine body that either keeps the stored attention message highlighted or picks a new one
 * from the enabled modules.
 */
internal class HostActivityViewModelAttentionMessageChecker(
        private val hostAccount: HostAccount?,
        private val model: HostActivityViewModel,
        private val currentModuleType: ModuleType,
        private val orderedEnabledModules: List<ModulesAdapter>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without an account or with the highlight feature off, nothing is checked, cleared or
        // shown.
        if (hostAccount == null || !model.isHighlightModuleFeatureEnabled()) {
            return
        }

        val currentAttentionMessageType = model.attentionMessageSharedPreferences.getCurrentAttentionMessageType()
        if (currentAttentionMessageType != null) {
            // There isAttentionMessage displayed. Check if it has expired.
            if (model.attentionMessageSharedPreferences.getCurrentAttentionMessageExpiration() < Date().time) {
                // It is expired. Clear it.
                model.clearAttentionMessage()
                // After clearing an expired message no replacement is picked in the same run; that
                // waits for the next invocation.
                return
            }

            //continue highlighting, the current attention message is still valid
            val currentModule = currentAttentionMessageType.toModuleType()
            // No badge is posted while the user is already in the module the message points to. A
            // message type with no module mapping gives null, which differs from the current
            // module and is posted.
            if (currentModule != currentModuleType) {
                model.showBadgeLiveData.postValue(currentModule)
            }
        } else {
            // There is no AttentionMessage displayed. Check if we might need to display one.

            // Find all that are applicable.
            val allAttentionMessages = orderedEnabledModules.mapNotNull { moduleAdapter ->
                moduleAdapter.getAttentionMessage(hostAccount)
            }
            // Messages for the module now open are dropped, as are messages whose expiration is
            // not strictly later than now.
            val applicableAttentionMessages = allAttentionMessages
                    // highlight until the user has opened the related module
                    .filterNot { attentionMessage -> attentionMessage.type.toModuleType() == currentModuleType }
                    // highlight only if the attention message is not expired
                    .filter { attentionMessage -> System.currentTimeMillis() < attentionMessage.expirationDate }

            // Display a randomly chosen one.
            if (applicableAttentionMessages.isNotEmpty()) {
                // random() is only reached on a non-empty list; on an empty one it would throw.
                val randomlyChosenAttentionMessage = applicableAttentionMessages.random()
                // Stored before the callback, so the next run takes the branch that keeps this
                // message highlighted.
                model.setAttentionMessage(randomlyChosenAttentionMessage)

                // Only the first enabled module of the matching type is told the message was
                // shown; with no match the callback is skipped.
                orderedEnabledModules.firstOrNull { moduleAdapter ->
                    moduleAdapter.moduleType == randomlyChosenAttentionMessage.type.toModuleType()
                // Call the AttentionMessage's callback.
                }?.onAttentionMessageDisplayed(randomlyChosenAttentionMessage.id)
            }
        }
    }
}
