package com.meltarix.portal.util.viewmodel

import androidx.lifecycle.Observer

/**
 * Observer of a LiveData of [Event]s that hands each event (handled or not) to [function]; the
 * function decides whether to take its content.
 */
class PermissionPlayOutEventObserver<T>(private val function: (Event<T>?) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) = function(value)
}
