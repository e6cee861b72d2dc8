/*
 * Serializable bundle of the inputs for one mail encryption; only the private key password may
 * change after creation.
 */
package com.meltarix.android.pgp.view.dialogs

import java.io.Serializable

data class EncryptMailTaskData(
        var privateKeyPassword: String?,
        val accountId: Long,
        val addresses: List<String>,
        val senderEmail: String,
        val mimeMessagePath: String
) : Serializable {
    /**
     * Leaves the password null until it is set.
     */
    constructor(accountId: Long, addresses: List<String>, senderEmail: String, mimeMessagePath: String) :
            this(null, accountId, addresses, senderEmail, mimeMessagePath)
}
