/*
 * Holds a list row view that needs no data binding.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class EmptyItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
