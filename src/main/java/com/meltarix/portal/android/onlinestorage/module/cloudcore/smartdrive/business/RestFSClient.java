/*
 * Declares the operations a SmartDrive REST filesystem client offers: folder display and sort
 * preferences, container creation and loading, copy, move, trash, rename, sync, shares, connected
 * shares, search and photo-timeline queries. Many operations come in pairs. A request* method
 * returns nothing and declares no checked exception, while its perform* counterpart declares
 * SmartDriveException and often returns a response model. The interface fixes only signatures; the
 * order of calls and any shared state belong to the implementations.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business;

import android.net.Uri;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ConnectedShare;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseConnectedShare;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseDailyAggregation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseGeo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseGeoSearchSuggestionsAggregation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePagedSearch;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseSearch;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ResourceLoader;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile;

import java.io.InterruptedIOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface RestFSClient {

    /**
     * The display mode for the grid view.
     */
    int DISPLAY_MODE_GRID = 1;

    /**
     * The display mode for the list view.
     */
    int DISPLAY_MODE_LIST = 0;

    /**
     * Uploads content addressed by an Android Uri into a remote parent path under the given file
     * name.
     */
    void performUploadByUri(String parentRemotePath, Uri fileUri,
                            String fileName) throws SmartDriveException;

    SmartDriveCommunicator getSmartDriveCommunicator();

    /**
     * Takes a remote path and an UploadFile and returns the upload target as a String; the two
     * booleans control overwriting and creating missing directories.
     */
    String performCreateUploadUriForFile(String remotePath, UploadFile fileToUpload,
                                         boolean overwrite, boolean createDirectories) throws SmartDriveException;

    /**
     * Preferences are keyed by resource path, so each folder keeps its own display mode and sort
     * order.
     */
    void storeDisplayMode(String resourcePath, int mode);

    /**
     * With SOURCE retention the annotation is dropped at compile time, and since it declares no
     * value range it only marks ints meant to be DISPLAY_MODE_GRID (1) or DISPLAY_MODE_LIST (0).
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DisplayMode {
    }

    @DisplayMode
    int getDisplayMode(String resourcePath);

    void storeSortOrder(String resourcePath, SortOrder sortOrder);

    SortOrder getCurrentSortOrder(String resourcePath);

    void requestCreateContainer(String resourcePath, String newFolderName);

    /**
     * Takes the same path and name as requestCreateContainer plus an overwrite flag, and returns
     * the results as a map keyed by string.
     */
    Map<String, ResponsePartialInfoCompact> createContainer(String containerPath, String folderName, boolean overwrite)
            throws SmartDriveException;

    ResourceLoader loadContainer(String containerPath);

    /**
     * requestCopy and performCopy take the same arguments, including a
     * TargetOperationConflictResolution for conflicts at the target. Only performCopy can throw
     * SmartDriveException.
     */
    void requestCopy(String[] resourcesToCopy, String targetPath, TargetOperationConflictResolution targetConflictResolution);

    void performCopy(String[] paths, String destination, TargetOperationConflictResolution targetConflictResolution)
            throws SmartDriveException;

    /**
     * Unlike copy, move also takes the source path the resources come from.
     */
    void requestMove(String source, String[] paths, String destination, TargetOperationConflictResolution targetConflictResolution);

    void performMove(String source, String[] paths, String destination, TargetOperationConflictResolution targetConflictResolution)
            throws SmartDriveException;

    /**
     * Trash operations need no target or conflict resolution. Emptying the trash takes no
     * arguments at all.
     */
    void requestMoveToTrash(String source, String[] paths);

    void performMoveToTrash(String source, String[] paths) throws SmartDriveException;

    void performDeleteFromTrash(String resourcePath) throws SmartDriveException;

    void performEmptyTrash() throws SmartDriveException;

    /**
     * Takes a resource path and a String token and returns one ResponseInfo.
     */
    ResponseInfo performContainerSync(String resourcePath, String token) throws SmartDriveException;

    List<ResponseInfo> performFileSearch(String resourcePath, String extension) throws SmartDriveException;

    Uri getContainerContentUri(String containerPath);

    ResponseInfo performResourceSync(String resourcePath, String token, String location) throws SmartDriveException;

    void performRename(String parentPath, String oldResName, String resName) throws SmartDriveException;

    void performUpdateDescription(String resourcePath, String description) throws SmartDriveException;

    boolean isFileInDirectory(String parentPath, String fileName) throws SmartDriveException;

    void requestContainerSync(String resourcePath);

    /**
     * Addresses an existing resource by id and a long size rather than by path and UploadFile. The
     * two booleans choose whether to set the modification date and whether to force the update.
     */
    String performCreateUploadUriToOverwriteResource(String resourceId, long size, boolean setModificationDate,
                                                     boolean forceUpdate) throws SmartDriveException;

    /**
     * Overload of the three-argument performResourceSync with an extra boolean; what that flag
     * changes is left to implementations.
     */
    ResponseInfo performResourceSync(String resourcePath, String token, String location, boolean dummy)
            throws SmartDriveException;

    /**
     * Resource ids come as a Set, so they cannot repeat, while share ids come as a List.
     */
    void requestDeleteShares(List<String> shareIds, Set<String> resourceIds);

    ShareDetail performCreateShare(String resourceId, String password,
            String permission) throws SmartDriveException;

    ShareDetail performGetShare(String shareId) throws SmartDriveException;

    void performUpdateShare(ShareDetail share) throws SmartDriveException;

    void performDeleteShare(String resourcePath, String shareId) throws SmartDriveException;

    void performSyncShares() throws SmartDriveException;

    void performCreateConnectedShare(ConnectedShare connectedShare) throws SmartDriveException;

    void performDeleteConnectedShares(String shareId) throws SmartDriveException;

    List<ResponseConnectedShare> performGetConnectedShares() throws SmartDriveException;

    void performUpdateConnectedShare(ConnectedShare share) throws SmartDriveException;

    /**
     * The only method that also declares InterruptedIOException, so callers must handle an
     * interrupted read apart from SmartDriveException.
     */
    ResponseGeoSearchSuggestionsAggregation getGeoSearchSuggestions(String location) throws SmartDriveException, InterruptedIOException;

    ResponsePagedSearch performSearchLatestByCreationDateResource(String resourceId) throws SmartDriveException;

    List<ResponseSearch> searchForRootBackupFolder() throws SmartDriveException;

    List<ResponseSearch> searchForBackupFolders(String userName, String deviceId) throws SmartDriveException;

    void setCustomProperties(String resourceId, int properties) throws SmartDriveException;

    /**
     * Declares no exception and turns a SortOrder into a String.
     */
    String generateOrderBy(SortOrder currentSortOrder);

    Userinfo.Aliases getAliases();

    /**
     * Pages by int limit and offset, with resultCount as a boxed Long; the daily aggregation below
     * takes the same Long and TimelineSearchParams but has no paging.
     */
    ResponsePagedSearch performGetPhotoTimeline(int limit, int offset, Long resultCount,
                                                TimelineSearchParams timelineSearchParams) throws SmartDriveException;

    ResponseDailyAggregation performGetDailyAggregationPhotoTimeline(Long resultCount,
            TimelineSearchParams timelineSearchParams) throws SmartDriveException;

    ResponseGeo performGetResourceGeo(String resourceId) throws SmartDriveException;
}
