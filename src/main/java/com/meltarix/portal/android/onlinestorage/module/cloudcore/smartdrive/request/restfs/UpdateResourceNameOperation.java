/*
 * Renames a resource on the server by patching its ui:fs name property, then copies the new name
 * into the local content provider. The constructor stores the name in the inherited builder.
 * syncLocalDB later reads it back from there to build one update of the resource row's name and
 * normalized name, then clears the row's synced status. The external folder travels with the
 * operation through Parcel writing and reading, after the superclass state.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UpdateResourceNameOperation extends AbstractPatchUpdateResourcePropertyOperation {

    public static final String NAMESPACE_FILEINFO = "ui:fs";
    // the name to be adapted
    public static final String PROPERTY_NAME = "name";

    public static final Parcelable.Creator<AbstractPatchUpdateResourcePropertyOperation> CREATOR = new Parcelable.Creator<AbstractPatchUpdateResourcePropertyOperation>() {

        @Override
        public AbstractPatchUpdateResourcePropertyOperation createFromParcel(Parcel source) {
            return new UpdateResourceNameOperation(source);
        }

        @Override
        public AbstractPatchUpdateResourcePropertyOperation[] newArray(int size) {
            return new AbstractPatchUpdateResourcePropertyOperation[size];
        }
    };

    /**
     * Saved to a Parcel as its absolute path string and recreated with new File from that string
     * when read back.
     */
    private final File externalFolder;

    /**
     * @param resourceId     The resource identifier linked to the name change request
     * @param name           The new name already validated
     * @param accountId      Related account
     * @param externalFolder the external folder
     */
    public UpdateResourceNameOperation(String resourceId, String name, AccountId accountId, File externalFolder) {
        super(accountId, resourceId);
        this.externalFolder = externalFolder;
        builder().setPropertyTo(NAMESPACE_FILEINFO, PROPERTY_NAME, name);
    }

    private UpdateResourceNameOperation(Parcel source) {
        super(source);
        externalFolder = new File(source.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(externalFolder.getAbsolutePath());
    }

    @Override
    public void convertURLsToInternalIds(Map<String, ResponsePartialInfoCompact> unused){}

    @Override
    public void syncLocalDB(Context context, Map<String, ResponsePartialInfoCompact> unused, Map<String, String> unused2) throws LocalDataSyncFailedException {
        ContentResolver resolver = context.getContentResolver();
        // The update runs first, so the row carries the new name before its synced status is
        // removed.
        execute(resolver, syncResourceName());

        ResourceHelper.removeResourceSyncedStatus(resolver, getResourceId(), getAccountId());
    }

    /**
     * Returns a list holding exactly one operation, in the list form that execute takes.
     */
    private List<ContentProviderOperationWrapper> syncResourceName() {
        LinkedList<ContentProviderOperationWrapper> operations = new LinkedList<>();
        // The name comes back from the builder rather than from a field, so the value sent to the
        // server and the one written locally stay the same.
        String newName = builder().getProperty(NAMESPACE_FILEINFO, PROPERTY_NAME);
        operations.add(buildUpdateNameOperation(getResourceId(), newName));

        return operations;
    }

    private ContentProviderOperationWrapper buildUpdateNameOperation(String resourceId, String name) {
        // Targets the row at the account's base resource URI with the resource id appended as an
        // encoded path segment, and sets name and its normalized form in the same update; the
        // label text describes the change.
        return new ContentProviderOperationWrapper("UPDATING name of " + resourceId + " to:" + name,
                ContentProviderOperation.newUpdate(Contract.getBaseResourceUri(getAccountId()).buildUpon()
                        .appendEncodedPath(resourceId).build())
                .withValue("name_normalized", ResourceHelper.normalizeFileName(name))
                .withValue("name", name)
                .build()
                ,1,1);
    }

}
