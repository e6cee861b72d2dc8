/*
 * A settings preference whose fixed layout holds three Compose hosts: account details, storage
 * usage and an upgrade offer. On the first bind, it finds those hosts and asks the listener to
 * fill them. The setup methods then render into whichever hosts were found and send clicks back to
 * the listener. When the storage content is composed, it writes a shared status from the fill
 * percentage, and the upgrade callbacks read that status.
 */
package com.meltarix.portal.ui.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.compose.ui.platform.ComposeView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.accountspicker.AccountInfo
import com.meltarix.portal.android.looksui.components.accountspicker.StorageInfo
import com.meltarix.portal.android.looksui.components.accountspicker.UpgradeInfo
import com.meltarix.portal.core.restmail.MailAccountQuota
import com.meltarix.portal.util.FileSizeFormatter
import de.web.mobile.android.mail.R

class StoragePreference : Preference {

    internal var listener: Listener? = null

    /**
     * Stays GREEN until the storage content is composed; the upgrade callbacks report whatever
     * value it holds at that moment.
     */
    internal var status = Status.GREEN
    /**
     * Makes sure onUpgradePreferenceLoaded fires at most once per instance, even if the preference
     * is bound many times.
     */
    private var loaded = false

    /**
     * These stay null until the first bind, so setup calls made before binding, or for a missing
     * view id, do nothing.
     */
    private var accountInfoView: ComposeView? = null
    private var storageInfoView: ComposeView? = null
    private var upgradeInfoView: ComposeView? = null

    enum class Status {
        GREEN, YELLOW, RED
    }

    public constructor(
        context: Context
    ) : super(context) {
        layoutResource = R.layout.account_settings_storage_view
        status = Status.GREEN
    }

    public constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        layoutResource = R.layout.account_settings_storage_view
        status = Status.GREEN
    }

    public constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        layoutResource = R.layout.account_settings_storage_view
        status = Status.GREEN
    }

    public constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        layoutResource = R.layout.account_settings_storage_view
        status = Status.GREEN
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        // The hosts are looked up again on every bind because the holder passed in may be a
        // different view each time.
        accountInfoView = holder.findViewById(R.id.account_settings_account_info) as ComposeView?
        storageInfoView = holder.findViewById(R.id.account_settings_storage_info) as ComposeView?
        upgradeInfoView = holder.findViewById(R.id.account_settings_upgrade_info) as ComposeView?

        if (!loaded) {
            listener?.onUpgradePreferenceLoaded(this)
            // This is set even when no listener is attached, so the loaded callback is never
            // retried on later binds.
            loaded = true
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setupAccountInfo(account: Account) {
        accountInfoView?.setContent {
            LooksTheme {
                // Trimming removes the joining space when one name part is empty, so an empty
                // first name and "Doe" give "Doe".
                val name = (account.firstName + " " + account.lastName).trim { it <= ' ' }
                val email = account.email

                AccountInfo(
                    name,
                    email ?: "",
                    onAccountRemoveClicked = { listener?.onRemoveAccountClicked() },
                    onAccountDeleteClicked = { listener?.onDeleteAccountClicked() }
                )
            }
        }
    }

    fun setupStorageInfo(quota: MailAccountQuota) {
        storageInfoView?.setContent {
            LooksTheme {
                val totalSpace = context.getString(
                    R.string.account_settings_storage_total_space,
                    FileSizeFormatter.formatSize(quota.maxSize.toFloat(), removeDecimalIfPossible = true)
                )
                // The free space is the maximum minus the current size; for example, 1000 minus
                // 250 is shown as 750 after formatting.
                val availableSpace = context.getString(
                    R.string.account_settings_storage_space_available,
                    FileSizeFormatter.formatSize((quota.maxSize - quota.currentSize).toFloat(), removeDecimalIfPossible = true)
                )
                // A missing percentage is treated as 0, which falls in the GREEN band.
                val percentage = quota.mailStorageFullPercentageFormatted ?: 0f
                // The fill level decides both the bar colour and the status reported on upgrade clicks
                val color = when {
                    // Both limits are inclusive: 90 is GREEN, 90.5 and 97 are YELLOW, and 97.1 is
                    // RED.
                    percentage <= 90f -> {
                        status = Status.GREEN
                        LooksTheme.colors.success
                    }

                    percentage <= 97f -> {
                        status = Status.YELLOW
                        LooksTheme.colors.warning
                    }

                    else -> {
                        status = Status.RED
                        LooksTheme.colors.error
                    }
                }
                // toInt truncates the percentage, so 97.9 is shown as 97 while the bar is coloured
                // RED.
                StorageInfo(
                    totalSpace,
                    availableSpace,
                    percentage.toInt(),
                    color
                )
            }
        }
    }

    fun setupUpgradeInfo(show: Boolean) {
        if (show) {
            // This is reported on every call with show true. With false, any content set earlier
            // stays in place.
            listener?.onUpgradeOptionsShown(status)
            upgradeInfoView?.setContent {
                LooksTheme {
                    val title = context.getString(R.string.account_settings_storage_upgrade_title)
                    val description = context.getString(R.string.account_settings_storage_upgrade_description)
                    val action = context.getString(R.string.account_settings_storage_upgrade_action)
                    UpgradeInfo(
                        title = title,
                        description = description,
                        upgradeButtonStr = action,
                        performUpgrade = { listener?.onUpgradeClicked(status) }
                    )
                }
            }
        }
    }

    /**
     * The preference reports user actions and its lifecycle through this interface; every call is
     * skipped while no listener is set.
     */
    interface Listener {
        fun onRemoveAccountClicked()
        fun onDeleteAccountClicked()
        fun onUpgradeClicked(status: Status)
        fun onUpgradeOptionsShown(status: Status)
        fun onUpgradePreferenceLoaded(preference: StoragePreference)
    }
}
