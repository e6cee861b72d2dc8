/*
 * Each call returns a new AES cipher in CBC mode with PKCS7 padding.
 */
package com.meltarix.portal.android.lib.authenticator

import javax.crypto.Cipher

internal object EncryptHelperCipherFactory : () -> Cipher {
    override fun invoke(): Cipher {
        return Cipher.getInstance("AES/CBC/PKCS7Padding")
    }
}
