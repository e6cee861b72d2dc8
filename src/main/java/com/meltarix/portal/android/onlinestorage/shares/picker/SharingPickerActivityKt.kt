/*
 * Lazy view lookup for activities: the view is found by id on first access and the optional block
 * runs once on it. There is no locking, so each property should be read from one thread.
 */
@file:JvmName("SharingPickerActivityKt")

package com.meltarix.portal.android.onlinestorage.shares.picker

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes

fun <T> lazyUnsynchronized(init: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE, init)

internal fun <ViewT : View> Activity.lazyBindView(
    @IdRes idRes: Int,
    applyBlock: ((ViewT) -> Unit)? = null
): Lazy<ViewT> {

    return lazyUnsynchronized {
        findViewById<ViewT>(idRes).also { viewT ->
            applyBlock?.let { it(viewT) }
        }
    }
}
