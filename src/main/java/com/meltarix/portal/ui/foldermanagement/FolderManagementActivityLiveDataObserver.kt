/*
 * Adapts a one-argument Kotlin function to a LiveData Observer, passing each changed value
 * straight to that function.
 */
package com.meltarix.portal.ui.foldermanagement

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FolderManagementActivityLiveDataObserver<T>(private val function: Function1<T, Unit>) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }
    /**
     * Two wrappers count as equal when they wrap the same function, and hashCode uses that same
     * function, so equality-based lookups treat them as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            (other as? FunctionAdapter)?.getFunctionDelegate() == this.getFunctionDelegate()
    }
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
    override fun getFunctionDelegate(): Function<*> = function
}
