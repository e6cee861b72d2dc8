package com.meltarix.portal.android.onlinestorage.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;

import java.util.List;
import java.util.Objects;

/**
 * Diff callback for ResourceAdapter.setList. Identity comes from the resource id; the change check
 * compares the displayed fields.
 */
class ResourceDiff extends DiffUtil.Callback {

    private final List<Resource> oldList;
    private final List<Resource> newList;

    ResourceDiff(List<Resource> oldList, List<Resource> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    /**
     * Compares the ids of the resources to see if they are the same item, only the positions of the items should
     * change to see if they are the same item
     *
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list
     *
     * @return true if they are the same item, else false
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Resource ids must be non-null in the old list, or this throws.
        return oldList.get(oldItemPosition).getResourceId().equals(newList.get(newItemPosition).getResourceId());
    }

    /**
     * Compares the content of the resources to see if they are the same item, if any of the relevant fields changes
     * we return false to indicate that the contents are not the same item and to force a refresh
     *
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list
     *
     * @return true if they are the same item, else false
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Resource newItem = newList.get(newItemPosition);
        Resource oldItem = oldList.get(oldItemPosition);

        // A change to any of these fields causes the row to be rebound. A displayed field left out
        // of this list would go stale after an update.
        boolean areContentsTheSame =
            Objects.equals(newItem.getName(), oldItem.getName()) &&
                Objects.equals(newItem.getSystemFolder(), oldItem.getSystemFolder()) &&
                Objects.equals(newItem.getThumbnailUri(), oldItem.getThumbnailUri()) &&
                Objects.equals(newItem.getETag(), oldItem.getETag()) &&
                Objects.equals(newItem.isKeepOffline(), oldItem.isKeepOffline()) &&
                Objects.equals(newItem.isFile(), oldItem.isFile()) &&
                Objects.equals(newItem.isContainer(), oldItem.isContainer()) &&
                Objects.equals(newItem.isShared(), oldItem.isShared()) &&
                Objects.equals(newItem.hasSharePin(), oldItem.hasSharePin()) &&
                Objects.equals(newItem.getShareExpirationDateMillis(),
                    oldItem.getShareExpirationDateMillis()) &&
                Objects.equals(newItem.getModificationMillis(), oldItem.getModificationMillis()) &&
                Objects.equals(newItem.getMalware(), oldItem.getMalware());

        // Creation time and size are compared only for non-containers. For containers, a change to
        // these alone does not trigger a rebind.
        if (newItem.isContainer() == false) { // for files
            areContentsTheSame = areContentsTheSame &&
                Objects.equals(newItem.getCreationMillis(), oldItem.getCreationMillis()) &&
                Objects.equals(newItem.getSize(), oldItem.getSize());

        }
        return areContentsTheSame;
    }
}
