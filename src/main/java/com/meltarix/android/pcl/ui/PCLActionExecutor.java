package com.meltarix.android.pcl.ui;

import android.net.Uri;

import com.meltarix.android.pcl.model.PCLMessage;

/**
 * The host app's side of a message: runs its actions and hears when it is shown, clicked or
 * closed.
 */
public interface PCLActionExecutor {

    /**
     * @return false when the action can't be run; the message is then deleted
     */
    boolean executeAction(Uri actionUri);

    void actionClicked(PCLMessage pclMessage);

    void pclClosed(PCLMessage pclMessage);

    void pclShown(PCLMessage pclMessage);
}
