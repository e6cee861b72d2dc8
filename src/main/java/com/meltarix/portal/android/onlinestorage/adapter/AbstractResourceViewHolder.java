/*
 * Base view holder for a list of storage resources. It holds the bound Resource, passes item
 * clicks to an OnItemClickListener, and gives the selection lookup its item details. The
 * constructor first injects the Tracker through the application component. It then installs one
 * click listener, which bind later removes or restores depending on whether the item is selected.
 * Until bind has run, the stored item is null and clicks are ignored.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import android.view.View;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerItemDetails;
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup;
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.tracking.TrackingUtilsKt;

import javax.inject.Inject;

public abstract class AbstractResourceViewHolder extends RecyclerView.ViewHolder implements OnRecycleListener,
    SelectionItemDetailsLookup.ItemDetailsExtractor {

    @Inject
    Tracker tracker;

    private final String folder;
    private final ListGlideRequestBuilderProvider glideRequestBuilderProvider;
    private final View.OnClickListener onItemClickedListener;
    private Resource explorerItem;
    private FileOpenScreen fileOpenScreen;

    protected AbstractResourceViewHolder(View itemView, ListGlideRequestBuilderProvider glideRequestBuilderProvider,
        final OnItemClickListener listener, FileOpenScreen fileOpenScreen) {
        super(itemView);
        // Injection runs before the rest of the constructor, so tracker is already set when
        // subclass constructors run and can call trackMalwareShown.
        ComponentProvider.getApplicationComponent().inject(this);

        folder = itemView.getContext().getString(R.string.cloud_scroll_indicator_folder);
        this.glideRequestBuilderProvider = glideRequestBuilderProvider;

        // The position is read when the click happens, not when the holder is built, because the
        // holder is reused for different rows. NO_POSITION drops the click.
        onItemClickedListener = view -> {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                AbstractResourceViewHolder.this.onItemClicked(position, listener);
            }
        };
        itemView.setOnClickListener(onItemClickedListener);
        this.fileOpenScreen = fileOpenScreen;
    }

    /**
     * The adapter calls this on every bind. It stores the resource so that later clicks and
     * selection details refer to the row now shown.
     */
    public void bind(Resource resource, boolean isItemSelected, boolean inSelectionMode) {
        explorerItem = resource;
        fixSelectionLibBugPassingThroughClicksInSelectionMode(isItemSelected);
    }

    /**
     * A selected row gets no click listener, so tapping it does not reach OnItemClickListener. An
     * unselected row gets the shared listener back, which matters because holders move between
     * selected and unselected rows when recycled.
     */
    private void fixSelectionLibBugPassingThroughClicksInSelectionMode(boolean isItemSelected) {
        itemView.setOnClickListener(isItemSelected ? null : onItemClickedListener);
    }

    /**
     * The field is copied into a local so the null check and the call see the same value. The
     * third argument passed here is always false.
     */
    private void onItemClicked(int position, OnItemClickListener listener) {
        Resource explorerItem = this.explorerItem;
        if (explorerItem != null) {
            listener.onItemClicked(position, explorerItem, false);
        }
    }

    /**
     * Position and item both come from the current binding, so the selection library sees the
     * resource that is now displayed.
     */
    @Override
    public ItemDetailsLookup.ItemDetails<String> extractItemDetails() {
        return new ExplorerItemDetails(getBindingAdapterPosition(), explorerItem);
    }

    /**
     * The label is read from resources once, in the constructor. A resource named "Photos" gives
     * that label, a space, then "Photos".
     */
    String getContentDescriptionForFolder(Resource resource) {
        return String.format("%s %s", folder, resource.getName());
    }

    protected ListGlideRequestBuilderProvider getGlideRequestBuilderProvider() {
        return glideRequestBuilderProvider;
    }

    /**
     * Sends the event with the UI variant label derived from the FileOpenScreen passed to the
     * constructor.
     */
    protected void trackMalwareShown() {
        tracker.callTracker(TrackerSection.MALWARE_INFECTED_FILE_SHOWN,
                "uivariant=" + TrackingUtilsKt.getUiVariantLabel(fileOpenScreen));
    }

    Resource getExplorerItem() {
        return explorerItem;
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, Resource resource, boolean in);
    }
}
