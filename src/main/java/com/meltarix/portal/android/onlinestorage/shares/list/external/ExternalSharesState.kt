/*
 * Holds one immutable snapshot of the external shares screen: list items, loading state, an error
 * wrapped in Unique, and a pending delete-confirmation dialog event, with every field defaulting
 * to null.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.shares.list.LoadingState
import com.meltarix.portal.android.onlinestorage.utils.Unique

data class ExternalSharesState(
    val shares: List<ExternalShareListItem>? = null,
    val state: LoadingState? = null,
    val exception: Unique<Throwable>? = null,
    val deleteShareConfirmationDialogEvent: ConfirmationDialogFragment.ConfirmationDialogEvent? = null
)
