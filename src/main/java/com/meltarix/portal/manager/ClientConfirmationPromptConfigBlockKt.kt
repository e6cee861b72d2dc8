/*
 * Preference key and the 3-second fallback for the confirmation prompt timeout.
 */
@file:JvmName("ClientConfirmationPromptConfigBlockKt")

package com.meltarix.portal.manager

internal const val CLIENT_CONFIRMATION_PROMPT_REQUEST_TIMEOUT = "client_confirmation.prompt.request.timeout"

const val DEFAULT_TIMEOUT = 3
