package com.meltarix.portal.ui.appwidget.config.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.ui.appwidget.config.AppWidgetAccountConfigFragment
import de.web.mobile.android.mail.R

/**
 * Lists the accounts a widget can show; a tap reports the chosen account's id.
 */
class AppWidgetAccountListAdapter(
    private val listener: AppWidgetAccountConfigFragment.OnAccountSelectedListener,
    var accounts: List<AppWidgetAccount>
) : RecyclerView.Adapter<AppWidgetAccountListAdapter.ViewHolder>() {

    class ViewHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.app_widget_account_list_item, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val account = accounts[position]
        holder.nameView.text = account.name
        holder.nameView.setOnClickListener { listener.onAccountSelected(account.id) }
    }

    override fun getItemCount(): Int = accounts.size
}
