/*
 * Shows a spinner for switching between online storage accounts, and hides its whole container
 * unless there are at least two accounts and one of them is selected. Account data comes from the
 * injected OnlineStorageAccountManager, so injection in onCreate must happen before onCreateView
 * builds the list. While the fragment is started, it receives sticky GenericAccountEvent posts on
 * the main thread and rebuilds the list for each one. Choosing a row passes that row's AccountId
 * back to the manager.
 */
package com.meltarix.portal.android.onlinestorage.account.dropdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.meltarix.portal.android.onlinestorage.account.getSelectedAccount
import com.meltarix.portal.android.onlinestorage.account.getListOfAccounts
import com.meltarix.portal.android.onlinestorage.account.getAccountsCount

class AccountsFragment : Fragment() {

    private lateinit var containerRoot: ViewGroup
    private lateinit var accountsSpinner: Spinner
    private lateinit var accountsAdapter: AccountsAdapter

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws if container is null; the inflater is cloned so the layout is inflated with the
        // container's context and its theme.
        val cloneInflater = inflater.cloneInContext(container!!.context)
        val view = cloneInflater.inflate(R.layout.cloud_fragment_accounts, container, false)

        bindViews(view)

        initAccountsList()

        return view
    }

    private fun bindViews(view: View) {
        containerRoot = view.findViewById(R.id.root)
        accountsSpinner = view.findViewById(R.id.accountSpinner)

        fixOnDragRippleAffect()
    }

    private fun fixOnDragRippleAffect() {
        // Consume move events so dragging over the spinner does not leave a ripple behind
        accountsSpinner.setOnTouchListener { v, event ->
            event.action == MotionEvent.ACTION_MOVE
        }
    }

    override fun onStart() {
        super.onStart()

        // Because the subscription is sticky, registering delivers the last posted
        // GenericAccountEvent at once, so the list is refreshed each time the fragment starts; the
        // check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)

        super.onStop()
    }

    private fun initAccountsList() {
        accountsAdapter = AccountsAdapter(requireActivity(), R.layout.cloud_navigation_drawer_listitem_account)
        updateAccountsList()
        accountsSpinner.onItemSelectedListener = onAccountSelectedListener()
        accountsSpinner.adapter = accountsAdapter
    }

    private fun onAccountSelectedListener() = object : AdapterView.OnItemSelectedListener {

        // Can also be called for position 0 after updateAccountsList calls setSelection(0), so the
        // account that is already selected may be passed to selectAccount again.
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
            val accountItemModel = accountsAdapter.getItem(position)
            onlineStorageAccountManager.selectAccount(accountItemModel!!.accountId)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    private fun updateAccountsList() {
        val selectedAccount = onlineStorageAccountManager.getSelectedAccount()

        // With a single account or no selection the container is hidden and the adapter keeps its
        // previous items.
        if (onlineStorageAccountManager.getAccountsCount() > 1 && selectedAccount != null) {
            containerRoot.visibility = View.VISIBLE
            // Copies the manager's list and removes the selected account by equality; for accounts
            // [A, B, C] with B selected, the spinner shows [B, A, C].
            val accountListWithoutSelected = ArrayList(onlineStorageAccountManager.getListOfAccounts())
            accountListWithoutSelected.remove(selectedAccount)
            // Selected account always comes first, so it is shown at position 0
            val accountList = listOf(selectedAccount) + accountListWithoutSelected

            val accountsItemModelList = accountList.map {
                // The account's loginName fills the email field shown under the name.
                AccountsAdapter.AccountItemModel(it.fullName, it.loginName, it.accountId)
            }

            accountsAdapter.setAccountList(accountsItemModelList)
            // Keeps the closed spinner on the selected account after each rebuild.
            accountsSpinner.setSelection(0)
        } else {
            containerRoot.visibility = View.GONE
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: GenericAccountEvent) {
        updateAccountsList()
    }

    companion object {

        @JvmStatic
        fun newInstance(): AccountsFragment {
            return AccountsFragment()
        }
    }
}
