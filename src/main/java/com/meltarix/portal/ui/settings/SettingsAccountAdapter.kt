/*
 * Shows the accounts in settings as a list with their e-mail, total storage and free storage.
 * setAccounts replaces the adapter's private copy of the list and redraws every row. Each bound
 * row sends a click on the row, or on its remove button, back to the Listener with that account's
 * identifiers.
 */
package com.meltarix.portal.ui.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.util.FileSizeFormatter

import de.web.mobile.android.mail.R

@Suppress("MagicNumber")
class SettingsAccountAdapter(private val listener: Listener) :
    androidx.recyclerview.widget.RecyclerView.Adapter<SettingsAccountAdapter.ViewHolder>() {

    /**
     * The adapter owns this copy. The list passed to setAccounts is copied in, so later changes to
     * the caller's list have no effect.
     */
    private val accounts = ArrayList<Item>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_settings_account,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun getItemCount() = accounts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = accounts[position]
        holder.bind(item)
        // Both click handlers read accounts[position] when clicked, not when bound, so they use
        // the position fixed at bind time against the list as it is at that moment.
        holder.itemView.setOnClickListener {
            listener.onAccountClicked(accounts[position].uuid)
        }
        holder.accountRemoveButton.setOnClickListener {
            with(accounts[position]) {
                // The remove callback gets the id, the uuid and the e-mail, while the row click
                // passes only the uuid.
                listener.onAccountRemoveClicked(id, uuid, email)
            }
        }
    }

    fun setAccounts(accounts: List<Item>) {
        this.accounts.clear()
        this.accounts.addAll(accounts)
        // Redraws the whole list, not only the rows that changed.
        notifyDataSetChanged()
    }

    /**
     * maxSize and currentSize are var, so the formatted values, worked out on each read, follow
     * any change to them.
     */
    data class Item(val id: Long, val uuid: String, val email: String, var maxSize: Long, var currentSize: Long) {

        val formattedMaxSpace: String
            get() = formatSize(maxSize.toFloat())

        val formattedAvailableSpace: String
            get() = formatSize(availableSpace.toFloat())

        /**
         * Free space is maxSize minus currentSize. For example, 1000 and 250 give 750. If
         * currentSize is larger than maxSize, the result is negative.
         */
        private val availableSpace: Long
            get() = maxSize - currentSize

        /**
         * Sizes are converted to Float before formatting. Both values pass true as the second
         * argument.
         */
        private fun formatSize(size: Float): String {
            return FileSizeFormatter.formatSize(size, true)
        }
    }

    interface Listener {
        fun onAccountClicked(accountUuid: String)
        fun onAccountRemoveClicked(accountId: Long, accountUuid: String, accountEmail: String)
    }

    /**
     * The views and both format strings are looked up once per holder, so bind only fills in text.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val accountEmailTextView: TextView = itemView.findViewById(R.id.settings_account_email)
        private val accountStorageSpaceTextView: TextView =
            itemView.findViewById(R.id.settings_account_storage_space)
        private val accountStorageAvailableTextView: TextView =
            itemView.findViewById(R.id.settings_account_storage_available)
        private val maxSpaceFormat =
            itemView.resources.getString(R.string.account_settings_storage_total_space)
        private val availableSpaceFormat =
            itemView.resources.getString(R.string.account_settings_storage_space_available)

        val accountRemoveButton: ImageButton =
            itemView.findViewById(R.id.settings_account_remove_button)

        fun bind(item: Item) {
            accountEmailTextView.text = item.email
            // Each format string gets exactly one argument, the formatted size.
            accountStorageSpaceTextView.text = String.format(maxSpaceFormat!!, item.formattedMaxSpace)
            accountStorageAvailableTextView.text = String.format(
                availableSpaceFormat!!,
                item.formattedAvailableSpace
            )
        }
    }
}
