/*
 * Wraps a plain function as a LiveData Observer that passes every value to it.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observers wrapping the same function compare as equal.
 */
internal class MailListFragmentLiveDataObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate() = function

    /**
     * Equality accepts any Observer that is also a FunctionAdapter, so a new wrapper of the same
     * function stands in for an existing one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    /**
     * The hash follows the delegate, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) = function(value)
}
