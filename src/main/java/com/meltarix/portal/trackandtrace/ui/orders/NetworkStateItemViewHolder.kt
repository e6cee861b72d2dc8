/*
 * Shows a paging footer row for the network load state: a progress bar while loading, a retry
 * button on failure and a fixed error message when a throwable is present. create inflates the row
 * layout without attaching it to the parent and passes in the retry callback, which the init block
 * wires to the button once per holder.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.android.mail.trackandtrace.paging.Status

import de.web.mobile.android.mail.R

internal class NetworkStateItemViewHolder(view: View, private val retryCallback: () -> Unit) :
        RecyclerView.ViewHolder(view) {
    private val progressBar: ProgressBar = view.findViewById(R.id.progress_bar)
    private val retry: Button = view.findViewById(R.id.retry_button)
    private val errorMsg: MaterialTextView = view.findViewById(R.id.error_msg)
    init {
        retry.setOnClickListener {
            retryCallback()
        }
    }

    /**
     * Handles downloading states
     */
    fun bindTo(networkState: NetworkState?) {
        // A null state hides all three views, because each comparison is then false.
        progressBar.visibility = toVisibility(networkState?.status == Status.RUNNING)
        retry.visibility = toVisibility(networkState?.status == Status.FAILED)
        errorMsg.visibility = toVisibility(networkState?.throwable != null)
        // The message is the same string resource on every bind; only its visibility follows the
        // state.
        errorMsg.text = errorMsg.context.getString(R.string.my_orders_error_loading_order)
    }

    companion object {
        fun create(parent: ViewGroup, retryCallback: () -> Unit): NetworkStateItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.network_state_item_shopping_list, parent, false)
            return NetworkStateItemViewHolder(view, retryCallback)
        }

        /**
         * False maps to GONE rather than INVISIBLE, so hidden views take up no space.
         */
        fun toVisibility(constraint: Boolean): Int {
            return if (constraint) View.VISIBLE else View.GONE
        }
    }
}
