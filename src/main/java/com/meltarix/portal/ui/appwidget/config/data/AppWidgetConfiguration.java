/*
 * Holds one widget's settings: widget id, account id, remote folder uid, folder type and compact
 * flag. It can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order (id, accountId, remoteFolderUid,
 * folderType, isCompact). Adding or reordering a field means changing both methods together.
 */
package com.meltarix.portal.ui.appwidget.config.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AppWidgetConfiguration implements Parcelable {
    int id;
    int accountId;
    String remoteFolderUid;
    int folderType;
    boolean isCompact;

    /**
     * The empty constructor leaves the defaults in place: ids and type 0, uid null, compact false.
     */
    public AppWidgetConfiguration() {
    }

    public AppWidgetConfiguration(int id, int accountId, String remoteFolderUid, int folderType, boolean isCompact) {
        this.id = id;
        this.accountId = accountId;
        this.remoteFolderUid = remoteFolderUid;
        this.folderType = folderType;
        this.isCompact = isCompact;
    }

    /**
     * Reads must match the write order in writeToParcel exactly. A mismatch would shift every
     * later field.
     */
    protected AppWidgetConfiguration(Parcel in) {
        id = in.readInt();
        accountId = in.readInt();
        // A null uid survives the round trip, because the parcel stores strings with their null
        // state.
        remoteFolderUid = in.readString();
        folderType = in.readInt();
        // The flag travels as an int. 1 reads back as true, and any other value reads as false.
        isCompact = in.readInt() == 1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getRemoteFolderUid() {
        return remoteFolderUid;
    }

    public void setRemoteFolderUid(String remoteFolderUid) {
        this.remoteFolderUid = remoteFolderUid;
    }

    public boolean isCompact() {
        return isCompact;
    }

    public void setCompact(boolean compact) {
        isCompact = compact;
    }

    public int getFolderType() {
        return folderType;
    }

    public void setFolderType(int folderType) {
        this.folderType = folderType;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(accountId);
        dest.writeString(remoteFolderUid);
        dest.writeInt(folderType);
        dest.writeInt(isCompact ? 1 : 0);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * parcel.
     */
    public static final Creator<AppWidgetConfiguration> CREATOR = new Creator<AppWidgetConfiguration>() {
        @Override
        public AppWidgetConfiguration createFromParcel(Parcel in) {
            return new AppWidgetConfiguration(in);
        }

        @Override
        public AppWidgetConfiguration[] newArray(int size) {
            return new AppWidgetConfiguration[size];
        }
    };
}
