/*
 * Shows a flat list of feedback rows as a sectioned list, where title rows start sections and item
 * rows follow them. getItemViewType returns a layout resource id, which onCreateViewHolder
 * inflates directly and also uses to pick the holder subclass. onBindViewHolder binds text, icon
 * and action, hides the separator above the first title, and gives the last row of each section an
 * extended bottom margin. Clicks go from a holder's stored action to the hosting Context, which
 * must implement OnClickFeedbackItem.
 */
package com.meltarix.portal.helpandfeedback.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import com.meltarix.portal.helpandfeedback.db.FeedBackAction

import de.web.mobile.android.mail.R

class HelpAndFeedbackRecyclerViewAdapter(
    context: Context,
    private val rowInfo: List<FeedbackRowInfo>
) : RecyclerView.Adapter<HelpAndFeedbackRecyclerViewAdapter.FeedbackFeatureViewHolder>() {

    /**
     * Construction fails if the given context does not implement the callback interface, so the
     * adapter must be created with a context that does.
     */
    private val listener: OnClickFeedbackItem = context as? OnClickFeedbackItem
        ?: throw IllegalAccessException(
            "The context associated to this adapter must implement OnClickFeedbackItem interface"
        )

    /**
     * Read once in pixels and applied only to rows that end a section.
     */
    private val marginBottomExtended: Int = context.resources
        .getDimension(R.dimen.row_feedback_margin_bottom_extended)
        .toInt()

    /**
     * layoutRowId is the value from getItemViewType, so any layout other than the item layout gets
     * a title holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, layoutRowId: Int): FeedbackFeatureViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(layoutRowId, parent, false)
        val viewHolder: FeedbackFeatureViewHolder = when (layoutRowId) {
            R.layout.row_help_and_feedback_item -> FeedbackFeatureItemViewHolder(view, listener)
            else -> FeedbackFeatureTitleViewHolder(view, listener)
        }
        return viewHolder
    }

    /**
     * The layout ids double as view types, so no separate type constants are needed.
     */
    override fun getItemViewType(position: Int): Int = when (rowInfo[position].isTitle) {
        true -> R.layout.row_help_and_feedback_title
        else -> R.layout.row_help_and_feedback_item
    }

    override fun getItemCount() = rowInfo.count()

    override fun onBindViewHolder(holder: FeedbackFeatureViewHolder, position: Int) {
        val row: FeedbackRowInfo = rowInfo[position]
        // Rows without an action stay non-clickable, and the click listener also ignores a null
        // action.
        val isClickable: Boolean = row.action != null
        holder.itemView.isClickable = isClickable

        when (holder) {
            is FeedbackFeatureItemViewHolder -> holder.bind(row)
            is FeedbackFeatureTitleViewHolder -> {
                holder.bind(row)
                // The first row gets INVISIBLE rather than GONE, so it keeps its space but shows
                // no line at the top of the list.
                holder.setSeparatorVisibility(View.VISIBLE.takeIf { position != 0 } ?: View.INVISIBLE)
            }
        }

        // The margin is set on every bind, including 0, because a recycled view may still carry
        // the extended margin from an earlier position.
        setMarginBottom(
            holder.itemView,
            marginBottomExtended.takeIf { isItemLastOfItsSection(position) } ?: 0
        )
    }

    /**
     * For rows [title, item, item, title, item], positions 2 and 4 end sections; checking the last
     * index first keeps position + 1 in range.
     */
    private fun isItemLastOfItsSection(position: Int): Boolean =
        position == rowInfo.count() - 1 || rowInfo[position + 1].isTitle

    /**
     * Assumes the row's layout params are MarginLayoutParams; the cast throws for any other type.
     */
    private fun setMarginBottom(view: View, newBottomMargin: Int) {
        val marginParams: ViewGroup.MarginLayoutParams =
            view.layoutParams as ViewGroup.MarginLayoutParams
        marginParams.bottomMargin = newBottomMargin
    }

    /**
     * The click listener is set once at creation and reads action at click time, so rebinding only
     * has to replace the action field.
     */
    abstract class FeedbackFeatureViewHolder(
        itemView: View,
        listener: OnClickFeedbackItem
    ) : RecyclerView.ViewHolder(itemView) {

        abstract val textView: TextView
        var action: FeedBackAction? = null

        init {
            itemView.setOnClickListener { action?.let { listener.onClickFeedbackItem(it) } }
        }

        fun bind(rowInfo: FeedbackRowInfo) {
            textView.text = rowInfo.text
            // The icon goes in the start slot; an icon id of 0 shows no drawable.
            textView.setCompoundDrawablesWithIntrinsicBounds(rowInfo.icon, 0, 0, 0)
            action = rowInfo.action
        }
    }

    private class FeedbackFeatureTitleViewHolder(
        itemView: View,
        listener: OnClickFeedbackItem
    ) : FeedbackFeatureViewHolder(itemView, listener) {

        override val textView: TextView = itemView.findViewById(R.id.feedbackTitle)
        /**
         * The separator is looked up on first access rather than at construction.
         */
        private val separatorView: View by lazyBindView(R.id.feedbackSeparator)

        fun setSeparatorVisibility(visibility: Int) {
            separatorView.visibility = visibility
        }

        /**
         * Builds a delegate with lazyUnsync that finds the view by id in itemView and runs
         * applyBlock on it when first read.
         */
        fun <ViewT : View> RecyclerView.ViewHolder.lazyBindView(
            @IdRes idRes: Int,
            applyBlock: (ViewT.() -> Unit)? = null
        ): Lazy<ViewT> = lazyUnsync {
            itemView.findViewById<ViewT>(idRes).apply { applyBlock?.invoke(this) }
        }
    }

    private class FeedbackFeatureItemViewHolder(
        itemView: View,
        listener: OnClickFeedbackItem
    ) : FeedbackFeatureViewHolder(itemView, listener) {

        override val textView: TextView = itemView.findViewById(R.id.helpAndFeedbackItem)
    }

    /**
     * Implemented by the adapter's context; it receives only non-null actions.
     */
    interface OnClickFeedbackItem {
        fun onClickFeedbackItem(action: FeedBackAction)
    }
}
