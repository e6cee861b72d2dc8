/*
 * Adapts a plain lambda into a LiveData Observer that hands each changed value straight to it.
 */
package com.meltarix.portal.smartinbox.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SmartInboxHeaderFragmentLiveDataObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Wrappers are compared by the function they hold, not by instance, and hashCode follows the
     * same rule to stay consistent with equals.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
