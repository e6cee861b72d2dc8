/*
 * Holds an account's id together with the row views showing its name.
 */
package com.meltarix.portal.ui.account

import android.widget.RelativeLayout
import android.widget.TextView

class AccountListViewHolder @JvmOverloads constructor(
    var accountId: Long = 0,
    var accountName: TextView,
    var accountLayout: RelativeLayout
)
