/*
 * Base type for operations that act on a list of resources taken from one parent container into a
 * target container; its Javadoc names move and copy. Subclasses supply an asynchronous and a
 * synchronous run against a RestFSClient with a conflict resolution choice. Being Parcelable, a
 * pending operation can be stored in a Bundle or Intent; the Parcel constructor rebuilds the
 * fields in the order writeToParcel writes them. showProgressDialog is a shared helper for
 * subclasses that show progress while they run.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meltarix.portal.android.onlinestorage.fragment.IndeterminateProgressDialogFragment;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.TargetOperationConflictResolution;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;

import java.util.List;

/**
 * Abstracts the way we move or copy items from one location to another..
 */
public abstract class GenericTargetOperationPerformer implements Parcelable {

    /**
     * Parent folder of all items.
     */
    private final String sourceParentContainer;
    /**
     * Container the resources go to.
     */
    private final String targetContainer;
    /**
     * Resources to operate on; all are expected to sit in sourceParentContainer.
     */
    private final List<Resource> resources;

    public GenericTargetOperationPerformer(String parentContainer, String targetContainer,
        List<Resource> resources) {
        this.sourceParentContainer = parentContainer;
        this.targetContainer = targetContainer;
        this.resources = resources;
    }

    /**
     * Reads source, target and then the list, matching the write order in writeToParcel; changing
     * either side alone corrupts the restored object. The Resource class loader lets the list
     * elements be unmarshalled.
     */
    public GenericTargetOperationPerformer(Parcel in) {
        sourceParentContainer = in.readString();
        targetContainer = in.readString();
        resources = in.readArrayList(Resource.class.getClassLoader());
    }

    public void showProgressDialog(FragmentManager fragmentManager, final String title, final String content) {
        // Only show if it isn't already shown
        Fragment indeterminateProgressDialogFragment = fragmentManager.findFragmentByTag(
            "IndeterminateProgressDialogFragment");
        // The lookup uses the same tag that show registers, so repeated calls while a dialog is up
        // do not stack a second one.
        if (indeterminateProgressDialogFragment == null) {
            IndeterminateProgressDialogFragment.Companion.newInstance(title, content)
                .show(fragmentManager, "IndeterminateProgressDialogFragment");
        }
    }

    public abstract void performTargetOperation(RestFSClient restFSClient,
        final TargetOperationConflictResolution conflictResolution);

    /**
     * Unlike performTargetOperation, this variant passes SmartDriveException to the caller.
     */
    public abstract void performTargetOperationSynchronous(RestFSClient restFSClient,
        final TargetOperationConflictResolution conflictResolution) throws SmartDriveException;

    protected String getSourceParentContainer() {
        return sourceParentContainer;
    }

    protected String getTargetContainer() {
        return targetContainer;
    }

    /**
     * Returns the held list itself, so changes made by subclasses affect what gets parcelled.
     */
    protected List<Resource> getResources() {
        return resources;
    }

    @Override
    public int describeContents() {
        return this.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sourceParentContainer);
        dest.writeString(targetContainer);
        // writeList stores the elements that the Parcel constructor reads back with readArrayList.
        dest.writeList(resources);
    }
}
