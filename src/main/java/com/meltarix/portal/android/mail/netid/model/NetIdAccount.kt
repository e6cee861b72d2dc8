package com.meltarix.portal.android.mail.netid.model

import androidx.annotation.ColorInt
import com.meltarix.portal.android.mail.account.data.AccountId

data class NetIdAccount(
    val id: Long,
    val uuid: String,
    val name: String,
    val email: String,
    @ColorInt val badgeColor: Int,
    val isDefault: Boolean = false
) {
    companion object {
        /**
         * Called on the companion with the account; uuid and id map straight across.
         */
        fun toAccountId(account: NetIdAccount): AccountId = AccountId(account.uuid, account.id)
    }
}
