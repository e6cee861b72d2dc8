/*
 * Reads and updates resource rows through the content provider, and works out whether files and
 * containers are synced, whether names conflict and what display names local URIs have. Sync state
 * is kept per row in a synced_etag column. A resource counts as synced when its current eTag
 * equals that stored value. Recursive gathering walks containers through their container URIs and
 * collects resource URIs. Those URIs are then queried again in batches of SQL_PARAM_LIMIT, and
 * each row is handed to a CursorCallback. Changing one resource's synced eTag sends change
 * notifications and can re-evaluate its parent chain through bubbleUpSync.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.provider.MediaStore.MediaColumns;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.lib.util.Optional;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.UriPermissionsGranter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;

import timber.log.Timber;

/**
 * Most helpers are static and take a ContentResolver. The few instance methods get one from the
 * Context passed to the constructor.
 */
public class ResourceHelper {
    public static final String TAG = "ResourceHelper";

    /**
     * Caps how many URIs or names go into one IN list per query. For the name queries each entry
     * is a bound parameter, so a batch stays under SQLite's default limit of 999 host parameters.
     */
    private static final int SQL_PARAM_LIMIT = 950;
    /**
     * Matches a '#digits#' marker followed by the rest of the name. For example, "#12#photo.jpg"
     * gives group 2 = "photo.jpg".
     */
    private static final Pattern TMP_FILENAME_PATTERN = Pattern.compile("(#[0-9]+#)(.*)");

    /**
     * Used only by the instance methods, to get a ContentResolver and to grant URI permissions.
     */
    private final Context context;

    public ResourceHelper(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Returns the start URIs that survive the filters, plus the URIs of everything below any start
     * container. Temp resources are dropped. With skipContainers set, only FILE rows are returned.
     * The Set removes duplicates, so overlapping start folders are counted once.
     */
    public static Set<String> gatherResourcesRecursive(@NonNull final ContentResolver contentResolver,
                                                       @NonNull final Set<String> resourceUris,
                                                       final boolean skipContainers,
                                                       @NonNull AccountId accountId) {
        final Set<String> resourceUriSet = new HashSet<>();

        // The callback always returns true, so every row of every batch is expanded.
        queryResourcesSafe(contentResolver, resourceUris, accountId, cursor -> {
            resourceUriSet.addAll(createResourceKeysFromCursor(contentResolver, cursor, skipContainers, accountId));
            return true;
        });

        return resourceUriSet;
    }

    /**
     * Compares the synced eTag stored for the container with the given eTag.
     *
     * @param contentResolver passed in to work with the content provider
     * @param resourceURI the URI of the container to check
     * @param metaETag eTag to compare with the stored synced eTag
     * @return true if ETAG of a folder has not been changed
     */
    private static boolean isContainerNotChanged(@NonNull ContentResolver contentResolver,
                                                 @NonNull String resourceURI,
                                                 String metaETag,
                                                 @NonNull AccountId accountId) {
        Cursor folderInfoCursor = null;
        try {
            // If the row is missing, the method falls through to false, so
            // updateSyncedStatusByEtag then clears the synced status.
            folderInfoCursor = queryResource(contentResolver, resourceURI, accountId);
            if (folderInfoCursor.moveToFirst()) {
                String syncedETag = folderInfoCursor.getString(
                        folderInfoCursor.getColumnIndex("synced_etag"));

                // A null stored eTag never matches, even when metaETag is null too.
                if (syncedETag != null && syncedETag.equals(metaETag)) {
                    // ETag of the folder has not changed
                    return true;
                }
            } else {
                Timber.w("Trying to get info about folder that is not in db. This may never happen");
            }
        } finally {
            Io.closeQuietly(folderInfoCursor);
        }

        return false;
    }

    /**
     * Gathers all resources below the given container recursively (containers themselves
     * are skipped) and checks whether every one of them is synced. Stops at the first
     * unsynced resource.
     *
     * @param contentResolver passed in to work with data contentResolver
     * @param containerUri folder to get info about
     * @return true if containerUri and its children are in synced state
     */
    public static boolean isContainerResourceSynced(@NonNull final ContentResolver contentResolver,
                                                    @NonNull String containerUri,
                                                    @NonNull AccountId accountId) {
        // The only start point is the container itself. Because skipContainers is true, only the
        // files beneath it are checked, and the synced_etag of the container and its subfolders is
        // not. A container with no files therefore counts as synced.
        final List<String> containerUris = new LinkedList<>();
        containerUris.add(containerUri);

        final AtomicBoolean resultHolder = new AtomicBoolean(true);

        // The AtomicBoolean is used because a lambda can only capture effectively final locals. It
        // starts true and is only ever set to false.
        gatherResourcesRecursiveAsCursorAndProcess(contentResolver, containerUris, true, accountId, cursor -> {
            boolean synced = isSyncedETagValid(cursor);

            if (!synced) {
                resultHolder.set(false);
            }

            // Returning false ends the row loop for the current batch in queryCursorSafe. Later
            // batches are still queried, but resultHolder stays false.
            return synced;
        });

        return resultHolder.get();
    }

    /**
     * Check if the resource at the current cursor position is synced.
     *
     * @param resourceCursor cursor representing a resource
     * @return true if the resource is synced.
     */
    public static boolean isSyncedETagValid(@NonNull Cursor resourceCursor) {
        // Files are compared by contentETag and other types by metaETag. For example, a file with
        // contentETag "x1" and synced_etag "x1" is synced. A file with "x2" against "x1", or with
        // either value empty, is not.
        String eTag = getETagForSyncComparison(resourceCursor);
        String resourceName = resourceCursor.getString(resourceCursor.getColumnIndex("name"));

        if (TextUtils.isEmpty(eTag)) {
            Timber.w("unsynced " + resourceName + " eTag is null");
            return false;
        }

        String syncedEtag = resourceCursor.getString(
                resourceCursor.getColumnIndex("synced_etag"));

        if (TextUtils.isEmpty(syncedEtag)) {
            Timber.w("unsynced " + resourceName + " syncedETag is null");
            return false;
        }

        boolean isValid = eTag.equals(syncedEtag);

        if (!isValid) {
            Timber.w("unsynced " + resourceName + " " + eTag + " != " + syncedEtag);
        }

        return isValid;
    }

    /**
     * Gathers resources recursively and passes each of them as a cursor to the callback.
     *
     * @param contentResolver passed in to work with data contentResolver
     * @param startResourceUris uris to start from
     * @param skipContainers true if folders should be left out
     * @param accountId id of Owner
     * @param cursorCallback callback that accepts cursor and decides if continue
     */
    public static void gatherResourcesRecursiveAsCursorAndProcess(@NonNull final ContentResolver contentResolver,
                                                                  @NonNull List<String> startResourceUris,
                                                                  boolean skipContainers,
                                                                  @NonNull AccountId accountId,
                                                                  @NonNull CursorCallback cursorCallback) {
        // Two passes: the recursive walk first collects the URIs, then those URIs are re-queried
        // in batches so the callback sees full resource rows.
        Set<String> resourceUriSet = gatherResourcesRecursive(contentResolver,
                new HashSet<>(startResourceUris),
                skipContainers,
                accountId
        );
        queryResourcesSafe(contentResolver, resourceUriSet, accountId, cursorCallback);
    }

    @Nullable
    public static Cursor queryResourceInfo(@NonNull ContentResolver contentResolver,
                                     @NonNull String resourceURI,
                                     @NonNull AccountId accountId) {
        // A single-row lookup on the base resource URI with a bound argument. queryResource
        // instead goes through the container/resource/ALL URI.
        return contentResolver.query(
                Contract.getBaseResourceUri(accountId),
                null,
                "resourceURI = ?",
                new String[]{resourceURI},
                null
        );
    }

    @Nullable
    static String getETagForSyncComparison(@NonNull Cursor cursor) {
        // Only FILE uses the content eTag. ALIASCONTAINER, CONTAINER and any other type fall back
        // to metaETag.
        ResourceType resourceType = ResourceType.fromCursor(cursor);
        if (ResourceType.FILE == resourceType) {
            return cursor.getString(cursor.getColumnIndex("contentETag"));
        } else {
            return cursor.getString(cursor.getColumnIndex("metaETag"));
        }
    }

    /**
     * Collects the resource uris of the resource at the cursor and, for containers,
     * of all their children recursively. Temporary resources are skipped.
     *
     * @param contentResolver passed in to work with data contentResolver
     * @param cursor cursor to some resource
     * @param skipContainers true if containers should be left out
     * @param accountId the account that owns all these resources
     * @return list of resource uris
     */
    @NonNull
    protected static List<String> createResourceKeysFromCursor(@NonNull ContentResolver contentResolver,
                                                               @NonNull Cursor cursor,
                                                               boolean skipContainers,
                                                               @NonNull AccountId accountId) {
        List<String> resourceKeys = new LinkedList<>();

        String resourceURI = cursor.getString(cursor.getColumnIndex("resourceURI"));
        // A temp resource yields an empty list, and for a temp container its children are never
        // visited.
        if (!isTempResource(resourceURI)) {
            // Only FILE, ALIASCONTAINER and CONTAINER produce keys. Any other type adds nothing.
            switch (ResourceType.fromCursor(cursor)) {
                case FILE:
                    resourceKeys.add(resourceURI);
                    break;
                case ALIASCONTAINER:
                case CONTAINER:
                    Cursor containerCursor = null;
                    try {
                        // Queries the direct children of this container. Each child row then
                        // recurses, so the depth of the recursion follows the depth of the folder
                        // tree.
                        containerCursor = queryContainerResources(contentResolver, resourceURI, accountId);
                        if (containerCursor.moveToFirst()) {
                            do {
                                resourceKeys.addAll(createResourceKeysFromCursor(contentResolver, containerCursor, skipContainers, accountId));
                            } while (containerCursor.moveToNext());
                        }

                        // The container is added after its descendants. Callers put the list into
                        // a HashSet, so this order is not kept.
                        if (!skipContainers) {
                            resourceKeys.add(resourceURI);
                        }
                    } finally {
                        Io.closeQuietly(containerCursor);
                    }
                    break;
            }
        }

        return resourceKeys;
    }

    public static boolean isTempResource(@Nullable String resourceURI) {
        return resourceURI != null && resourceURI.startsWith("resourceTemp");
    }

    /**
     * Returns information about resource.
     *
     * @param contentResolver passed in to work with data contentResolver
     * @param resourceURI resource uri to query
     * @return resource information
     */
    @Nullable
    public static Cursor queryResource(@NonNull ContentResolver contentResolver,
                                       @NonNull String resourceURI,
                                       @NonNull AccountId accountId) {
        // Wraps the single URI in a list to reuse the IN query. The cursor it returns has zero or
        // one matching row for that URI.
        List<String> resourceUris = new ArrayList<>(1);
        resourceUris.add(resourceURI);
        return queryResources(contentResolver, resourceUris, accountId);
    }

    @Nullable
    private static Cursor queryResources(@NonNull ContentResolver contentResolver,
                                         @NonNull Collection<String> resourceURIs,
                                         @NonNull AccountId accountId) {
        // Values are inlined as quoted SQL literals through sqlEscapeString rather than bound, and
        // each is followed by a comma.
        StringBuilder uriString = new StringBuilder();
        for (String resourceURI : resourceURIs) {
            uriString.append(DatabaseUtils.sqlEscapeString(resourceURI)).append(",");
        }
        // With no URIs a space is put in as the only character. The trim below removes it, so the
        // clause becomes "IN ()" instead of failing on an empty substring.
        if (uriString.length() == 0) {
        /* empty query not allowed */
            uriString.append(" ");
        }
        // Drops the trailing comma and wraps the rest in parentheses. For example, URIs a and b
        // give "'a','b'," and then "('a','b')".
        uriString = new StringBuilder("(").append(uriString.substring(0, uriString.length() - 1)).append(")");

        return contentResolver.query(
                buildQueryResourcesUri(accountId),
                null,
                "resource_info.resourceURI IN " + uriString,
                null,
                null
        );
    }

    /**
     * Path container/resource/ALL under the account's base URI. queryResources uses it for its
     * joined resource_info query.
     */
    public static Uri buildQueryResourcesUri(@NonNull AccountId accountId) {
        return Contract.getURI(accountId)
                .buildUpon()
                .appendEncodedPath("container")
                .appendEncodedPath("resource")
                .appendEncodedPath("ALL")
                .build();
    }

    public static void queryResourcesSafe(@NonNull final ContentResolver contentResolver,
                                          @NonNull final Collection<String> resourceUris,
                                          @NonNull AccountId accountId,
                                          @NonNull CursorCallback cursorCallback) {
        // Binds this account and resolver into a CursorQuery so the generic batching loop can run
        // the URI IN query.
        queryCursorSafe(
                resourceURIs -> queryResources(contentResolver, resourceURIs, accountId),
                resourceUris,
                cursorCallback
        );
    }

    public static void queryCursorSafe(@NonNull CursorQuery cursorQuery,
                                       @NonNull Collection<String> resourceUris,
                                       @NonNull CursorCallback cursorCallback) {
        // Copies the input so that clearing sub-lists below never touches the caller's collection.
        List<String> sourceList = new ArrayList<>(resourceUris);
        while (!sourceList.isEmpty()) {
            // A view of at most SQL_PARAM_LIMIT leading entries. For example, 2000 URIs are
            // processed as batches of 950, 950 and 100.
            List<String> uris = sourceList.subList(0, Math.min(ResourceHelper.SQL_PARAM_LIMIT, sourceList.size()));

            Cursor queryResourceInfo = null;
            try {
                queryResourceInfo = cursorQuery.query(uris);
                if (queryResourceInfo != null && queryResourceInfo.moveToFirst()) {
                    do {
                        // A false return stops only this batch's rows. The while loop still moves
                        // on to the next batch.
                        if (!cursorCallback.onNextValue(queryResourceInfo)) {
                            break;
                        }
                    } while (queryResourceInfo.moveToNext());
                }
            } finally {
                // The cursor is closed before the next batch. Callbacks must not keep the cursor
                // after they return.
                Io.closeQuietly(queryResourceInfo);
            }

            // Clearing the sub-list view removes those entries from sourceList, which moves the
            // loop forward and lets it end.
            uris.clear();
        }
    }

    /**
     * Called once per row, with the cursor positioned on that row. Return false to stop reading
     * the rest of the current batch.
     */
    public interface CursorCallback {
        boolean onNextValue(@NonNull Cursor cursor);
    }

    /**
     * Runs one batch query for the given keys. It may return null, which queryCursorSafe treats as
     * no rows.
     */
    public interface CursorQuery {
        Cursor query(@NonNull List<String> resourceURIs);
    }

    @Nullable
    private static Cursor queryContainerResources(
            @NonNull ContentResolver contentResolver,
            @NonNull String resourceURI,
            @NonNull AccountId accountId) {
        // The container/<resourceURI> path lists the container's direct children, with no
        // selection or ordering.
        return contentResolver.query(
                Contract.getURI(accountId).buildUpon()
                        .appendEncodedPath("container")
                        .appendEncodedPath(resourceURI)
                        .build(),
                null,
                null,
                null,
                null
        );
    }

    /**
     * Stores eTag as the synced eTag. Because no parent id is passed, parents are not
     * re-evaluated.
     */
    public static void markResourceSyncedStatus(@NonNull ContentResolver contentResolver,
                                                @NonNull String resourceURI,
                                                @NonNull String eTag,
                                                @NonNull AccountId accountId) {
        updateResourceSyncedStatus(contentResolver, resourceURI, eTag, accountId, null);
    }

    /**
     * Sets synced_etag to null, so isSyncedETagValid reports this resource as unsynced. Parents
     * are not re-evaluated.
     */
    public static void removeResourceSyncedStatus(@NonNull ContentResolver contentResolver,
                                                  @NonNull String resourceURI,
                                                  @NonNull AccountId accountId) {
        updateResourceSyncedStatus(contentResolver, resourceURI, null, accountId, null);
    }

    /**
     * Reads resourceURI from the current row. When parentId is not null, the parent chain is also
     * re-evaluated through bubbleUpSync.
     */
    public static void removeResourceSyncedStatus(@NonNull ContentResolver contentResolver,
                                                  @NonNull Cursor cursor,
                                                  @NonNull AccountId accountId,
                                                  @Nullable String parentId) {
        String resourceURI = cursor.getString(cursor.getColumnIndex("resourceURI"));
        updateResourceSyncedStatus(contentResolver, resourceURI, null, accountId, parentId);
    }

    /**
     * 1. sets the synced eTag column of the resource to newETag (which may be null)
     * <p>
     * 2. fires change notifications on the resource uri and on the "all resources" container uri.
     * <p>
     * 3. if parentId is given, notifies the parent's container uri and re-evaluates
     * the synced state of the parent chain.
     *
     * @param contentResolver passed in to work with data contentResolver
     * @param resourceURI uri of the resource to update
     * @param newETag new etag string
     */
    private static void updateResourceSyncedStatus(@NonNull ContentResolver contentResolver,
                                                   @NonNull String resourceURI,
                                                   @Nullable String newETag,
                                                   @NonNull AccountId accountId,
                                                   @Nullable String parentId) {
        // The row is addressed by the URI path itself, so the update passes no selection.
        Uri contentUri = buildBaseResourceUri(resourceURI, accountId);

        ContentValues resourceValues = new ContentValues();
        // ContentValues accepts null, which clears the column.
        resourceValues.put("synced_etag", newETag);
        contentResolver.update(contentUri, resourceValues, null, null);
        contentResolver.notifyChange(contentUri, null);

        // Also notifies the container/ALL URI, so observers of the whole resource list refresh.
        contentResolver.notifyChange(
                Contract.getURI(accountId).buildUpon()
                        .appendEncodedPath("container")
                        .appendEncodedPath("ALL")
                        .build(), null);

        // Only this path walks upward. The updateSyncedStatus path passes null, so bubbleUpSync's
        // own calls do not start nested walks.
        if (parentId != null) {
            contentResolver.notifyChange(
                    Contract.getBaseResourceContainerUri(accountId).buildUpon()
                            .appendEncodedPath(parentId).build(), null);
            bubbleUpSync(contentResolver, parentId, accountId);
        }
    }

    public static Uri buildBaseResourceUri(@NonNull String resourceURI,
                                           @NonNull AccountId accountId) {
        return Contract.getBaseResourceUri(accountId).buildUpon()
                .appendEncodedPath(resourceURI)
                .build();
    }

    /**
     * Maps each local URI whose display name already exists under the parent to the resourceURI of
     * the existing entry. URIs with no readable name are left out.
     */
    @NonNull
    public static Map<Uri, String> getConflictedItems(@NonNull ContentResolver contentResolver,
                                                      @NonNull String parentResourceURI,
                                                      @NonNull List<Uri> uriList,
                                                      @NonNull AccountId accountId) {
        final Map<String, Uri> uriMapByName = new HashMap<>();

        for (Uri uri : uriList) {
            String name = ResourceHelper.getDisplayNameByUri(contentResolver, uri);
            if (name != null) {
                // Names are lowercased before being used as keys, so "A.txt" and "a.txt" collide.
                // The later URI replaces the earlier one in the map.
                if (uriMapByName.put(normalizeFileName(name), uri) != null) {
                    Timber.e("Files under same parent has the same name. This may never happen");
                }
            }
        }

        // The normalized names are looked up in batches. The result is keyed by the stored
        // name_normalized, which matches the lowercased keys used here.
        final Map<String, String> conflicts = getConflictedItems(contentResolver, parentResourceURI, uriMapByName.keySet(), accountId);
        final Map<Uri, String> result = new HashMap<>();

        for (Map.Entry<String, String> conflict : conflicts.entrySet()) {
            String name = conflict.getKey();
            String existedResourceURI = conflict.getValue();
            // Translates each conflicting name back to the local URI it came from.
            result.put(uriMapByName.get(name), existedResourceURI);
        }

        return result;
    }

    @NonNull
    public static Map<String, String> getConflictedItems(@NonNull ContentResolver contentResolver,
                                                         @NonNull String parentResourceURI,
                                                         @NonNull Collection<String> names,
                                                         @NonNull AccountId accountId) {
        final Map<String, String> resourcesConflicted = new HashMap<>();
        // Batches the names through queryCursorSafe. Each batch becomes a bound IN query on
        // name_normalized under the parent container.
        queryCursorSafe(
                batchNames -> queryConflictedItems(contentResolver, parentResourceURI, accountId, batchNames.toArray(new String[0])),
                names, resourceCursor -> {
                    BetterCursor betterCursor = new BetterCursor(resourceCursor);
                    String name = betterCursor.getString("name_normalized");
                    String resourceURI = betterCursor.getString("resourceURI");
                    // If two rows share a normalized name, the later row's resourceURI wins.
                    resourcesConflicted.put(name, resourceURI);
                    return true;
                });
        return resourcesConflicted;
    }

    @NonNull
    public static String normalizeFileName(@Nullable String name) {
        // Lowercasing uses the default locale. A null name becomes the empty string.
        return name == null ? "" : name.toLowerCase();
    }

    @Nullable
    private static Cursor queryConflictedItems(@NonNull ContentResolver contentResolver,
                                               @NonNull String parentResourceURI,
                                               @NonNull AccountId accountId,
                                               String... namesToCheck) {
        // Normalizes the array in place, so the caller's varargs array is changed as well.
        for (int i = 0; i < namesToCheck.length; i++) {
            namesToCheck[i] = normalizeFileName(namesToCheck[i]);
        }

        // Selects the direct children of parentResourceURI whose name_normalized is one of the
        // given names. There is one "?" for each name.
        return contentResolver.query(
                Contract.getBaseResourceContainerUri(accountId).buildUpon()
                        .appendEncodedPath(parentResourceURI)
                        .build(),
                null,
                "name_normalized IN " + "(" + placeholders(namesToCheck.length) + ")",
                namesToCheck,
                null
        );
    }

    /**
     * Builds a comma-separated list of "?". For example, 3 gives "?,?,?" and 0 gives "".
     */
    public static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append("?").append(",");
        }
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * True if another resource under the parent already uses the name, ignoring case. A match on
     * resourceUri itself does not count, so renaming a resource to its current name is allowed.
     */
    public static boolean hasNameConflictsExcludingSelf(
            @NonNull ContentResolver contentResolver,
            @NonNull String parentResourceURI,
            @NonNull String resourceUri,
            @NonNull String name,
            @NonNull AccountId accountId) {
        Cursor cursor = null;
        boolean hasConflicts = true;
        try {
            cursor = queryConflictedItems(contentResolver, parentResourceURI, accountId, name);
            // Exactly one match that is the resource itself gives false, and one match that is
            // another resource gives true. Two or more matches always give true, and none gives
            // false.
            if (cursor.getCount() == 1 && cursor.moveToFirst()) {
                String conflictedResourceUri = cursor.getString(cursor.getColumnIndex("resourceURI"));
                hasConflicts = !TextUtils.equals(conflictedResourceUri, resourceUri);
            } else if (cursor.getCount() > 0) {
                hasConflicts = true;
            } else {
                hasConflicts = false;
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        return hasConflicts;
    }

    /**
     * True when any child of the parent has this name, ignoring case.
     */
    public static boolean hasNameConflicts(
            @NonNull ContentResolver contentResolver,
            @NonNull String parentResourceURI,
            @NonNull String name,
            @NonNull AccountId accountId
    ) {
        Cursor cursor = null;
        boolean hasConflicts = true;
        try {
            cursor = queryConflictedItems(contentResolver, parentResourceURI, accountId, name);
            if (cursor.getCount() <= 0) {
                hasConflicts = false;
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        return hasConflicts;
    }

    @Nullable
    public static String getDisplayNameByUri(@NonNull ContentResolver contentResolver, @NonNull Uri uri) {
        String name = null;
        if (contentResolver != null && uri != null) {
            // Content URIs are asked for their DISPLAY_NAME column. File URIs take the last path
            // segment. Any other scheme returns null.
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                Cursor cursor = null;
                try {
                    cursor = contentResolver.query(uri, null, null, null, null);

                    if (cursor != null) {
                        int displayNameColumnIndex = cursor.getColumnIndex(MediaColumns.DISPLAY_NAME);

                        if (displayNameColumnIndex > -1 && cursor.moveToFirst()) {
                            name = cursor.getString(displayNameColumnIndex);
                        }
                    }
                } catch (SecurityException e) {
                    Timber.w(e, "No permission to read file name from MediaContentProvider");
                } finally {
                    Io.closeQuietly(cursor);
                }

            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                // Uses the same '#digits#' stripping as other file paths.
                name = getNameFromFilePath(uri.getPath());
            }
        }

        return name;
    }

    @NonNull
    public static Pair<String, Long> getDisplayNameAndSizeByUri(@NonNull ContentResolver contentResolver, @NonNull Uri uri) {
        // These defaults are returned for a URI with no scheme, for an unknown scheme, or when a
        // column is missing.
        String name = "Unknown Name";
        long size = 0;

        if (uri.getScheme() == null) {
            return Pair.create(name, size);
        }

        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(uri, null, null, null, null);

                // Each column is checked on its own, so a provider that has a name but no size
                // still gives the name with size 0.
                if (cursor != null) {
                    int displayNameColumnIndex = cursor.getColumnIndex(MediaColumns.DISPLAY_NAME);

                    if (displayNameColumnIndex > -1 && cursor.moveToFirst()) {
                        name = cursor.getString(displayNameColumnIndex);
                    }

                    int sizeColumnIndex = cursor.getColumnIndex(MediaColumns.SIZE);

                    if (sizeColumnIndex > -1 && cursor.moveToFirst()) {
                        size = cursor.getLong(sizeColumnIndex);
                    }
                }
            } finally {
                Io.closeQuietly(cursor);
            }

        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            name = getNameFromFilePath(uri.getPath());
            // File.length() returns 0 when the file does not exist.
            size = new File(uri.getPath()).length();
        }

        return Pair.create(name, size);
    }

    /**
     * Takes the last path segment and removes a '#digits#' marker. For example,
     * "/cache/#7#report.pdf" gives "report.pdf", while a name without the marker is returned as it
     * is.
     */
    @Nullable
    public static String getNameFromFilePath(@NonNull String filePath) {
        String fileName = FilenameUtils.getName(filePath);
        Matcher matcher = TMP_FILENAME_PATTERN.matcher(fileName);
        // find() searches the whole name, so "a#3#b" also matches and gives "b".
        return matcher.find() ? matcher.group(2) : fileName;
    }

    /**
     * Marks the container as synced with the given eTag if it and all its children are synced,
     * otherwise removes its synced status.
     *
     * @param contentResolver passed in to work with data contentResolver
     * @param resourceURI resource uri to check for and update
     * @param metaETag eTag stored as synced eTag when the container is synced
     * @param accountId id of owner
     * @return true if container and its children are synced
     * @see #updateSyncedStatus(ContentResolver, String, String, AccountId, boolean)
     */
    public static boolean updateSyncedStatusByContents(@NonNull ContentResolver contentResolver,
                                                       @NonNull String resourceURI,
                                                       @NonNull String metaETag,
                                                       @NonNull AccountId accountId) {
        final boolean synced = isContainerResourceSynced(contentResolver, resourceURI, accountId);
        return updateSyncedStatus(contentResolver, resourceURI, metaETag, accountId, synced);
    }

    /**
     * Like {@link #updateSyncedStatusByContents(ContentResolver, String, String, AccountId)},
     * but decides by comparing the stored synced eTag with the given eTag.
     *
     * @param contentResolver passed in to work with data content resolver
     * @param resourceURI resource uri to check for and update
     * @param metaETag eTag to compare with and to store as synced eTag
     * @param accountId id of owner
     * @return true if container is synced
     */
    public static boolean updateSyncedStatusByEtag(@NonNull ContentResolver contentResolver,
                                                   @NonNull String resourceURI,
                                                   @NonNull String metaETag,
                                                   @NonNull AccountId accountId) {
        final boolean synced = isContainerNotChanged(contentResolver, resourceURI, metaETag, accountId);
        return updateSyncedStatus(contentResolver, resourceURI, metaETag, accountId, synced);
    }

    /**
     * Shared tail of the two updateSyncedStatusBy methods. Both branches pass no parent id, so no
     * notification is sent to the parent's container and bubbleUpSync is not called.
     */
    private static boolean updateSyncedStatus(@NonNull ContentResolver contentResolver,
                                              @NonNull String resourceURI,
                                              @NonNull String metaETag,
                                              @NonNull AccountId accountId,
                                              boolean synced) {
        if (synced) {
            updateResourceSyncedStatus(contentResolver, resourceURI, metaETag, accountId, null);
            return true;
        } else {
            removeResourceSyncedStatus(contentResolver, resourceURI, accountId);
            return false;
        }
    }

    // Re-evaluates the synced state of the container and walks up to the parents while it changes.
    private static void bubbleUpSync(@NonNull ContentResolver contentResolver,
                                     @NonNull String resourceURI,
                                     @NonNull AccountId accountId) {
        if (resourceURI != null) {
            Cursor cursor = null;
            try {
                // The row is read before updateSyncedStatusByContents rewrites synced_etag, so
                // syncedBefore reflects the old stored state.
                cursor = queryResource(contentResolver, resourceURI, accountId);
                if (cursor.moveToFirst()) {
                    // before
                    boolean syncedBefore = isSyncedETagValid(cursor);

                    // do actual check
                    String metaETag = cursor.getString(cursor.getColumnIndex("metaETag"));
                    // Re-derives the container's state from its files and writes it back. If every
                    // file is synced, synced_etag becomes the current metaETag, and otherwise it
                    // is cleared.
                    boolean syncedAfter = updateSyncedStatusByContents(contentResolver, resourceURI, metaETag, accountId);

                    String parentId = cursor.getString(cursor.getColumnIndex("parent_id"));
                    contentResolver.notifyChange(Contract.getBaseResourceContainerUri(accountId).buildUpon().appendEncodedPath(parentId).build(), null);
                    // The walk goes up only while the state flips. For example, one file becoming
                    // unsynced turns a synced folder unsynced, so its parent is re-checked. If the
                    // folder was already unsynced, the walk stops here.
                    if (syncedBefore != syncedAfter && parentId != null) {
                        bubbleUpSync(contentResolver, parentId, accountId);
                    }
                }
            } finally {
                Io.closeQuietly(cursor);
            }
        }
    }

    /**
     * Returns every active share as a Resource list. Any null or empty cursor gives an empty list.
     */
    @NonNull
    public List<Resource> queryAllActiveShares(@NonNull AccountId accountId, ContentResolver contentResolver) {
        Cursor cursor = contentResolver.query(
                Contract.getResourceShareAllActive(accountId),
                new String[0],
                null,
                new String[0],
                null);
        return cursorToResourceList(cursor);
    }

    @NonNull
    public List<Resource> queryAllExpiredShares(@NonNull AccountId accountId, ContentResolver contentResolver) {
        Cursor cursor = contentResolver.query(
                Contract.getResourceShareAllExpired(accountId),
                new String[0],
                null,
                new String[0],
                null);
        return cursorToResourceList(cursor);
    }

    @Nullable
    public ShareDetail queryShareDetail(@NonNull AccountId accountId, ContentResolver contentResolver,
                                        @NonNull String resourceId) {
        // The sort clause carries LIMIT 1, so only the row with the highest resource_share_id for
        // this resource is read. try-with-resources closes the cursor.
        try (Cursor cursor = contentResolver.query(
                Contract.getBaseResourceShareUri(accountId),
                new String[0],
                "resource_id = ? ",
                new String[]{resourceId},
                "resource_share_id DESC LIMIT 1")) {
            return cursorToShareDetail(cursor);
        }
    }

    @Nullable
    private ShareDetail cursorToShareDetail(@Nullable Cursor cursor) {
        ShareDetail shareDetail = null;
        // Null or empty cursors give null. Otherwise only the first row is read.
        if (cursor != null && cursor.moveToFirst()) {
            shareDetail = new ShareDetail(cursor);
        }
        return shareDetail;
    }

    /**
     * Reads every row into a Resource and closes the cursor itself, even if a constructor throws.
     */
    @NonNull
    private static List<Resource> cursorToResourceList(Cursor cursor) {
        ArrayList<Resource> resourceList = new ArrayList<>();
        try {
            while (cursor != null && cursor.moveToNext()) {
                resourceList.add(new Resource(cursor));
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        return resourceList;
    }

    /**
     * Delegates to the static overload using the held Context.
     */
    public boolean hasMetaEtag(@NonNull String resourceId, @NonNull AccountId accountId) {
        return hasMetaEtag(context, resourceId, accountId);
    }

    /**
     * Reports whether the stored resource row has a non-null metaETag. A null resourceId gives
     * true. A null accountId, a null cursor or no matching row gives false.
     */
    public static boolean hasMetaEtag(@NonNull Context context, @Nullable String resourceId, @NonNull AccountId accountId) {
        boolean hasMetaEtag = true;

        if (resourceId != null) {
            if (accountId != null) {
                String metaETagColumn =
                        "metaETag";

                String[] columns = {metaETagColumn};
                String selection = "resourceURI = ? LIMIT 1 ";
                String[] args = {resourceId};

                Uri uri = Contract.getBaseResourceUri(accountId);

                ContentResolver contentResolver = context.getContentResolver();
                try (Cursor cursor = contentResolver.query(uri, columns, selection, args, null)) {
                    if (cursor != null) {
                        hasMetaEtag = false;
                        // If several rows came back, the last row's value is the one kept.
                        while (cursor.moveToNext()) {
                            hasMetaEtag = cursor.getString(0) != null;
                        }
                    } else {
                        hasMetaEtag = false;
                    }
                }
            } else {
                hasMetaEtag = false;
            }
        }

        return hasMetaEtag;
    }

    /**
     * Wraps getResourceById so a missing row becomes an empty Optional.
     */
    @NonNull
    public Optional<Resource> getResourceByIdSafe(@NonNull String resourceId, @NonNull AccountId accountId) {
        return Optional.ofNullable(getResourceById(resourceId, accountId));
    }

    @Nullable
    public Resource getResourceById(@Nullable String resourceId, @NonNull AccountId accountId) {
        Resource resource = null;

        if (resourceId != null && accountId != null) {
            String selection = "resourceURI = ? ";
            String[] args = {resourceId};

            // Queries the SINGLE sub-path of the base resource URI and reads only the first row.
            Uri uri = Contract.getBaseResourceUri(accountId)
                    .buildUpon()
                    .appendPath("SINGLE").build();

            // grantPermission is called on this URI before it is queried through the context's
            // resolver.
            UriPermissionsGranter.Companion.grantPermission(context, uri);

            ContentResolver contentResolver = context.getContentResolver();
            try (Cursor cursor = contentResolver.query(uri, null, selection, args, null)) {
                if (cursor != null && cursor.moveToNext()) {
                    resource = new Resource(cursor);
                }
            }
        }

        return resource;
    }

    /**
     * Lists the direct children of resourceId in the given sort order. The cursor is closed by
     * both cursorToResourceList and the try block.
     */
    public List<Resource> getChildrenResources(@NonNull String resourceId, @NonNull AccountId accountId, @Nullable String sortOrder) {
        Uri uri = Contract.getURI(accountId)
                .buildUpon()
                .appendEncodedPath("container")
                .appendEncodedPath(resourceId)
                .build();

        UriPermissionsGranter.Companion.grantPermission(context, uri);

        ContentResolver contentResolver = context.getContentResolver();

        try (Cursor cursor = contentResolver.query(uri, null, null, null, sortOrder)) {
            return cursorToResourceList(cursor);
        }
    }
}
