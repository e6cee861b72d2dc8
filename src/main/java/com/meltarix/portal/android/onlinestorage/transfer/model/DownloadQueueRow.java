/*
 * Holds one download-queue database row as a plain object whose fields MicroOrm maps to and from
 * columns through their @Column names. A row is built either from a Resource by the static
 * factory, which starts it as pending with no failures, or from a Cursor, which is the only path
 * that fills the _id field. toContentValues turns the row back into column values without _id, and
 * the getters and setters let callers read and change its state between those steps. equals and
 * hashCode compare every column except _id.
 */
package com.meltarix.portal.android.onlinestorage.transfer.model;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.Status;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin;

import java.util.Objects;

/*
 * Object representing a database row.
 */
//CHECKSTYLE:OFF
public class DownloadQueueRow {//NOPMD

    /**
     * Database key; the parameter constructor never sets it, so it stays null unless the row came
     * from a Cursor.
     */
    @Column("_id")
    private String id;
    @Column("account")
    private String account;
    @Column("parentKey")
    private String parentKey;
    /**
     * Numeric status code; the factory stores Status.PENDING.getValue() here.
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
     * Stored as the int from DownloadResourceType.getValue(), not as the enum, and read back as
     * that int by isDirectory.
     */
    @Column("resourceType")
    private Integer resourceType;
    @Column("resourceKey")
    private String resourceKey;
    @Column("downloadUrl")
    private String downloadUrl;
    @Column("eTag")
    private String eTag;
    @Column("shareHash")
    private String shareHash;
    @Column("sharePin")
    private String sharePin;
    @Column("shareOwnerId")
    private String shareOwnerId;//NOPMD

    /**
     * Copies each argument into its column field; account and resourceType are turned into their
     * stored values here, so a null for either throws NullPointerException, while every other
     * argument may be null.
     */
    @SuppressWarnings({"PMD.DefaultPackage", "PMD.AncestorJumbling"})
    public DownloadQueueRow(AccountId account,
                     String parentKey,
                     String failureType,
                     Integer failureCounter,
                     String name,
                     String resourceKey,
                     Long size,
                     DownloadResourceType resourceType,
                     Integer status,
                     String downloadUrl,
                     String eTag,
                     String shareOwnerId,
                     String shareHash,
                     String sharePin) {
        this.account = account.getValue();
        this.parentKey = parentKey;
        this.failureType = failureType;
        this.failureCounter = failureCounter;
        this.name = name;
        this.resourceKey = resourceKey;
        this.size = size;
        this.resourceType = resourceType.getValue();
        this.status = status;
        this.downloadUrl = downloadUrl;
        this.eTag = eTag;
        this.shareHash = shareHash;
        this.sharePin = sharePin;
        this.shareOwnerId = shareOwnerId;
    }

    /**
     * Builds a fresh pending row for a Resource, with failure type null, failure counter 0 and the
     * resource type chosen from isContainer. The eTag is kept only for resources marked keep
     * offline and is null otherwise. With a null context all three share columns are null; with a
     * context, owner id and hash come from its external share context and the pin from the context
     * itself.
     */
    public static DownloadQueueRow createDownloadQueueRowForInternalResource(AccountId account, Resource resource, ExternalShareContextWithPin context) {
        return new DownloadQueueRow(
                account,
                resource.getParentResourceId(),
                null,
                0,
                resource.getName(),
                resource.getResourceId(),
                resource.getSize(),
                DownloadResourceType.fromProperties(resource.isContainer()),
                Status.PENDING.getValue(),
                resource.getDownloadUri(),
                resource.isKeepOffline() ? resource.getSyncedETag() : null,
                context != null ? context.getExternalShareContext().getOwnerId() : null,
                context != null ? context.getExternalShareContext().getShareHash() : null,
                context != null ? context.getPin() : null);
    }

    @SuppressWarnings({"PMD.DefaultPackage", "PMD.AncestorJumbling"})
    public DownloadQueueRow(Cursor cursor) {
        MicroOrm microOrm = new MicroOrm();
        microOrm.fromCursor(cursor, this);
    }

    /**
     * Converts the fields to ContentValues keyed by column name, then drops _id, so values from
     * this method never write the row key, whether the row came from a Cursor or from the factory.
     */
    @SuppressWarnings({"PMD.DefaultPackage", "PMD.AncestorJumbling"})
    public ContentValues toContentValues() {
        MicroOrm microOrm = new MicroOrm();
        ContentValues values = microOrm.toContentValues(this);
        //删除 _id 字段
        values.remove("_id");
        return values;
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
     * Returns the resourceKey column; the getter and setter names differ, but both address the
     * same field.
     */
    public String getResourceId() {
        return resourceKey;
    }

    public void setResourceKey(String resourceKey) {
        this.resourceKey = resourceKey;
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

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * True when the stored resource type equals either directory value; the Integer field is
     * unboxed for the == test, so the comparison is by number, not by reference.
     */
    public Boolean isDirectory() {
        return resourceType == DownloadResourceType.EXTERNAL_DIRECTORY.getValue()
                || resourceType == DownloadResourceType.INTERNAL_DIRECTORY.getValue();
    }

    public String getParentKey() {
        return parentKey;
    }

    public String getId() {
        return id;
    }

    public String getEtag() {
        return eTag;
    }

    /**
     * Wraps the stored account string in a new AccountId on each call.
     */
    public AccountId getAccount() {
        return new AccountId(account);
    }

    /* Share related getters*/
    @Nullable
    public String getSharePin() {
        return sharePin;
    }

    @Nullable
    public String getShareHash() {
        return shareHash;
    }

    @Nullable
    public String getShareOwnerId() {
        return shareOwnerId;
    }

    /**
     * Compares all fourteen columns except id, so two rows with equal column values but different
     * ids are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DownloadQueueRow that = (DownloadQueueRow) o;
        return Objects.equals(account, that.account)
                && Objects.equals(parentKey, that.parentKey)
                && Objects.equals(status, that.status)
                && Objects.equals(failureType, that.failureType)
                && Objects.equals(failureCounter, that.failureCounter)
                && Objects.equals(name, that.name)
                && Objects.equals(size, that.size)
                && Objects.equals(resourceType, that.resourceType)
                && Objects.equals(resourceKey, that.resourceKey)
                && Objects.equals(downloadUrl, that.downloadUrl)
                && Objects.equals(eTag, that.eTag)
                && Objects.equals(shareOwnerId, that.shareOwnerId)
                && Objects.equals(shareHash, that.shareHash)
                && Objects.equals(sharePin, that.sharePin);
    }

    /**
     * Combines the same fields equals uses, in the same order, as 31 * result plus the field hash,
     * with 0 for null, in int arithmetic that wraps on overflow; id is left out to match equals.
     * Example: with only account set and its hash h, the result is h multiplied by 31 thirteen
     * times.
     */
    @Override
    public int hashCode() {
        int result = account != null ? account.hashCode() : 0;
        result = 31 * result + (parentKey != null ? parentKey.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (failureType != null ? failureType.hashCode() : 0);
        result = 31 * result + (failureCounter != null ? failureCounter.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (size != null ? size.hashCode() : 0);
        result = 31 * result + (resourceType != null ? resourceType.hashCode() : 0);
        result = 31 * result + (resourceKey != null ? resourceKey.hashCode() : 0);
        result = 31 * result + (downloadUrl != null ? downloadUrl.hashCode() : 0);
        result = 31 * result + (eTag != null ? eTag.hashCode() : 0);
        result = 31 * result + (shareOwnerId != null ? shareOwnerId.hashCode() : 0);
        result = 31 * result + (shareHash != null ? shareHash.hashCode() : 0);
        result = 31 * result + (sharePin != null ? sharePin.hashCode() : 0);
        return result;
    }

    /**
     * Lists every field, including id, which equals ignores.
     */
    @Override
    @SuppressWarnings("PMD")
    public String toString() {
        return "DownloadQueueRow{" +
                "id='" + id + '\'' +
                ", account='" + account + '\'' +
                ", parentKey='" + parentKey + '\'' +
                ", status=" + status +
                ", failureType='" + failureType + '\'' +
                ", failureCounter=" + failureCounter +
                ", name='" + name + '\'' +
                ", size=" + size +
                ", resourceType=" + resourceType +
                ", resourceKey='" + resourceKey + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", eTag='" + eTag + '\'' +
                ", shareOwnerId='" + shareOwnerId + '\'' +
                ", shareHash='" + shareHash + '\'' +
                ", sharePin='" + sharePin + '\'' +
                '}';
    }
}
//CHECKSTYLE:ON
