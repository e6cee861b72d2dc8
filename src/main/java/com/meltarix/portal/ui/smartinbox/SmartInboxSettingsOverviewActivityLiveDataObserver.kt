/*
 * Adapts a Kotlin function into a LiveData Observer of SmartInboxSettingsData whose identity
 * follows the wrapped function.
 */
package com.meltarix.portal.ui.smartinbox

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function in an [Observer]. It behaves as a SAM converter.
 */
internal class SmartInboxSettingsOverviewActivityLiveDataObserver(private val function: (SmartInboxSettingsData?) -> Unit) :
    Observer<SmartInboxSettingsData?>,
    FunctionAdapter {

    override fun onChanged(t: SmartInboxSettingsData?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers of the same function instance are equal and hash alike, so collections keyed by
     * observer treat them as one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
