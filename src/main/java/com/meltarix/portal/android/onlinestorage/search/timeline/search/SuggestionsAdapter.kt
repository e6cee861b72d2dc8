/*
 * Binds a list of Suggestion objects to RecyclerView rows showing name, count and icon, and
 * reports taps back as whole Suggestion objects. Each view holder knows only its adapter position.
 * Its click listeners pass that position to one shared PositionSelectedListener, which looks up
 * the suggestion in the current list and forwards it to adapterListener. setList swaps the list
 * and refreshes every row.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.onlinestorage.module.R

class SuggestionsAdapter(private var list: List<Suggestion> = listOf()) : RecyclerView.Adapter<SuggestionsAdapter.SuggestionVH>() {
    /**
     * Must be assigned before any row is tapped, or the first click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterListener: AdapterListener

    /**
     * Resolves the position against whatever list is current at click time, so a tap after setList
     * reports the new list's item.
     */
    private val positionSelectedListener = object : PositionSelectedListener {
        override fun onSelected(position: Int) {
            adapterListener.onSelected(list[position])
        }

        override fun onDelete(position: Int) {
            adapterListener.onDelete(list[position])
        }
    }

    fun setList(list: List<Suggestion>) {
        this.list = list
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cloud_listitem_suggestion, parent, false)
        return SuggestionVH(view, positionSelectedListener)
    }

    override fun onBindViewHolder(holder: SuggestionVH, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size

    interface PositionSelectedListener {
        fun onSelected(position: Int)
        fun onDelete(position: Int)
    }

    interface AdapterListener {
        fun onSelected(suggestion: Suggestion)
        fun onDelete(suggestion: Suggestion)
    }

    class SuggestionVH(
        private val view: View,
        private val positionSelectedListener: PositionSelectedListener,
        private val tvName: TextView = view.findViewById(R.id.tv_name),
        private val tvCount: TextView = view.findViewById(R.id.tv_count),
        private val icDelete: View = view.findViewById(R.id.ic_delete),
        private val icIcon: ImageView = view.findViewById(R.id.ic_icon)
    ) : RecyclerView.ViewHolder(view) {

        private val clickListener = View.OnClickListener {
            // Skips taps on a holder whose item is being removed or is not yet laid out, where
            // list[position] would be invalid.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                positionSelectedListener.onSelected(adapterPosition)
            }
        }

        private val deleteClickListener = View.OnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                positionSelectedListener.onDelete(adapterPosition)
            }
        }

        fun getView(): View = view

        fun bind(suggestion: Suggestion) {
            tvName.text = suggestion.displayName
            // A count of zero or less shows empty text rather than "0".
            tvCount.text = if (suggestion.count > 0) suggestion.count.toString() else ""
            icIcon.setImageResource(suggestion.icon)
            view.setOnClickListener(clickListener)
            icDelete.setOnClickListener(deleteClickListener)
            // History rows show the delete button and hide the count, and other rows do the
            // reverse. Both are set on every bind because holders are recycled between both kinds.
            with(icDelete) { visibility = if (suggestion.fromHistory) View.VISIBLE else View.GONE }
            with(tvCount) { visibility = if (suggestion.fromHistory) View.GONE else View.VISIBLE }
        }
    }
}
