/*
 * Fragment form of the lazy view binding: the view is found in the fragment's root view on first
 * access.
 */
@file:JvmName("SharingPickerDialogFragmentKt")

package com.meltarix.portal.android.onlinestorage.shares.picker

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

internal fun <ViewT : View> Fragment.lazyBindView(
    @IdRes idRes: Int,
    applyBlock: ((ViewT) -> Unit)? = null
): Lazy<ViewT> {

    return lazyUnsynchronized {
        // requireView throws IllegalStateException while the fragment has no view, so the property
        // must be read only after onCreateView.
        requireView()
            .findViewById<ViewT>(idRes)
            .also { viewT ->
                applyBlock?.let { it(viewT) }
            }
    }
}
