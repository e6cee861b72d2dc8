/*
 * NetIdSideEffect whose only payload is the selected NetIdAccount.
 */
package com.meltarix.portal.android.mail.netid.ui

import com.meltarix.portal.android.mail.netid.model.NetIdAccount

data class HandleAccountSelected(val account: NetIdAccount) : NetIdSideEffect()
