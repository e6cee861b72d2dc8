package com.meltarix.portal.android.chips

import android.content.Context
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import timber.log.Timber

/**
 * Suggests recipients for what is typed in a [RecipientEditTextView]: the e-mail addresses of the
 * device's contacts matching the text, completed by the [QueryExtender] (e.g. the server's
 * suggestions); one entry per address, a later source replacing an earlier one.
 *
 * @param queryMode 0: e-mail addresses (the only mode)
 */
open class BaseRecipientAdapter(private val queryMode: Int, private val context: Context) : BaseAdapter(), Filterable {

    /**
     * Adds recipients to the suggestions of a query; called off the main thread.
     */
    interface QueryExtender {
        fun getSuggestions(constraint: String): List<RecipientEntry>
    }

    /**
     * Asks the mail service for recipients matching a query; called off the main thread.
     */
    interface SuggestionRetriever {
        fun getSuggestions(query: String): List<RecipientEntry>
    }

    private var queryExtender: QueryExtender? = null
    private var suggestionRetriever: SuggestionRetriever? = null
    private var entries: List<RecipientEntry> = emptyList()

    fun setQueryExtender(queryExtender: QueryExtender) {
        this.queryExtender = queryExtender
    }

    fun setSuggestionRetriever(suggestionRetriever: SuggestionRetriever) {
        this.suggestionRetriever = suggestionRetriever
    }

    override fun getCount(): Int = entries.size

    override fun getItem(position: Int): RecipientEntry = entries[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? TextView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_dropdown_item_1line, parent, false) as TextView
        val entry = getItem(position)
        view.text = if (entry.displayName == entry.destination) entry.destination else "${entry.displayName} <${entry.destination}>"
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString()?.trim().orEmpty()
            val found = mutableListOf<RecipientEntry>()
            if (query.isNotEmpty()) {
                queryContacts(query).forEach { SuggestionsHelper.addOrReplaceEntry(found, it) }
                queryExtender?.getSuggestions(query)?.forEach { SuggestionsHelper.addOrReplaceEntry(found, it) }
                suggestionRetriever?.getSuggestions(query)?.forEach { SuggestionsHelper.addOrReplaceEntry(found, it) }
            }
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            entries = (results?.values as? List<RecipientEntry>).orEmpty()
            if (entries.isEmpty()) notifyDataSetInvalidated() else notifyDataSetChanged()
        }

        override fun convertResultToString(resultValue: Any?): CharSequence {
            val entry = resultValue as? RecipientEntry ?: return ""
            return if (entry.displayName == entry.destination) entry.destination
            else "\"${entry.displayName}\" <${entry.destination}>"
        }
    }

    private fun queryContacts(query: String): List<RecipientEntry> {
        if (queryMode != QUERY_TYPE_EMAIL) return emptyList()
        val uri = ContactsContract.CommonDataKinds.Email.CONTENT_FILTER_URI.buildUpon().appendPath(query).build()
        val projection = arrayOf(
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Email.ADDRESS,
            ContactsContract.Contacts.PHOTO_THUMBNAIL_URI
        )
        return try {
            context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                buildList {
                    while (cursor.moveToNext()) {
                        val address = cursor.getString(1) ?: continue
                        val name = cursor.getString(0) ?: address
                        add(RecipientEntry.constructGeneratedEntry(name, address, true, cursor.getString(2) != null, false))
                    }
                }
            }.orEmpty()
        } catch (e: SecurityException) {
            // Without the contacts permission only the extender's suggestions are shown.
            Timber.d(e, "No access to the contacts")
            emptyList()
        }
    }

    companion object {
        const val QUERY_TYPE_EMAIL = 0
    }
}
