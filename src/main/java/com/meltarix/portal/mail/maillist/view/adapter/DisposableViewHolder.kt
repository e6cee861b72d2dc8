package com.meltarix.portal.mail.maillist.view.adapter

/**
 * A view holder that releases its resources (image loads) when the RecyclerView recycles it.
 */
interface DisposableViewHolder {
    fun disposeResources()
}
