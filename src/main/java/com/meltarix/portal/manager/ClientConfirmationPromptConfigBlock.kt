/*
 * Stores the client confirmation prompt's request timeout in whole seconds and returns it as a
 * Kotlin Duration. Every persist call overwrites the value with a synchronous commit. The section
 * is accessed directly, with no null handling.
 */
package com.meltarix.portal.manager

import android.content.SharedPreferences
import androidx.core.content.edit
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import dagger.Reusable
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

@Reusable
class ClientConfirmationPromptConfigBlock
@Inject
constructor(
        val preferences: Lazy<SharedPreferences>
) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {
        val clientConfirmationPrompt = configDocument.clientConfirmationPrompt
        Timber.d("Got information about client confirmation request timeout: %s", clientConfirmationPrompt.toString())

        preferences.get().edit(commit = true) {
            putInt(CLIENT_CONFIRMATION_PROMPT_REQUEST_TIMEOUT, clientConfirmationPrompt.requestTimeoutSeconds)
        }
    }

    // Falls back to DEFAULT_TIMEOUT when nothing is stored, giving 3 seconds; a stored value of 30
    // becomes 30 seconds.
    fun getClientConfirmationPromptRequestTimeout(): Duration =
           preferences.get().getInt(CLIENT_CONFIRMATION_PROMPT_REQUEST_TIMEOUT, DEFAULT_TIMEOUT).toDuration(DurationUnit.SECONDS)

    override fun postConfigHook() = Unit
}
