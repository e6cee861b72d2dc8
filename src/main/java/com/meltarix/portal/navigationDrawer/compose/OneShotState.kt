package com.meltarix.portal.navigationDrawer.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import kotlinx.coroutines.flow.MutableStateFlow

@Stable
class OneShotState<T> {
    /**
     * Null marks "nothing pending", so a null value itself cannot be delivered as an event.
     */
    private val _data: MutableStateFlow<T?> = MutableStateFlow(null)

    fun setValue(data: T) {
        _data.value = data
    }

    /**
     * Reads the pending value without consuming it.
     */
    fun peek(): T? = _data.value

    /**
     * Hands the pending value to [observerBlock] once and clears it.
     */

    @Composable
    fun OneShotObserve(observerBlock: (T) -> Unit) {
        // Each new value triggers recomposition and restarts the effect keyed on it.
        val d by _data.collectAsState()
        // clear the value before delivering it so it is consumed only once
        LaunchedEffect(d) {
            // Reads the live value instead of d, so a value already consumed between recomposition
            // and effect start is not delivered twice.
            _data.value?.let {
                _data.value = null
                observerBlock(it)
            }
        }
    }
}
