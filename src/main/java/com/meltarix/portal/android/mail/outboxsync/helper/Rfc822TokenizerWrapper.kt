/*
 * Wraps the static Android Rfc822Tokenizer in an injectable instance and returns its tokens as a
 * list.
 */
package com.meltarix.portal.android.mail.outboxsync.helper

import android.text.util.Rfc822Token
import android.text.util.Rfc822Tokenizer

class Rfc822TokenizerWrapper {

    fun tokenize(addresses: String): List<Rfc822Token> {
        return Rfc822Tokenizer.tokenize(addresses).toList()
    }

}
