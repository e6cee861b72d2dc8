/*
 * Adapts a Kotlin lambda into a LiveData Observer whose equality and hash follow the wrapped
 * function, not the wrapper object.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ExplorerFragmentLiveDataObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    /**
     * Any Observer exposing an equal function delegate matches, whatever its class.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) = function(value)
}
