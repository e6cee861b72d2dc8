/*
 * Shows recent search suggestions in a dropdown list. Each row reuses a recycled view or inflates
 * a new one, binds it, sets the text from the constructor's list and always shows the history
 * icon, whatever the row's text.
 */
package com.meltarix.portal.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.meltarix.portal.mail.databinding.RowSuggestionItemBinding

import de.web.mobile.android.mail.R

class SuggestionsAdapter(private val context: Context, private val suggestions: List<String>) :
    ArrayAdapter<String>(context, R.layout.row_suggestion_item, suggestions) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as is; only when convertView is null is a new row inflated,
        // with attachToRoot false so the parent list can attach it.
        val suggestionRowView =
            convertView ?: LayoutInflater.from(context).inflate(R.layout.row_suggestion_item, parent, false)
        // The binding is created on every call instead of being cached on the row.
        with(RowSuggestionItemBinding.bind(suggestionRowView)) {
            textSuggestion.text = suggestions[position]
            imageIcon.setImageResource(R.drawable.ic_history)
        }

        return suggestionRowView
    }
}
