package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.TargetOperationConflictResolution;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;

import java.util.List;

/**
 * Moves the resources from their parent folder into the target folder.
 */
public class MoveOperationPerformer extends GenericTargetOperationPerformer {

    public static final Parcelable.Creator<MoveOperationPerformer> CREATOR = new Parcelable.Creator<MoveOperationPerformer>() {
        @Override
        public MoveOperationPerformer createFromParcel(Parcel in) {
            return new MoveOperationPerformer(in);
        }

        @Override
        public MoveOperationPerformer[] newArray(int size) {
            return new MoveOperationPerformer[size];
        }
    };

    public MoveOperationPerformer(String parentContainer, String targetContainer, List<Resource> resources) {
        super(parentContainer, targetContainer, resources);
    }

    protected MoveOperationPerformer(Parcel in) {
        super(in);
    }

    @Override
    public void performTargetOperation(RestFSClient restFSClient,
                                       TargetOperationConflictResolution conflictResolution) {
        restFSClient.requestMove(getSourceParentContainer(),
                CopyOperationPerformer.getResourceIds(getResources()), getTargetContainer(), conflictResolution);
    }

    @Override
    public void performTargetOperationSynchronous(RestFSClient restFSClient,
                                                  TargetOperationConflictResolution conflictResolution)
            throws SmartDriveException {
        restFSClient.performMove(getSourceParentContainer(),
                CopyOperationPerformer.getResourceIds(getResources()), getTargetContainer(), conflictResolution);
    }
}
