/*
 * Queue error for invalid tokens that passes true as the middle QueueException argument.
 */
package com.meltarix.portal.commands

import com.meltarix.portal.android.mail.mailsync.exception.QueueException

class InvalidTokenException(
    detailMessage: String,
    throwable: Throwable,
) : QueueException(detailMessage, true, throwable)
