/*
 * Sealed setting keys; OneInboxActive uses the key "oneinbox-active".
 */
package com.meltarix.portal.network.modulecommunicators

sealed class Setting(val key: String) {
    internal object OneInboxActive : Setting("oneinbox-active")
}
