/*
 * Lists the states of loading shared content: loading with an initial flag, loaded with its
 * resources, one of five error kinds, needing a PIN, or a wrong PIN.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

sealed class ShareContentState {
    data class LOADING(val initial: Boolean = false) : ShareContentState()
    data class LOADED(val resources: List<Resource>) : ShareContentState()
    sealed class ERROR : ShareContentState() {
        object EXPIRED_SHARE : ERROR()
        object NOT_FOUND : ERROR()
        object NOT_FOUND_CONNECTED : ERROR()
        object CONNECTION_PROBLEM : ERROR()
        object UNKNOWN : ERROR()
    }
    object REQUIRE_PIN : ShareContentState()
    object WRONG_PIN : ShareContentState()
}
