package com.meltarix.portal.helper.refresh;

/**
 * One refresh action. Callers read the result as whether any refresh was queued.
 */
public interface MailRefresher {
    /**
     * Refresh the specific account and folder.
     *
     * @return true if a refresh has been queued.
     */
    boolean refresh();
}
