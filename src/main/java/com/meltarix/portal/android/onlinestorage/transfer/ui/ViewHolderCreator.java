/*
 * Inflates a row view from a subclass's layout and wraps it in that subclass's TransferViewHolder.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

abstract class ViewHolderCreator {
    protected abstract TransferViewHolder createHolder(View view);

    protected abstract int getLayoutId();

    public TransferViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout params.
        return createHolder(inflater.inflate(getLayoutId(), parent, false));
    }
}
