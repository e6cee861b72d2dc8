package com.meltarix.portal.core;

/**
 * The flags a mail can carry on the server.
 */
public enum Flag {
    SEEN,
    ANSWERED,
    FLAGGED,
    FORWARDED,
    EINEUNDEINS_SPAM
}
