/*
 * Supplies a fresh Compose state holder that starts as false. Each call returns a new, independent
 * instance, so callers that need one shared state must keep the result.
 */
package com.meltarix.portal.ui.foldermanagement.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object DeleteMailsAfterViewCollapsedStateFactory : () ->  MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
