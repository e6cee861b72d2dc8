package com.meltarix.portal.android.lib.requestflow;

import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;

/**
 * Session contract for RequestFlow: the lock object and version number let concurrent flows tell
 * whether another thread already renewed the mobile context before requesting a new one.
 */
public interface LoginSession {
    /**
     * Some Session related object used for synchronization.
     * Used to check whether the Session changed between request.
     *
     * @return Object used for synchronization
     */
    Object getLock();

    /**
     * The current version of the session
     */
    int getVersion();

    /**
     * Is a MobileContext needed to perform a request
     *
     * @return true if MobileContext is available, otherwise false.
     */
    boolean isMobileContextAvailable();

    /**
     * Gets a MobileContext and sets up the requests. Make sure every thread waits for the middle
     * thread to finish
     * <p>
     * Attention: This method is expected to be synchronized
     *
     * @return version of the new session.
     */
    int requestMobileContext() throws LoginException, RequestException;

    /**
     * This is for handling exceptions related to OAuth. So this method should abort the current
     * requests if OAuth does not work and leave the application in save state.
     *
     * @param exception the exception which occurred inside OAuth
     */
    void handleTokenInvalidException(Exception exception);
}
