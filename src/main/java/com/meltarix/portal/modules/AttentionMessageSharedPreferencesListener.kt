package com.meltarix.portal.modules

/**
 * Told when the stored attention message was dismissed, so a shown message can be taken down.
 */
interface AttentionMessageSharedPreferencesListener {
    fun onAttentionMessageDismissRequired()
}
