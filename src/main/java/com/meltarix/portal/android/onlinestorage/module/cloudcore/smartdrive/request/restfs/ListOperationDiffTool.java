/*
 * Compares a folder's children stored locally with the children in a new server response and
 * reports each difference through DiffCallback. The local rows are queried into a LinkedHashMap
 * keyed by resourceURI. The response children become a list of ItemInfo. The diff walks that list
 * in order, pulling each match out of the map, so whatever is left in the map at the end is
 * reported as removed. Both inputs are used up by the walk and must not be reused afterwards.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseMalware;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseMetaInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseResourceInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseShare;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Finds the diffs between the current items in the DB and the received response.
 */

class ListOperationDiffTool {

    /**
     * Holds just the fields the diff compares, and can be built from either a response item or a
     * database row, so both sides compare the same values.
     */
    static class ItemInfo {

        private final String resKey;
        private final String metaEtag;
        private final String contentEtag;
        private final String resourceType;
        private final String resourceMetaThumbnailUrl;
        private final long shareExpiration;
        private final boolean isShared;
        /**
         * Stays null unless the response carries a malware entry or the database column holds a
         * value.
         */
        private String malwareFormatted = null;

        /**
         * info.info must be non-null, because it is read without a check. Only the first share
         * entry counts: no share or an empty array gives isShared false and expiration 0, and one
         * entry with a null expirationMillis gives isShared true and expiration 0.
         */
        ItemInfo(ResponseInfo info) {
            ResponseResourceInfo infoInfo = info.info;

            this.resKey = infoInfo.resourceUri;
            this.metaEtag = infoInfo.metaETag;
            this.contentEtag = infoInfo.contentETag;
            this.resourceType = infoInfo.resourceType;

            ResponseMetaInfo meta = info.meta;
            this.resourceMetaThumbnailUrl = meta != null ? meta.thumbnailURI : null;

            ResponseShare share = info.share;
            boolean isShared = share != null && share.share != null && share.share.length > 0;
            boolean hasExpirationMillis = isShared && share.share[0].expirationMillis != null;
            this.shareExpiration = hasExpirationMillis ?
                    share.share[0].expirationMillis : 0;
            this.isShared = isShared;

            ResponseMalware responseMalware = info.malware;

            if (responseMalware != null) {
                malwareFormatted = responseMalware.formattedName();
            }
        }

        /**
         * The column names must match the projection in queryCurrentItems. isShared is true
         * exactly when resource_share_id is non-null.
         */
        ItemInfo(BetterCursor cursor) {
            this.resKey = cursor.getString("resourceURI");

            this.metaEtag = cursor.getString("metaETag");
            this.contentEtag = cursor.getString("contentETag");
            this.resourceType = cursor.getString("resourceType");

            this.resourceMetaThumbnailUrl = cursor.getString("thumbnailURI");
            this.shareExpiration = cursor.getLong("expirationMillis");
            this.isShared = cursor.getString("resource_share_id") != null;

            this.malwareFormatted = cursor.getString("malware");
        }

        public String getResKey() {
            return resKey;
        }

        public String getMalwareFormatted() {
            return malwareFormatted;
        }

        public String getMetaEtag() {
            return metaEtag;
        }

        public String getContentEtag() {
            return contentEtag;
        }

        public String getResourceType() {
            return resourceType;
        }

        public String getResourceMetaThumbnailUrl() {
            return resourceMetaThumbnailUrl;
        }

        public long getShareExpiration() {
            return shareExpiration;
        }

        public boolean isShared() {
            return isShared;
        }

        @Override
        public String toString() {
            return
                    "ItemInfo{" +
                            "resKey='" + resKey + '\'' +
                            ", metaEtag='" + metaEtag + '\'' +
                            ", contentEtag='" + contentEtag + '\'' +
                            ", resourceType='" + resourceType + '\'' +
                            ", resourceMetaThumbnailUrl='" + resourceMetaThumbnailUrl + '\'' +
                            ", shareExpiration=" + shareExpiration +
                            ", isShared=" + isShared +
                            ", malware=" + malwareFormatted +
                            '}';
        }
    }

    /**
     * A position is the index within the new response list. onItemRemoved has no position because
     * removed items are not in that list.
     */
    interface DiffCallback {
        void onItemInserted(String resKey, int position);

        void onItemModified(String resKey, int position);

        void onResourceMetaModified(String resKey, int position);

        void onResourceShareModified(String resKey, int position);

        void onItemRemoved(String resKey);
    }

    private final DiffCallback callback;

    ListOperationDiffTool(DiffCallback callback) {
        this.callback = callback;
    }

    /**
     * For database items {A,B,C} and response [B,D,A], B is compared at 0, D is reported inserted
     * at 1, A is compared at 2, and C is reported removed. A repeated resKey in the response is
     * reported as inserted, because its database entry was already taken out.
     */
    void findDiff(LinkedHashMap<String, ItemInfo> currentItemsMap, List<ItemInfo> newItemList) {
        Iterator<ItemInfo> iterator = newItemList.iterator();

        int position = 0;
        while (iterator.hasNext()) {
            ItemInfo gridItem = iterator.next();
            ItemInfo dbItem = currentItemsMap.remove(gridItem.getResKey());

            if (dbItem != null) {

                // A thumbnail change is reported only when both etags match; if an etag differs,
                // onItemModified covers the item and the thumbnail is not checked.
                if (!areSame(dbItem, gridItem)) {
                    callback.onItemModified(gridItem.getResKey(), position);
                }else if (!areResourceMetaSame(dbItem, gridItem)) {
                    callback.onResourceMetaModified(gridItem.getResKey(), position);
                }

                // The share and malware checks run whatever the etag result was, so one item can
                // trigger several callbacks, including onItemModified twice.
                if (!areResourceShareSame(dbItem, gridItem)) {
                    callback.onResourceShareModified(gridItem.getResKey(), position);
                }
                if (!areMalwareStateSame(dbItem, gridItem)) {
                    callback.onItemModified(gridItem.getResKey(), position);
                }
            } else {
                // item was inserted
                callback.onItemInserted(gridItem.getResKey(), position);
            }
            // Empties the new list as it goes, so callers must pass a list that can be modified,
            // like the ArrayList from convertResponseInfoToItemInfo.
            iterator.remove();
            position++;
        }

        // What is left was not matched by any response item. It is reported in the map's insertion
        // order, which is the query's sort order.
        for (ItemInfo sharesCursor : currentItemsMap.values()) {
            callback.onItemRemoved(sharesCursor.getResKey());
        }
    }


    private boolean areSame(ItemInfo originalItem, ItemInfo iterationItem) {
        return StringUtils.areEqual(originalItem.getContentEtag(), iterationItem.getContentEtag()) && //
                StringUtils.areEqual(originalItem.getMetaEtag(), iterationItem.getMetaEtag());
    }

    private boolean areResourceMetaSame(ItemInfo originalItem, ItemInfo iterationItem) {
        return StringUtils.areEqual(originalItem.getResourceMetaThumbnailUrl(), iterationItem.getResourceMetaThumbnailUrl());
    }

    /**
     * Counts as changed if either the shared flag or the first share's expiration differs.
     */
    private boolean areResourceShareSame(ItemInfo originalItem, ItemInfo iterationItem) {
        return (originalItem.isShared == iterationItem.isShared())
                && (originalItem.getShareExpiration() == iterationItem.getShareExpiration());
    }

    private boolean areMalwareStateSame(ItemInfo originalItem, ItemInfo iterationItem) {
        return StringUtils.areEqual(originalItem.getMalwareFormatted(), iterationItem.getMalwareFormatted());
    }

    /**
     * When hasChildren is false the list is empty, so the diff reports every local row as removed.
     */
    private List<ItemInfo> convertResponseInfoToItemInfo(ResponseInfo responseInfo) {
        List<ItemInfo> gridItems = new ArrayList<>();

        if (responseInfo.hasChildren()) {
            for (ResponseInfo child : responseInfo.info.children) {
                ItemInfo gridItem = new ItemInfo(child);
                gridItems.add(gridItem);
            }
        }
        return gridItems;
    }

    /**
     * Reads the children from the account URI extended by "container" and the resource id. A later
     * row with the same resourceURI replaces an earlier one. A null cursor gives an empty map, so
     * every response item is reported as inserted. The cursor is closed in finally even if reading
     * throws.
     */
    private LinkedHashMap<String, ItemInfo> queryCurrentItems(ContentResolver resolver, AccountId accountID, String resourceId) {
        LinkedHashMap<String, ItemInfo> itemsHashMap = new LinkedHashMap<>();

        Uri contentUri = Contract.getURI(accountID).buildUpon() //
                .appendEncodedPath("container") //
                .appendEncodedPath(resourceId).build();

        Cursor relevantCursor = null;
        try {
            relevantCursor = resolver.query(
                    contentUri,
                    new String[]{
                            "resourceURI",
                            "metaETag",
                            "contentETag",
                            "resourceType",
                            "malware",
                            "thumbnailURI",
                            "expirationMillis",
                            "resource_share_id"
                    },
                    null,
                    null,
                    generateOrderBy());

            if (relevantCursor != null) {
                while (relevantCursor.moveToNext()) {
                    ItemInfo item = new ItemInfo(new BetterCursor(relevantCursor));
                    itemsHashMap.put(item.getResKey(), item);
                }
            }
        } finally {
            Io.closeQuietly(relevantCursor);
        }
        return itemsHashMap;
    }

    /**
     * Query, conversion and diff run in that order, because the diff consumes both of the
     * structures built first.
     */
    public void findDiff(ContentResolver resolver, String resourceId, AccountId accountID, ResponseInfo new_response) {
        LinkedHashMap<String, ItemInfo> currentHashMap = queryCurrentItems(resolver, accountID, resourceId);
        List<ItemInfo> itemList = convertResponseInfoToItemInfo(new_response);
        findDiff(currentHashMap, itemList);
    }

        /**
         * Produces "resourceType ASC, UPPER(name) COLLATE LOCALIZED ASC". Through the map's
         * insertion order, this sets the order of the onItemRemoved calls.
         */
        private String generateOrderBy() {
        StringBuilder orderByBuilder = new StringBuilder();

        orderByBuilder.append("resourceType").append(" ASC, "); // folders first.
        orderByBuilder.append("UPPER(").append("name").append(") ").append("COLLATE LOCALIZED ASC");

        return orderByBuilder.toString();
    }
}
