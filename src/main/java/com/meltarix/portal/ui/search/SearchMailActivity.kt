package com.meltarix.portal.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.databinding.SearchMailActivityBinding
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.BaseActivity
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.util.viewmodel.observeEvent
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Searches the mails of an account: typed queries (with the recent ones as suggestions) are
 * searched in the stored mails at once and then on the server; or shows a given set of mails,
 * e.g. those of an order, fetched from the server. The results are a mail list.
 *
 * The "move" action of the result list opens the folder chooser on this activity; the chosen
 * folder is handed on to the mail list, which moves its selected mails.
 */
class SearchMailActivity : BaseActivity(), ChooseFolderDialogFragment.OnFolderChosenInterface {

    @Inject
    lateinit var commonTracker: Tracker

    @Inject
    lateinit var mailModuleTracker: MailModuleTracker

    @Inject
    lateinit var searchActivityViewModelFactory: SearchActivityViewModelFactory

    private lateinit var binding: SearchMailActivityBinding
    private lateinit var viewModel: SearchActivityViewModel
    private var searchView: SearchView? = null

    private val orderMailUids: ArrayList<String>?
        get() = intent.getStringArrayListExtra(EXTRA_MAIL_UIDS)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        binding = SearchMailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        accountId = intent.getLongExtra(EXTRA_ACCOUNT_ID, AccountTypes.ACCOUNT_ID_INVALID)
        viewModel = ViewModelProvider(this, searchActivityViewModelFactory)[SearchActivityViewModel::class.java]

        viewModel.localUpdateLiveData.observe(this) { (searchAccountId, query) -> showResults(searchAccountId, query) }
        viewModel.showLoadingLiveData.observeEvent(this) { loading -> binding.searchSwipeRefresh.isRefreshing = loading }
        viewModel.errorLoadingLiveData.observeEvent(this) {
            ColoredSnackbar.make(binding.root, R.string.search_network_error, Snackbar.LENGTH_LONG).show()
        }
        viewModel.searchQueryLiveData.observeEvent(this) { query -> searchView?.setQuery(query, true) }
        viewModel.suggestionsLiveData.observe(this) { suggestions -> showSuggestions(suggestions) }

        binding.searchSwipeRefresh.setOnRefreshListener { refresh() }

        val mailUids = orderMailUids
        if (mailUids != null) {
            title = intent.getStringExtra(EXTRA_TITLE)
            if (savedInstanceState == null) {
                showOrderMails(mailUids)
                viewModel.doSearchMailIdsOnRemote(mailUids, accountId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        commonTracker.callTracker(accountId, MailTrackerSections.SEARCH_SCREEN_ACCESSED)
    }

    override fun getScreenName(): String = SCREEN_NAME

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (orderMailUids != null) {
            return super.onCreateOptionsMenu(menu)
        }
        menuInflater.inflate(R.menu.search_mail_list_options, menu)
        val searchItem = menu.findItem(R.id.search_option)
        val view = searchItem.actionView as SearchView
        searchView = view
        searchItem.expandActionView()
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

            // Closing the search field leaves the search.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                finish()
                return true
            }
        })
        view.queryHint = getString(R.string.search_action)
        viewModel.searchedTerm?.let { view.setQuery(it, false) }
        view.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.saveQuery(query)
                viewModel.searchForQuery(query.trim(), accountId)
                view.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.requestSuggestions(newText)
                viewModel.searchForQuery(newText.trim(), accountId)
                return true
            }
        })
        searchAutoComplete(view)?.setOnItemClickListener { _, _, position, _ -> viewModel.suggestionClicked(position) }
        viewModel.requestInitialSuggestions()
        return true
    }

    private fun searchAutoComplete(view: SearchView): AutoCompleteTextView? =
        view.findViewById(androidx.appcompat.R.id.search_src_text)

    private fun showSuggestions(suggestions: List<String>) {
        val textView = searchView?.let { searchAutoComplete(it) } ?: return
        textView.setAdapter(SuggestionsAdapter(this, suggestions))
        if (suggestions.isNotEmpty() && textView.hasFocus()) {
            textView.showDropDown()
        }
    }

    /**
     * The first results add the mail list; later ones switch it to the new query.
     */
    private fun showResults(searchAccountId: Long, query: String) {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container_view)
        if (fragment is MailListFragment) {
            fragment.onMailListSelected(SearchQuery(searchAccountId, query))
        } else {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container_view,
                    MailListFragment.newInstance(Bundle().apply {
                        putLong(ARGUMENT_ACCOUNT_ID, searchAccountId)
                        putString(ARGUMENT_SEARCH_QUERY, query)
                    })
                )
                .commit()
        }
    }

    private fun showOrderMails(mailUids: ArrayList<String>) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container_view,
                MailListFragment.newInstance(Bundle().apply {
                    putLong(ARGUMENT_ACCOUNT_ID, accountId)
                    // the list reads the mails as they are stored, under their mail URI "../../Mail/<id>" (an
                    // order names its mails by id, and its other users prefix them so too)
                    putStringArrayList(ARGUMENT_SELECTED_MAIL_UIDS, ArrayList(mailUids.map { "../../Mail/$it" }))
                })
            )
            .commit()
    }

    private fun refresh() {
        val mailUids = orderMailUids
        val term = viewModel.searchedTerm
        when {
            mailUids != null -> viewModel.doSearchMailIdsOnRemote(mailUids, accountId)
            !term.isNullOrEmpty() -> {
                // The term counts as new again once the running search is cancelled.
                viewModel.cancelQuery()
                viewModel.searchForQuery(term, accountId)
            }
            else -> binding.searchSwipeRefresh.isRefreshing = false
        }
    }

    override fun onFolderChosen(targetFolderId: Long) {
        (supportFragmentManager.findFragmentById(R.id.fragment_container_view) as? ChooseFolderDialogFragment.OnFolderChosenInterface)
            ?.onFolderChosen(targetFolderId)
    }

    companion object {
        private const val SCREEN_NAME = "search"
        private const val EXTRA_ACCOUNT_ID = "SearchMailActivity.AccountId"
        private const val EXTRA_TITLE = "SearchMailActivity.Title"
        private const val EXTRA_MAIL_UIDS = "SearchMailActivity.MailUids"

        // The arguments the mail list reads its list from.
        private const val ARGUMENT_ACCOUNT_ID = "MailListFragment.AccountId"
        private const val ARGUMENT_SEARCH_QUERY = "MailListFragment.SearchQuery"
        private const val ARGUMENT_SELECTED_MAIL_UIDS = "MailListFragment.SelectedMailRemoteUids"

        /** Opens the search of an account's mails. */
        @JvmStatic
        fun createIntentForManualSearch(context: Context, accountId: Long): Intent =
            Intent(context, SearchMailActivity::class.java).putExtra(EXTRA_ACCOUNT_ID, accountId)

        /** Shows the given mails (by their server ids) under a title, e.g. those of an order. */
        @JvmStatic
        fun createIntentForOrderList(context: Context, accountId: Long, title: String, mailUids: List<String>): Intent =
            createIntentForManualSearch(context, accountId)
                .putExtra(EXTRA_TITLE, title)
                .putStringArrayListExtra(EXTRA_MAIL_UIDS, ArrayList(mailUids))
    }
}
