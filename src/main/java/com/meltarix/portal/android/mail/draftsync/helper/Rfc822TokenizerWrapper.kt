package com.meltarix.portal.android.mail.draftsync.helper

import android.text.util.Rfc822Token
import android.text.util.Rfc822Tokenizer

/**
 * Wraps the static Android tokenizer in an instance so callers can receive it as a dependency.
 */
class Rfc822TokenizerWrapper {

    /**
     * Wrapper around the [Rfc822Tokenizer]. The object is used to obtain
     * email information. The main advantage of the Tokenizer is that the user name and email address are correctly parsed even
     * if the user name contains a comma.
     *
     * @param [addresses] a [String] which contains the email addresses that should be tokenized.
     * @return returns a [List] of [Rfc822Token] which contain the users email address information,
     * one token per address, each consisting of a name and an address.
     */
    fun tokenize(addresses: String): List<Rfc822Token> {
        // Copies the returned array into a list, so an input with no addresses gives an empty
        // list.
        return Rfc822Tokenizer.tokenize(addresses).toList()
    }
}
