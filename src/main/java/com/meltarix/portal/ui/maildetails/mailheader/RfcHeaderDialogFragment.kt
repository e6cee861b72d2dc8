package com.meltarix.portal.ui.maildetails.mailheader

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Shows the full header of a mail (all its fields as the server has them).
 */
class RfcHeaderDialogFragment : AppCompatDialogFragment() {

    @Inject
    lateinit var rfcHeaderFragmentViewModelFactory: RfcHeaderFragmentViewModelFactory

    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mailId = requireArguments().getLong(ARG_MAIL_ID)
        val accountId = requireArguments().getLong(ARG_ACCOUNT_ID)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.rfc_dialog_view, null)
        val list = view.findViewById<RecyclerView>(R.id.rfcHeaderList)
        val errorView = view.findViewById<TextView>(R.id.rfc_header_error)
        val adapter = HeaderAdapter()
        list.adapter = adapter

        val viewModel = ViewModelProvider(this, rfcHeaderFragmentViewModelFactory)[RfcHeaderViewModel::class.java]
        viewModel.headerFields.observe(this) { fields -> adapter.submit(fields) }
        viewModel.loadingFailed.observe(this) { failed -> errorView.visibility = if (failed) View.VISIBLE else View.GONE }
        val component = ComponentProvider.getApplicationComponent()
        val account = component.preferences.getAccount(accountId)
        if (account == null) {
            errorView.visibility = View.VISIBLE
        } else {
            viewModel.load(RfcHeaderCommand(component.mailCommunicatorProvider, component.mailRepository, account.uuid, mailId))
        }
        if (savedInstanceState == null) {
            tracker.callTracker(accountId, MailTrackerSections.MAILVIEW_RFC_HEADERS_DIALOG)
        }

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.mail_rfc_headers_dialog_title)
            .setView(view)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    private class HeaderAdapter : RecyclerView.Adapter<HeaderAdapter.FieldViewHolder>() {
        private var fields: List<Pair<String, String>> = emptyList()

        class FieldViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.mail_textView_header_item_key)
            val value: TextView = view.findViewById(R.id.mail_textView_header_item_value)
        }

        fun submit(newFields: List<Pair<String, String>>) {
            fields = newFields
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FieldViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.rfc_header_list_item, parent, false)
        )

        override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
            val (name, value) = fields[position]
            holder.name.text = name
            holder.value.text = value
        }

        override fun getItemCount() = fields.size
    }

    companion object {
        private const val ARG_MAIL_ID = "mail_id"
        private const val ARG_ACCOUNT_ID = "account_id"

        @JvmStatic
        fun newInstance(mailId: Long, accountId: Long): RfcHeaderDialogFragment =
            RfcHeaderDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_MAIL_ID, mailId)
                    putLong(ARG_ACCOUNT_ID, accountId)
                }
            }
    }
}
