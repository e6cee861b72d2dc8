/*
 * Holds one upload-queue database row as a plain object whose fields MicroOrm maps to and from
 * columns through their @Column names, some of which differ from the field names. New rows come
 * from createUploadQueueRow, which picks a conflict resolution from the media id, marks the file
 * as new when no resource id is given, and leaves failure type, cache URI, upload URL and checksum
 * unset. Rows read back come from the Cursor constructor, the only path that fills _id.
 * toContentValues writes the fields back without _id, and the setters change state in between;
 * equals and hashCode include _id.
 */
package com.meltarix.portal.android.onlinestorage.transfer.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.ConflictResolution;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin;

import java.util.Objects;

/**
 * Class is used to represent UploadQueue database table
 */
public class UploadQueueRow {

    /**
     * Database key; null for rows built from arguments and filled only by the Cursor constructor.
     */
    @Column("_id")
    private String id;

    @Column("account")
    private String account;

    /**
     * Numeric status code passed in by the caller; the factory does not choose it.
     */
    @Column("status")
    private Integer status;

    @Column("failureType")
    private String failureType;

    @Column("failureCounter")
    private Integer failureCounter;

    @Column("name")
    private String name;

    @Column("size")
    private Long size;

    /**
     * String form of the source Uri; the factory stores dataUri.toString() here.
     */
    @Column("dataUri")
    private String dataUri;

    /**
     * The field name differs from its column: parentResourceId is stored as parentKey.
     */
    @Column("parentKey")
    private String parentResourceId;

    /**
     * Stored as the int from ConflictResolution.getValue(), not as the enum.
     */
    @Column("conflictResolution")
    private Integer conflictResolution;

    /**
     * Stored under the cacheDataUri column; the factory leaves it null.
     */
    @Column("cacheDataUri")
    private String cacheResourceUri;

    /**
     * Stored under resourceKey; the factory treats a null value as a file with no existing
     * resource and sets isNewFile to true.
     */
    @Column("resourceKey")
    private String resourceId;

    @Column("uploadUrl")
    private String uploadUrl;

    @Nullable
    @Column("checksum")
    private String checksum;

    @Column("is_new_file")
    private Boolean isNewFile;

    /**
     * Boxed from the primitive constructor argument, so it is never null for rows built from
     * arguments; the factory treats -1 as having no media id.
     */
    @Column("media_id")
    private Long mediaId;

    @Column("date_taken")
    private Long dateTaken;

    /**
     * Boxed from an int argument in the constructor; getFiletype unboxes it back.
     */
    @Column("file_type")
    private Integer fileType;

    @Nullable
    @Column("shareHash")
    private String shareHash;

    @Nullable
    @Column("sharePin")
    private String sharePin;

    @Nullable
    @Column("shareOwnerId")
    private String shareOwnerId;


    /**
     * Copies each argument into its field; account is converted to its string value, so a null
     * account throws NullPointerException, while mediaId and fileType arrive as primitives and are
     * boxed into their fields.
     */
    @SuppressWarnings("PMD.ExcessiveParameterList")
    public UploadQueueRow(AccountId account,
                           String cacheResourceUri,
                           Integer conflictResolution,
                           String failureType,
                           Integer failureCounter,
                           String name,
                           String parentResourceId,
                           String resourceId,
                           String dataUri,
                           Long size,
                           Integer status,
                           String uploadUrl,
                           String checksum,
                           Boolean isNewFile,
                           long mediaId,
                           Long dateTaken,
                           int fileType,
                           @Nullable String shareOwnerId,
                           @Nullable String shareHash,
                           @Nullable String sharePin) {
        this.account = account.getValue();
        this.cacheResourceUri = cacheResourceUri;
        this.conflictResolution = conflictResolution;
        this.failureType = failureType;
        this.failureCounter = failureCounter;
        this.name = name;
        this.parentResourceId = parentResourceId;
        this.resourceId = resourceId;
        this.dataUri = dataUri;
        this.size = size;
        this.status = status;
        this.uploadUrl = uploadUrl;
        this.checksum = checksum;
        this.isNewFile = isNewFile;
        this.mediaId = mediaId;
        this.dateTaken = dateTaken;
        this.fileType = fileType;
        this.shareHash = shareHash;
        this.sharePin = sharePin;
        this.shareOwnerId = shareOwnerId;
    }

    /**
     * Builds a new queue row from an upload request, with failure counter 0 and cache URI, failure
     * type, upload URL and checksum all null. Conflict resolution follows mediaId: 42 gives
     * RENAME, and -1 gives OVERWRITE. Share columns are null without a context; with one, owner id
     * and hash come from its external share context and the pin from the context. dataUri must be
     * non-null because its toString() is stored.
     */
    @SuppressWarnings("PMD.ExcessiveParameterList")
    public static UploadQueueRow createUploadQueueRow(AccountId account,
                                               String parentResourceId,
                                               Uri dataUri,
                                               String resourceId,
                                               String name,
                                               long size,
                                               Integer status,
                                               long mediaId,
                                               long dateTaken,
                                               int fileType,
                                               @Nullable ExternalShareContextWithPin context) {

        // rename only files that have a media id, overwrite the rest
        ConflictResolution conflictResolution = mediaId != -1 ? ConflictResolution.RENAME : ConflictResolution.OVERWRITE;
        // A null resourceId means the target has no resource yet, so the row is flagged as a new
        // file; any non-null id gives false.
        boolean isNewFile = resourceId == null;

        return new UploadQueueRow(account,
                null,
                conflictResolution.getValue(),
                null,
                0,
                name,
                parentResourceId,
                resourceId,
                dataUri.toString(),
                size,
                status,
                null,
                null,
                isNewFile,
                mediaId,
                dateTaken,
                fileType,
                context != null ? context.getExternalShareContext().getOwnerId() : null,
                context != null ? context.getExternalShareContext().getShareHash() : null,
                context != null ? context.getPin() : null);
    }

    public UploadQueueRow(Cursor cursor) {
        MicroOrm microOrm = new MicroOrm();
        microOrm.fromCursor(cursor, this);
    }

    /**
     * Maps fields to ContentValues by column name and removes _id, so these values never write the
     * row key.
     */
    public ContentValues toContentValues() {
        MicroOrm microOrm = new MicroOrm();
        ContentValues values = microOrm.toContentValues(this);
        //删除 _id 字段
        values.remove("_id");
        return values;
    }

    public String getCacheResourceUri() {
        return cacheResourceUri;
    }

    public void setCacheResourceUri(String cacheResourceUri) {
        this.cacheResourceUri = cacheResourceUri;
    }

    public Integer getConflictResolution() {
        return conflictResolution;
    }

    public void setConflictResolution(Integer conflictResolution) {
        this.conflictResolution = conflictResolution;
    }

    public String getFailureType() {
        return failureType;
    }

    public void setFailureType(String failureType) {
        this.failureType = failureType;
    }

    public Integer getFailureCounter() {
        return failureCounter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads the parentKey column.
     */
    public String getParentResourceId() {
        return parentResourceId;
    }

    public void setParentResourceId(String parentResourceId) {
        this.parentResourceId = parentResourceId;
    }

    /**
     * Reads the resourceKey column; setResourceId leaves isNewFile unchanged.
     */
    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getDataUri() {
        return dataUri;
    }

    public void setDataUri(String dataUri) {
        this.dataUri = dataUri;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored flag as a Boolean; setNewFile accepts any Boolean, null included.
     */
    public Boolean isNewFile() {
        return isNewFile;
    }

    public void setNewFile(Boolean newFile) {
        isNewFile = newFile;
    }

    public Long getMediaId() {
        return mediaId;
    }

    public Long getDateTaken() {
        return dateTaken;
    }

    public AccountId getAccount() {
        return new AccountId(this.account);
    }

    /**
     * Returns the file_type column as a primitive int by unboxing the field.
     */
    public int getFiletype() {
        return fileType;
    }

    @Nullable
    public String getShareOwnerId() {
        return shareOwnerId;
    }

    public void setShareOwnerId(String shareOwnerId) {
        this.shareOwnerId = shareOwnerId;
    }

    @Nullable
    public String getShareHash() {
        return shareHash;
    }

    public void setShareHash(String shareHash) {
        this.shareHash = shareHash;
    }

    @Nullable
    public String getSharePin() {
        return sharePin;
    }

    public void setSharePin(String sharePin) {
        this.sharePin = sharePin;
    }

    /**
     * Compares all twenty-one fields, id included, so a row holding an id never equals one whose
     * id is null, even when every other column is the same.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UploadQueueRow that = (UploadQueueRow) o;
        return Objects.equals(id, that.id)
                && Objects.equals(account, that.account)
                && Objects.equals(status, that.status)
                && Objects.equals(failureType, that.failureType)
                && Objects.equals(failureCounter, that.failureCounter)
                && Objects.equals(name, that.name)
                && Objects.equals(size, that.size)
                && Objects.equals(dataUri, that.dataUri)
                && Objects.equals(parentResourceId, that.parentResourceId)
                && Objects.equals(conflictResolution, that.conflictResolution)
                && Objects.equals(cacheResourceUri, that.cacheResourceUri)
                && Objects.equals(resourceId, that.resourceId)
                && Objects.equals(uploadUrl, that.uploadUrl)
                && Objects.equals(checksum, that.checksum)
                && Objects.equals(isNewFile, that.isNewFile)
                && Objects.equals(mediaId, that.mediaId)
                && Objects.equals(dateTaken, that.dateTaken)
                && Objects.equals(fileType, that.fileType)
                && Objects.equals(shareOwnerId, that.shareOwnerId)
                && Objects.equals(shareHash, that.shareHash)
                && Objects.equals(sharePin, that.sharePin);
    }

    /**
     * Hashes the same twenty-one fields that equals compares, through Objects.hash, so equal rows
     * share a hash; Objects.hash counts null as 0 and folds the values with a factor of 31.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, account, status, failureType, failureCounter, name, size, dataUri, parentResourceId,
                conflictResolution, cacheResourceUri, resourceId, uploadUrl, checksum, isNewFile, mediaId, dateTaken, fileType,
                shareOwnerId, shareHash, sharePin);
    }

    /**
     * Labels the parentResourceId and resourceId fields as parentResourceKey and resourceKey, and
     * prints every field, including id.
     */
    @Override
    @SuppressWarnings("PMD")
    public String toString() {
        return "UploadQueueRow{" +
                "id='" + id + '\'' +
                ", account='" + account + '\'' +
                ", status=" + status +
                ", failureType='" + failureType + '\'' +
                ", failureCounter=" + failureCounter +
                ", name='" + name + '\'' +
                ", size=" + size +
                ", dataUri='" + dataUri + '\'' +
                ", parentResourceKey='" + parentResourceId + '\'' +
                ", conflictResolution=" + conflictResolution +
                ", cacheResourceUri='" + cacheResourceUri + '\'' +
                ", resourceKey='" + resourceId + '\'' +
                ", uploadUrl='" + uploadUrl + '\'' +
                ", checksum='" + checksum + '\'' +
                ", isNewFile=" + isNewFile +
                ", mediaId=" + mediaId +
                ", dateTaken=" + dateTaken +
                ", fileType=" + fileType +
                ", shareOwnerId='" + shareOwnerId + '\'' +
                ", shareHash='" + shareHash + '\'' +
                ", sharePin='" + sharePin + '\'' +
                '}';
    }
}
