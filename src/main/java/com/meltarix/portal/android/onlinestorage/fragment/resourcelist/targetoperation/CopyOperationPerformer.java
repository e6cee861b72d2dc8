package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.TargetOperationConflictResolution;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;

import java.util.List;

/**
 * Copies the resources into the target folder.
 */
public class CopyOperationPerformer extends GenericTargetOperationPerformer {

    public static final Parcelable.Creator<CopyOperationPerformer> CREATOR = new Parcelable.Creator<CopyOperationPerformer>() {
        @Override
        public CopyOperationPerformer createFromParcel(Parcel in) {
            return new CopyOperationPerformer(in);
        }

        @Override
        public CopyOperationPerformer[] newArray(int size) {
            return new CopyOperationPerformer[size];
        }
    };

    public CopyOperationPerformer(String parentContainer, String targetContainer, List<Resource> resources) {
        super(parentContainer, targetContainer, resources);
    }

    protected CopyOperationPerformer(Parcel in) {
        super(in);
    }

    @Override
    public void performTargetOperation(RestFSClient restFSClient,
                                       TargetOperationConflictResolution conflictResolution) {
        restFSClient.requestCopy(getResourceIds(getResources()), getTargetContainer(), conflictResolution);
    }

    @Override
    public void performTargetOperationSynchronous(RestFSClient restFSClient,
                                                  TargetOperationConflictResolution conflictResolution)
            throws SmartDriveException {
        restFSClient.performCopy(getResourceIds(getResources()), getTargetContainer(), conflictResolution);
    }

    static String[] getResourceIds(List<Resource> resources) {
        String[] ids = new String[resources.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = resources.get(i).getResourceId();
        }
        return ids;
    }
}
