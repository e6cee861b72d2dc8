/*
 * Maps module types to attention message tab types and back, and computes the latest allowed
 * attention message expiry. Only ONLINE_STORAGE with CLOUD_TAB and NEWS_READER with NEWS_TAB pair
 * up, and anything else maps to null.
 */
@file:JvmName("HostActivityViewModelKt")

package com.meltarix.portal.ui.hostactivity

import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.modules.ModuleType
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Now in epoch millis plus 86,400,000 ms, which is one day.
 */
internal fun getMaxAttentionMessageExpirationTime() =
        Date().time + TimeUnit.DAYS.toMillis(1)

internal fun ModuleType.toAttentionMessageType(): AttentionMessage.Type? = when(this) {
    ModuleType.ONLINE_STORAGE -> AttentionMessage.Type.CLOUD_TAB
    ModuleType.NEWS_READER -> AttentionMessage.Type.NEWS_TAB
    else -> null
}

internal fun AttentionMessage.Type.toModuleType(): ModuleType? = when(this) {
    AttentionMessage.Type.CLOUD_TAB -> ModuleType.ONLINE_STORAGE
    AttentionMessage.Type.NEWS_TAB -> ModuleType.NEWS_READER
    else -> null
}
