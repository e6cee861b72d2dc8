/*
 * Account click handler that ignores every click, so the picker can be built without any selection
 * state.
 */
package com.meltarix.portal.android.mail.netid.ui

import com.meltarix.portal.android.mail.netid.model.NetIdAccount

internal object AccountPickerScreenPreviewAccountClickHandler : (NetIdAccount) -> Unit {
    override fun invoke(it: NetIdAccount) {
        // no-op
    }
}
