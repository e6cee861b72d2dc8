/*
 * Shows one queued upload in the transfer list by turning an UploadQueueRow into the values that
 * the shared TransferViewHolder update expects. The row's status chooses between an animated
 * upload arrow and a static file icon. The row's account key is resolved to a login name before
 * the superclass fills in name, size, status, error type and progress.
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
import com.meltarix.portal.android.onlinestorage.transfer.model.UploadQueueRow;

public class UploadQueueViewHolder extends TransferViewHolder<UploadQueueRow> {

    private final OnlineStorageAccountManager accountManager;

    private final Drawable fileDrawable;

    private final AnimatedVectorDrawableCompat progressDrawable;

    /**
     * Both drawables are loaded once per holder and reused on every rebind. The account manager
     * comes from the application component rather than through injection.
     */
    public UploadQueueViewHolder(View itemView, View.OnClickListener deleteClickListener) {
        super(itemView, deleteClickListener);
        accountManager =
                ComponentProvider.getApplicationComponent().getOnlineStorageAccountManager();
        fileDrawable =
                AppCompatResources.getDrawable(icon.getContext(), R.drawable.cloud_ic_thumb_file);
        progressDrawable =
                AnimatedVectorDrawableCompat.create(
                        icon.getContext(), R.drawable.cloud_avd_upload_arrow);
    }

    @Override
    public void update(UploadQueueRow queueRow, LruCache<String, Integer> progressCache) {
        Status status = Status.fromInteger(queueRow.getStatus());
        ErrorType type = ErrorType.fromString(queueRow.getFailureType());
        // Only a PROCESSING row shows and starts the animated arrow; every other status gets the
        // static file icon.
        if (status == Status.PROCESSING) {
            icon.setImageDrawable(progressDrawable);
            progressDrawable.start();
        } else {
            icon.setImageDrawable(fileDrawable);
        }
        OnlineStorageAccount account = accountManager.getAccount(queueRow.getAccount());
        // If the manager cannot resolve the account key, the login name is null, and that null is
        // passed on unchanged rather than replaced.
        String loginName = account != null ? account.getLoginName() : null;
        super.update(
                queueRow.getName(),
                queueRow.getSize(),
                status,
                loginName,
                type,
                queueRow.getId(),
                progressCache);
    }
}
