package com.meltarix.portal.android.onlinestorage.search

import android.app.Activity
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView

/**
 * Puts an always expanded [SearchView] into the action bar of a search screen.
 */
object ActionbarSearchViewSetup {

    /**
     * Returns the text field of the search view, so callers can change the hint later; null when
     * the activity has no support action bar.
     */
    @JvmStatic
    fun setupSearchView(activity: Activity, listener: SearchView.OnQueryTextListener, hint: String): EditText? {
        val actionBar = (activity as? AppCompatActivity)?.supportActionBar ?: return null
        val searchView = SearchView(actionBar.themedContext).apply {
            setIconifiedByDefault(false)
            isIconified = false
            queryHint = hint
            maxWidth = Int.MAX_VALUE
            setOnQueryTextListener(listener)
        }
        actionBar.setDisplayShowCustomEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.setCustomView(
            searchView,
            ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        searchView.requestFocus()
        return searchView.findViewById(androidx.appcompat.R.id.search_src_text)
    }
}
