/*
 * Adapts any lambda taking Any? into a LiveData Observer, invoking it with each emitted value,
 * null included.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import androidx.lifecycle.Observer

internal class MediaDetailFragmentLiveDataObserver(
    private val function: ((Any?) -> Unit)
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        function.invoke(data)
    }
}
