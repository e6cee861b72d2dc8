/*
 * Shows one download queue row. It picks the row icon from the transfer status and from whether
 * the entry is a directory, and looks up the account login name. Name, size, progress, pause and
 * error display are left to TransferViewHolder.update. The account manager and the three drawables
 * are fetched once, in the constructor, and reused on every bind of this holder.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.Status;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.transfer.model.DownloadQueueRow;

class DownloadQueueViewHolder extends TransferViewHolder<DownloadQueueRow> {

    private final OnlineStorageAccountManager accountManager;
    private final Drawable fileDrawable;
    private final Drawable directoryDrawable;
    private final AnimatedVectorDrawableCompat progressDrawable;

    public DownloadQueueViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView, clickListener);
        // The account manager comes from the static application component, not from injection, so
        // that component must exist before any holder is created.
        accountManager = ComponentProvider.getApplicationComponent().getOnlineStorageAccountManager();
        fileDrawable = AppCompatResources.getDrawable(icon.getContext(), R.drawable.cloud_ic_thumb_file);
        directoryDrawable = AppCompatResources.getDrawable(icon.getContext(), R.drawable.cloud_ic_thumb_folder_selectable);
        // The drawables load from icon's context. icon is already set at this point, because the
        // superclass constructor runs bindView first. Each holder owns its own animated drawable.
        progressDrawable = AnimatedVectorDrawableCompat.create(icon.getContext(), R.drawable.cloud_avd_download_arrow);
    }

    /**
     * Update view holder with download queue row content.
     */
    @Override
    public void update(DownloadQueueRow queueRow, LruCache<String, Integer> progressCache) {
        Status status = Status.fromInteger(queueRow.getStatus());
        ErrorType type = ErrorType.fromString(queueRow.getFailureType());

        if ( status != Status.PROCESSING ) {
            if (queueRow.isDirectory()) {
                icon.setImageDrawable(directoryDrawable);
            } else {
                icon.setImageDrawable(fileDrawable);
            }
        } else {
            // Only rows in PROCESSING get the animated arrow, which is started here. Any other
            // status swaps in the static file or folder drawable instead.
            icon.setImageDrawable(progressDrawable);
            progressDrawable.start();
        }

        OnlineStorageAccount account = accountManager.getAccount(queueRow.getAccount());
        // If the row's account is not found, the login name is null, and the base update then
        // hides the username line.
        String loginName = account != null ? account.getLoginName() : null;
        super.update(queueRow.getName(), queueRow.getSize(), status, loginName, type, queueRow.getId(), progressCache);
    }
}
