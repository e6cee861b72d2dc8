/*
 * Marks a folder resource as an automatic backup folder by patching two custom ui:client
 * properties on it. The constructor queues backupfolder="true" and backupfolderindex=<index> in
 * the inherited builder for the superclass to send. The response conversion and the local database
 * steps are empty, so no local rows change.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact;

import java.util.Map;

public class SetAutobackupFolderPropertiesOperation extends AbstractPatchUpdateResourcePropertyOperation {
    public static final String CUSTOM_PROP_BACKUP_FOLDER = "backupfolder";
    public static final String CUSTOM_PROP_BACKUP_FOLDER_INDEX = "backupfolderindex";

    public static final Parcelable.Creator<SetAutobackupFolderPropertiesOperation> CREATOR = new Parcelable.Creator<SetAutobackupFolderPropertiesOperation>() {

        @Override
        public SetAutobackupFolderPropertiesOperation createFromParcel(Parcel source) {
            return new SetAutobackupFolderPropertiesOperation(source);
        }

        @Override
        public SetAutobackupFolderPropertiesOperation[] newArray(int size) {
            return new SetAutobackupFolderPropertiesOperation[size];
        }
    };

    public SetAutobackupFolderPropertiesOperation(AccountId accountId, String resourceId, int folderIndex) {
        super(accountId, resourceId);
        // This constructor always flags the operation as automatic; callers have no way to choose
        // otherwise.
        setIsAutomaticOperation(true);
        builder().setPropertyTo("ui:client", CUSTOM_PROP_BACKUP_FOLDER, "true");
        // The index is stored as its decimal string, so folderIndex 3 becomes "3";
        // SearchRootBackUpFolderOperation's exact match checks only the backupfolder flag, not
        // this index.
        builder().setPropertyTo("ui:client", CUSTOM_PROP_BACKUP_FOLDER_INDEX, String.valueOf(folderIndex));
    }

    @Override
    public void convertURLsToInternalIds(Map<String, ResponsePartialInfoCompact> unused){}

    @Override
    public void syncLocalDB(Context context, Map<String, ResponsePartialInfoCompact> unused, Map<String, String> unused2) {}

    private SetAutobackupFolderPropertiesOperation(Parcel source) {
        super(source);
    }

}
