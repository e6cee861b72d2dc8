/*
 * Builds the account picker for app widget setup. The adapter is created in onAttach with the
 * hosting activity as its selection listener, so onAttach must run before onCreateView fills the
 * list. Accounts are read from the application component's preferences. With no accounts the user
 * is sent to HostActivity in a fresh task; otherwise a unified inbox entry is put first when there
 * are two or more accounts.
 */
package com.meltarix.portal.ui.appwidget.config

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.appwidget.config.adapter.AppWidgetAccount
import com.meltarix.portal.ui.appwidget.config.adapter.AppWidgetAccountListAdapter
import de.web.mobile.android.mail.R

class AppWidgetAccountConfigFragment : Fragment() {

    private lateinit var adapter: AppWidgetAccountListAdapter

    companion object {
        @JvmField
        val TAG: String = AppWidgetAccountConfigFragment::class.java.name

        @JvmStatic fun newInstance(): AppWidgetAccountConfigFragment {
            return AppWidgetAccountConfigFragment()
        }
    }

    /**
     * The host activity must implement this, because onAttach casts its context to it and a
     * ClassCastException is thrown otherwise.
     */
    interface OnAccountSelectedListener {
        fun onAccountSelected(accountId: Long)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.app_widget_config_account_fragment, container, false)
        val listView = view.findViewById<RecyclerView>(R.id.account_list)
        initAccountsRecyclerView(listView)
        return view
    }

    private fun initAccountsRecyclerView(listView: RecyclerView) {

        val accountManager = ComponentProvider.getApplicationComponent().preferences
        val accounts = arrayListOf<AppWidgetAccount>()

        val availableAccounts = accountManager.availableAccounts

        if (availableAccounts.isEmpty()) {
            // we need to redirect to the HostActivity, if there are no accounts
            if (isAdded) {
                // Together these flags replace the current task, so back navigation cannot return
                // to this configuration screen.
                Intent(activity, HostActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    requireActivity().startActivity(this)
                }
            }
            return
        }

        if (availableAccounts.size > 1) {
            val unifiedInbox = getString(R.string.integrated_inbox_title)
            // -100 stands for the unified inbox
            accounts += AppWidgetAccount(AccountTypes.UNIFIED_ACCOUNT_ID, unifiedInbox)
        }

        // Accounts without an email keep a row with an empty label instead of being dropped.
        accounts.addAll(availableAccounts.map { AppWidgetAccount(it.id, it.email ?: "") })

        // Example: two accounts give three rows, with the unified inbox first.
        adapter.accounts = accounts
        adapter.notifyDataSetChanged()

        listView.adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        adapter = AppWidgetAccountListAdapter(context as OnAccountSelectedListener, listOf())
    }

}
