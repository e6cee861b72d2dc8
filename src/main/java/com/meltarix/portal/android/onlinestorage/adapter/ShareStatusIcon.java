/*
 * Keeps one share-status ImageView in step with a resource's share state. It shows the expired,
 * PIN or plain share drawable, or hides the view. Expiry is judged by the injected
 * ShareExpirityDecider, from the nullable expiration timestamp. Each row or tile holds one
 * instance and calls update on every bind.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;

public final class ShareStatusIcon {

    private final ShareExpirityDecider expirityDecider;
    private final ImageView imageView;

    /**
     * Hides the view at once, so it starts empty until the first update.
     */
    public ShareStatusIcon(@NonNull ShareExpirityDecider expiryDecider, @NonNull ImageView imageView) {
        this.expirityDecider = expiryDecider;
        this.imageView = imageView;
        hideIcon();
    }

    private void hideIcon() {
        // Clears the image as well as hiding the view, so a recycled view keeps no old drawable.
        imageView.setImageBitmap(null);
        imageView.setVisibility(View.GONE);
    }

    /**
     * An unshared resource always hides the badge, whatever its expiry or PIN.
     */
    public void update(@NonNull Resource item) {
        final boolean isShared = item.isShared();
        if (isShared) {
            update(item.getShareExpirationDateMillis(), item.hasSharePin());
        } else {
            hideIcon();
        }
    }

    // Expired takes precedence over a PIN, a PIN over a plain active share
    public void update(@Nullable Long shareExpirationDateMillis, boolean hasSharePin) {
        if (isExpiredShare(shareExpirationDateMillis)) {
            showShareIcon(R.drawable.cloud_ic_resource_share_expired);
        } else if (isPinProtectedShare(hasSharePin)) {
            showShareIcon(R.drawable.cloud_ic_resource_share_pin);
        } else if (isActiveShare(shareExpirationDateMillis)) {
            showShareIcon(R.drawable.cloud_ic_resource_share);
        } else {
            hideIcon();
        }
    }

    private void showShareIcon(@DrawableRes int iconId) {
        imageView.setImageResource(iconId);
        imageView.setVisibility(View.VISIBLE);
    }

    private boolean isExpiredShare(@Nullable Long shareExpirationDateMillis) {
        // How a null timestamp counts is up to the decider.
        return expirityDecider.isExpired(shareExpirationDateMillis);
    }

    private boolean isActiveShare(@Nullable Long shareExpirationDateMillis) {
        return !expirityDecider.isExpired(shareExpirationDateMillis);
    }

    private boolean isPinProtectedShare(boolean hasSharePin) {
        // The PIN check is just the flag that is passed in.
        return hasSharePin;
    }

}
