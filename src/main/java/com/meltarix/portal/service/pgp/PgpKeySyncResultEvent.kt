package com.meltarix.portal.service.pgp

/**
 * Posted on the event bus after each PGP key sync: [message] is the string resource to show (-1:
 * none), [action] what the screen should do next (1, 2: ask again for the private key password of
 * a sync / a public key import; 3, 4: the same after a failed decryption; 5: done; -1: an error).
 */
class PgpKeySyncResultEvent(val message: Int, val action: Int) {

    /** Whether the user asked for the sync and so wants to hear about its outcome. */
    var isFeedbackRequested: Boolean = false
}
