/*
 * Adapter that shows a list of Resource items in a RecyclerView and, for the same list, supplies
 * fast-scroll section labels and Glide preload requests. setList diffs the old and new lists with
 * ResourceDiff, which matches rows by resource id and compares the displayed fields. It sends the
 * resulting changes to an optional external ListUpdateCallback and then to the adapter itself.
 * Holders come from a ViewHolderCreator that needs the thumbnail request builder provider, so
 * setThumbnailRequestBuilderProvider must be called before setViewHolderCreator and before any
 * holder is created. The sort order set with setSortOrder decides which kind of label
 * getSectionTitle returns.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker;
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.FileSizeFormatter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

import timber.log.Timber;

public class ResourceAdapter extends RecyclerView.Adapter<AbstractResourceViewHolder>
    implements SectionTitleProvider, ListPreloader.PreloadModelProvider<Resource> {

    /**
     * setList and clear replace this list rather than changing it in place, and getItems returns
     * this same list object.
     */
    private List<Resource> items = new ArrayList<>();
    private final SelectionChecker selectionChecker;
    private final String folderString;
    private final LayoutInflater layoutInflater;
    private ViewHolderCreator viewHolderCreator;
    private ListGlideRequestBuilderProvider requestBuilderProvider;
    private SortOrder sortOrder = SortOrder.getDEFAULT_SORT_ORDER();
    /**
     * Optional second receiver of the diff computed by setList. clear does not notify it.
     */
    private ListUpdateCallback listUpdateCallback;

    public ResourceAdapter(Context context, SelectionChecker<Resource> selectionChecker) {
        folderString = context.getResources().getString(R.string.cloud_scroll_indicator_folder);
        layoutInflater = LayoutInflater.from(context);
        this.selectionChecker = selectionChecker;
    }

    public void setList(List<Resource> resourceList) {
        // The diff is computed on the calling thread, against the current list, before that list
        // is replaced.
        DiffUtil.DiffResult productDiffResult = DiffUtil.calculateDiff(new ResourceDiff(items, resourceList));

        if (listUpdateCallback != null)
        {
            // The external callback gets the updates first, while items still holds the old list.
            productDiffResult.dispatchUpdatesTo(listUpdateCallback);
        }

        // items must hold the new list before the adapter is notified, because the bind calls that
        // follow read it through getItem.
        items = resourceList;
        productDiffResult.dispatchUpdatesTo(this);
    }

    public void clear() {
        // The size is taken before the list is replaced. If the list was already empty, the
        // removed range is empty.
        final int oldSize = items.size();
        items = new ArrayList<>();
        notifyItemRangeRemoved(0, oldSize);
    }

    public void setViewHolderCreator(ViewHolderCreator viewHolderCreator) {
        // Order rule: call setThumbnailRequestBuilderProvider first. Otherwise this throws
        // IllegalArgumentException and the creator is not stored.
        if (requestBuilderProvider == null) {
            throw new IllegalArgumentException("requestBuilderProvider is not initialized."
                + " setThumbnailRequestBuilderProvider() should be called first");
        }
        this.viewHolderCreator = viewHolderCreator;
    }

    public void setThumbnailRequestBuilderProvider(ListGlideRequestBuilderProvider requestBuilderProvider) {
        this.requestBuilderProvider = requestBuilderProvider;
    }

    @Override
    public AbstractResourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (requestBuilderProvider == null) {
            throw new IllegalArgumentException("requestBuilderProvider is not initialized."
                + " setThumbnailRequestBuilderProvider() should be called first");
        }

        return viewHolderCreator.createViewHolder(layoutInflater, parent, requestBuilderProvider);
    }

    @Override
    public void onBindViewHolder(AbstractResourceViewHolder vh, int position) {
        // Selection state is looked up at each bind, so a rebind shows any selection change made
        // since the holder was last bound.
        vh.bind(getItem(position), selectionChecker.isSelected(getItem(position)),
                selectionChecker.isInSelectionMode());
    }

    public Resource getItem(int position) {
        return items.get(position);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public List<Resource> getItems() {
        return items;
    }

    @Override
    public String getSectionTitle(int position) {
        final String sectionName;
        // Examples: sorted by name, a resource named "Report" gives "R" and an empty name gives a
        // single space. Sorted by creation or modification date, the label is the abbreviated
        // month and four-digit year. Sorted by size or type, a folder gives the folder label. A
        // sort order that matches none of these gives an empty string.
        if (sortOrder.isByName()) {
            sectionName = getFirstCharacter(position);
        } else if (sortOrder.isByModificationDate() || sortOrder.isByCreationDate()) {
            sectionName = getDateString(position, sortOrder);
        } else if (sortOrder.isBySize()) {
            sectionName = getSize(position);
        } else if (sortOrder.isByType()) {
            sectionName = getExtension(position);
        } else {
            sectionName = "";
        }
        return sectionName;
    }

    private String getSize(int itemPosition) {
        String sizeString = "";
        try {
            // The position is bounds-checked; -1 or a position past the end leaves the empty
            // label. Any exception is logged at debug level and also leaves the label empty.
            if (getItemCount() > itemPosition && itemPosition != -1) {
                Resource folderItem = getItem(itemPosition);
                sizeString = folderItem.isFile()
                    ? FileSizeFormatter.formatWholeSizeIgnoringFraction(folderItem.getSize()) : folderString;
            }
        } catch (Exception exp) {
            Timber.d(exp, "Got some problem while forming the Size fast scroll label");
        }
        return sizeString;
    }

    private String getExtension(int itemPosition) {
        String extension = "";
        try {
            if (getItemCount() > itemPosition && itemPosition != -1) {
                Resource folderItem = getItem(itemPosition);
                // For files the extension comes from the normalized name: "notes.txt" gives "txt",
                // and a name without a dot gives an empty string. Folders get the folder label.
                extension = folderItem.isFile() ? FilenameUtils.getExtension(folderItem.getNormalizedName())
                    : folderString;
            }
        } catch (Exception exp) {
            Timber.d(exp, "Got some problem while forming the type fast scroll label");
        }
        return extension;
    }

    private String getDateString(int itemPosition, SortOrder sortOrder) {
        // The date defaults to now, so an invalid position or a failure while reading the item
        // labels the current month.
        Date date = new Date();
        if (getItemCount() > itemPosition && itemPosition != -1) {
            try {
                Resource folderItem = getItem(itemPosition);
                // Creation time is used only for creation-date order; modification-date order uses
                // the modification time.
                long dateInMillis = sortOrder.isByCreationDate()
                    ? folderItem.getCreationMillis() : folderItem.getModificationMillis();
                date = new Date(dateInMillis);
            } catch (Exception exp) {
                Timber.d(exp, "Got some problem while forming the Date fast scroll label");
            }
        }
        return DateFormat.format("MMM yyyy", date).toString();
    }

    private String getFirstCharacter(int itemPosition) {
        // The label starts as a single space, which is what invalid positions and empty names end
        // up with.
        String label = " ";
        try {
            if (getItemCount() > itemPosition && itemPosition != -1) {
                String name = getItem(itemPosition).getName();
                if (!TextUtils.isEmpty(name)) {
                    label = String.valueOf(name.charAt(0));
                }
            }
        } catch (Exception exp) {
            Timber.d(exp, "Got some problem while forming the Alphabetical fast scroll label");
        }
        return label;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewRecycled(AbstractResourceViewHolder holder) {
        // The holder is handed the request builder provider before the base class finishes
        // recycling it.
        holder.onRecycle(requestBuilderProvider);
        super.onViewRecycled(holder);
    }

    @NonNull
    @Override
    public List<Resource> getPreloadItems(int position) {
        // Returns at most one item: the resource at this position if it has a thumbnail URI,
        // otherwise an empty list.
        List<Resource> resourceList = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            Resource resource = items.get(position);
            if (!StringUtils.isEmpty(resource.getThumbnailUri())) {
                resourceList.add(resource);
            }
        }
        return resourceList;
    }

    public void setSortOrder(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    public SortOrder getSortOrder() {
        return sortOrder;
    }

    @Nullable
    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(@NonNull Resource resource) {
        // The same thumbnail test as getPreloadItems, so every item that method returns gets a
        // builder here.
        if (!StringUtils.isEmpty(resource.getThumbnailUri())) {
            return requestBuilderProvider.provideGlideRequestBuilder(resource);
        }
        return null;
    }

    public int getPosition(String resourceId) {
        // Linear scan that returns the index of the first resource whose id equals resourceId, or
        // -1 when none does.
        int count = 0;
        for (Resource resource : items) {
            if (resourceId.equals(resource.getResourceId())) {
                return count;
            }
            count++;
        }
        return -1;
    }

    public void setListUpdateCallback(ListUpdateCallback listUpdateCallback) {
        this.listUpdateCallback = listUpdateCallback;
    }
}
