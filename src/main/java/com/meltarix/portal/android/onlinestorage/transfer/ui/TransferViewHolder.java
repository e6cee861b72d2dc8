/*
 * Base row view for transfer lists. It finds the row's child views once, widens the cancel
 * button's touch area, and fills in name, size, account, progress, pause and error state from
 * values a subclass passes in. A subclass decodes its row type in update(K, cache) and then calls
 * the protected update. That method tags the cancel and error views with the row's database id and
 * sets every status view, so a recycled holder keeps nothing from its previous row. Live progress
 * can also arrive through onTransferProgress without a rebind.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.lib.util.DeviceUtils;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.Status;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.utils.ErrorMessageHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;

import java.util.Locale;

public abstract class TransferViewHolder<K> extends RecyclerView.ViewHolder {

    /**
     * Package-visible so that subclasses in this package can set the row icon.
     */
    ImageView icon;
    private TextView name;
    private TextView target;
    private TextView txtUsername;
    private ProgressBar progressBar;
    private TextView txtProgress;
    private View cancelButton;
    private View errorContainer;
    private TextView errorMessage;
    private View pausedContainer;


    public TransferViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        // bindView must run before initializeViews, because initializeViews uses progressBar,
        // cancelButton and errorContainer.
        bindView(itemView);
        initializeViews(clickListener);
    }

    public abstract void update(K navigationRow, LruCache<String, Integer> progressCache);

    private void bindView(View itemView) {
        icon = (ImageView) itemView.findViewById(R.id.file_entry_icon);
        name = (TextView) itemView.findViewById(R.id.file_entry_name);
        target = (TextView) itemView.findViewById(R.id.target);
        txtUsername = (TextView) itemView.findViewById(R.id.username);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
        txtProgress = (TextView) itemView.findViewById(R.id.progressText);
        cancelButton = itemView.findViewById(R.id.button_cancel);
        errorContainer = itemView.findViewById(R.id.ctr_error);
        errorMessage = (TextView) itemView.findViewById(R.id.error);
        pausedContainer = itemView.findViewById(R.id.ctr_paused);
    }

    private void initializeViews(View.OnClickListener clickListener) {
        increaseButtonClickArea();
        // Progress values are percentages, so the bar's maximum is 100.
        progressBar.setMax(100);
        // Both views share the caller's listener. The database id tags set in update tell the
        // listener which row was clicked.
        cancelButton.setOnClickListener(clickListener);
        errorContainer.setOnClickListener(clickListener);
    }

    private void increaseButtonClickArea() {
        View parent = (View) cancelButton.getParent();
        // Posted so the hit rect is read after layout, when the button has its real bounds in the
        // parent's coordinates. The new TouchDelegate replaces any delegate the parent already
        // had.
        parent.post(() -> {
            Rect rect = new Rect();
            cancelButton.getHitRect(rect);
            // Example: a button spanning x 100 to 148, with dpToPx returning 40, gets a touch area
            // from 60 to 188. It reaches from the parent's top edge to 40 px below the button.
            int space = DeviceUtils.dpToPx(cancelButton.getContext(), 20);
            rect.top = 0;
            rect.right += space;
            rect.left -= space;
            rect.bottom = rect.bottom + space;

            TouchDelegate touchDelegate = new TouchDelegate(rect, cancelButton);
            parent.setTouchDelegate(touchDelegate);
        });
    }


    protected void update(String title, Long sizeInBytes, Status status, String loginName, ErrorType errorType, String databaseId, LruCache<String, Integer> progressCache) {
        // Both tags hold the database id, so the shared click listener can tell which transfer the
        // tapped view belongs to.
        cancelButton.setTag(databaseId);
        errorContainer.setTag(databaseId);
        name.setText(title);

        // sizeInBytes is unboxed here, so it must not be null. A size of zero or less hides the
        // size line.
        if ( sizeInBytes > 0) {
            target.setVisibility(View.VISIBLE);
            target.setText(FileUtils.getDisplaySize(sizeInBytes));
        } else {
            target.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(loginName)) {
            txtUsername.setVisibility(View.VISIBLE);
            txtUsername.setText(loginName);
        } else {
            txtUsername.setVisibility(View.GONE);
        }

        // Each of these three methods sets its view for every status, not only its own, so a
        // recycled row is always reset.
        showProgressStatusIfNeeded(status, databaseId, progressCache);
        showPausedStatusIfNeeded(status);
        showFailedStatusIfNeeded(status, errorType);
    }

    private void showProgressStatusIfNeeded(Status status, String databaseId, LruCache<String, Integer> progressCache) {
        if (status == Status.PROCESSING) {
            // A processing row with no cache entry gets null and is shown at 0%.
            updateProgressbar(progressCache.get(databaseId));
        } else {
            updateProgressbar(null);
        }
    }

    private void showPausedStatusIfNeeded(Status status) {
        if (status == Status.PAUSED) {
            pausedContainer.setVisibility(View.VISIBLE);
        } else {
            pausedContainer.setVisibility(View.GONE);
        }
    }

    private void showFailedStatusIfNeeded(Status status, ErrorType errorType) {
        if (status == Status.FAILED) {
            String message = ErrorMessageHelper.getErrorMessage(errorMessage.getContext(),
                    errorType != null ? errorType : ErrorType.UNKNOWN);
            errorMessage.setText(message);
            errorContainer.setVisibility(View.VISIBLE);
        } else {
            errorContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the bar without touching the cache, so a later rebind shows the cached value
     * instead. The cache needs the same update to keep the two in step.
     */
    void onTransferProgress(int percentage) {
        updateProgressbar(percentage);
    }


    private void updateProgressbar(Integer percentage) {
        if (percentage == null) {
            // Non-processing rows and rows with no cache entry reset the bar to an empty
            // determinate state showing "0%".
            progressBar.setIndeterminate(false);
            progressBar.setProgress(0);
            txtProgress.setText("0%");

        } else if (TransferAdapter.TRANSFER_STARTED == percentage) {
            // TRANSFER_STARTED (-1) makes the bar indeterminate and leaves the percentage text as
            // it was.
            progressBar.setIndeterminate(true);

        } else {
            progressBar.setIndeterminate(false);
            progressBar.setProgress(percentage);
            // For example, 37 gives "37%". The default locale decides how the digits are written.
            txtProgress.setText(String.format(Locale.getDefault(), "%d%%", percentage));
        }
    }
}
