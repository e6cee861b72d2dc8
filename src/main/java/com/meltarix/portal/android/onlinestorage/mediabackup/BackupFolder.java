/*
 * Represents one device media folder chosen for backup: its name, numeric id, path, the last photo
 * and video ids recorded for it, whether backup is enabled and whether subfolders count. Objects
 * come either from explicit values or from a database Cursor, and toContentValues() turns them
 * back into a row through MicroOrm, using the column names on the fields. The fields are mutable
 * through setters, and equality and hashing cover all seven of them.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.ContentValues;
import android.database.Cursor;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column;

import java.util.Objects;

public class BackupFolder {
    @Column("name")
    private String bucketName;

    @Column("id")
    private long bucketId;

    @Column("path")
    private String path;

    /**
     * Two separate markers are kept, one for photos and one for videos, so progress on one media
     * type does not move the other.
     */
    @Column("last_photo_id")
    private long lastPhotoId;

    @Column("last_video_id")
    private long lastVideoId;

    @Column("is_enabled")
    private boolean isEnabled;

    @Column("include_subfolders")
    private boolean includeSubfolders;

    public BackupFolder(
            String bucketName,
            long bucketID,
            String path,
            long last_photo_id,
            long last_video_id,
            boolean isEnabled,
            boolean includeSubfolders) {

        this.bucketName = bucketName;
        this.bucketId = bucketID;
        this.path = path;
        this.lastPhotoId = last_photo_id;
        this.lastVideoId = last_video_id;
        this.isEnabled = isEnabled;
        this.includeSubfolders = includeSubfolders;
    }

    /**
     * Hands the cursor and this object to MicroOrm.fromCursor. Fields start at Java defaults (null
     * strings, 0 ids, false flags) and keep them for anything that call does not set.
     */
    public BackupFolder(Cursor cursor) {
        new MicroOrm().fromCursor(cursor, this);
    }

    public ContentValues toContentValues() {
        return new MicroOrm().toContentValues(this);
    }

    /**
     * Equality covers every field, including the last photo/video ids and both flags; two records
     * for the same bucket id differ once either marker advances.
     */
    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BackupFolder)) {
            return false;
        }
        BackupFolder roster = (BackupFolder) o;
        return bucketId == roster.bucketId
                && lastPhotoId == roster.lastPhotoId
                && lastVideoId == roster.lastVideoId
                && isEnabled == roster.isEnabled
                && includeSubfolders == roster.includeSubfolders
                && Objects.equals(bucketName, roster.bucketName)
                && Objects.equals(path, roster.path);
    }

    /**
     * Hashes exactly the fields equals() compares, so equal objects hash equally; because setters
     * change these fields, mutating an instance held as a HashMap key or HashSet element strands
     * it under its old hash.
     */
    @Override public int hashCode() {
        return Objects.hash(bucketName, bucketId, path, lastPhotoId, lastVideoId, isEnabled, includeSubfolders);
    }

    @Override
    public String toString() {
        // The bucket id is labelled "bucketID" in this output although the field is bucketId.
        return "BackupFolder{" +
                "bucketName='" + bucketName + '\'' +
                ", bucketID=" + bucketId +
                ", path='" + path + '\'' +
                ", lastPhotoId=" + lastPhotoId +
                ", lastVideoId=" + lastVideoId +
                ", isEnabled=" + isEnabled +
                ", includeSubfolders=" + includeSubfolders +
                '}';
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public long getBucketId() {
        return bucketId;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getLastVideoId() {
        return lastVideoId;
    }

    public void setLastVideoId(long lastVideoId) {
        this.lastVideoId = lastVideoId;
    }

    public long getLastPhotoId() {
        return lastPhotoId;
    }

    public void setLastPhotoId(long lastPhotoId) {
        this.lastPhotoId = lastPhotoId;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    /**
     * Named without an "is" prefix, unlike isEnabled(), so bean-style tools will not see it as a
     * property getter.
     */
    public boolean includeSubfolders() {
        return includeSubfolders;
    }

    public void setIncludeSubfolders(boolean includeSubfolders) {
        this.includeSubfolders = includeSubfolders;
    }
}
