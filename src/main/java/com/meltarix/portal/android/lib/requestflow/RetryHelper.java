package com.meltarix.portal.android.lib.requestflow;

import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;

/**
 * Counts down a fixed number of retries, each after a fixed delay.
 */
public class RetryHelper {

    /**
     * A step of a request that may fail.
     */
    public interface Action<T> {
        T run() throws RequestException, LoginException;
    }

    private int retriesLeft;
    private final long delayMillis;

    public RetryHelper(int maxRetries, long delayMillis) {
        this.retriesLeft = maxRetries;
        this.delayMillis = delayMillis;
    }

    /**
     * Runs retryAction after the delay while retries are left, else exhaustedAction.
     */
    public <T> T retry(Action<T> retryAction, Action<T> exhaustedAction) throws RequestException, LoginException {
        if (retriesLeft <= 0) {
            return exhaustedAction.run();
        }
        retriesLeft--;
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return exhaustedAction.run();
        }
        return retryAction.run();
    }
}
