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
         * Declared in the companion, so callers import it as a member extension; uuid and id map
         * straight across.
         */
        fun NetIdAccount.toAccountId(): AccountId = AccountId(uuid, id)
    }
}
