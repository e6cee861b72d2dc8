package com.meltarix.portal.android.onlinestorage.restfsrepository;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcelable;

import com.google.common.base.Strings;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.UriPermissionsGranter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.ETagResolution;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.TargetOperationConflictResolution;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ConnectedShare;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseConnectedShare;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseCreateShare;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseDailyAggregation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseGeo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseGeoSearchSuggestionsAggregation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseMetaInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePagedSearch;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseSearch;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseUriInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ResourceLoader;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CompoundOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CopyResourcesOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateContainerOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateFilesFromExternalUrisOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateShareOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateSingleFileOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.DateFolderSearchOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.DeleteResourceFromTrashOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.DeleteShareOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.EmptyTrashOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.FileSearchOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.GetResourceGeoOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.GetResourceWithParentsCompoundOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.GetShareOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.ListOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.MoveResourcesOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.OverwriteFileOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.SearchResourceInDirectoryOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.SearchRootBackUpFolderOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.SetAutobackupFolderPropertiesOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.SharesOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.UpdateDescriptionOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.UpdateResourceNameOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.UpdateShareOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.UploadByUriOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GetDailyAggregationPhotoTimelineOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GetGeoSearchSuggestionsAggregationOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GetPhotoTimelineOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.SearchLatestByCreationDateResourceOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.share.CreateConnectedShareOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.share.DeleteConnectedSharesOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.share.GetConnectedSharesOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.share.UpdateConnectedShareOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService;
import com.meltarix.portal.android.onlinestorage.service.ServiceStarter;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * This class is the implementation of a client for the Rest FS service.
 * Required for the {@link RestFSClient} in order to complete the actions requested from the UI.
 */
public class FullRestFSClientImpl implements RestFSClient {
    /**
     * Intent extra key under which dispatch stores a CompoundOperation for QueueWorkerService.
     */
    public static final String KEY_COMPOUND_OPERATION = "com.meltarix.portal.android.onlinestorage.KEY_COMPOUND_OPERATION";

    /**
     * Intent extra key under which dispatch stores a single AbstractRestFSOperation for
     * QueueWorkerService.
     */
    public static final String KEY_RESTFS_OPERATION = "com.meltarix.portal.android.onlinestorage.KEY_RESTFS_OPERATION";

    /**
     * Upper bound on the number of resource keys sent in one copy or move request. Larger inputs
     * are split by splitStringArgs.
     */
    public static final int MAX_RESOURCE_ARGUMENTS = 100;

    /**
     * The alias of the computed extension column. The projection in extractExtensionColumn and the
     * order-by in generateOrderBy must use the same name.
     */
    private static final String COLUMN_EXTRACTED_EXTENSION = "extracted_extension";

    @Inject
    Context context;

    @Inject
    Directories directories;

    @Inject
    ResourceHelper resourceHelper;

    private final SmartDriveCommunicator smartDriveCommunicator;

    /**
     * Default constructor for the class.
     *
     * @param smartDriveCommunicator Communications dispatcher for the FULL RESTFS API
     */
    public FullRestFSClientImpl(final SmartDriveCommunicator smartDriveCommunicator) {
        // Injection runs before anything else, because context, directories and resourceHelper are
        // field-injected and are only set once inject returns.
        ComponentProvider.getApplicationComponent().inject(this);
        this.smartDriveCommunicator = smartDriveCommunicator;

        // The null check runs after injection but before the instance is used. A null communicator
        // is rejected here, because every operation and getAccountId dereference it.
        if (this.smartDriveCommunicator == null) {
            throw new IllegalArgumentException("You need to pass a valid instance of SmartDriveCommunicator");
        }
    }

    /**
     * Dispatches the desired operation to the Intent service. The operation must be a {@link AbstractRestFSOperation}
     * instance.
     *
     * @param operation Operation to be performed
     */
    private void dispatch(final AbstractRestFSOperation operation) {
        // Asynchronous operations are put into an Intent and handed to QueueWorkerService. The
        // caller gets no result or exception back. Only the synchronous perform* methods surface a
        // SmartDriveException.
        Intent intent = new Intent(context, QueueWorkerService.class);
        intent.putExtra(KEY_RESTFS_OPERATION, operation);

        ServiceStarter.startService(context, intent);
    }

    /**
     * Dispatches the desired compound operation to the Intent service.
     *
     * @param operation Compound Operation to be performed
     */
    private void dispatch(final CompoundOperation operation) {
        Intent intent = new Intent(context, QueueWorkerService.class);
        // The cast selects the Parcelable overload of putExtra, so the compound operation travels
        // inside the Intent as a Parcelable. The worker service reads it back under
        // KEY_COMPOUND_OPERATION.
        intent.putExtra(KEY_COMPOUND_OPERATION, (Parcelable) operation);

        ServiceStarter.startService(context, intent);
    }

    /**
     * Generates and prepares the {@link ResourceLoader} for the current window. Uses its own order by query and builds
     * the loader based on the sort order for the resource.
     *
     * @param resKey required parent URI
     * @return a loader for a Resource list from DB
     */
    @Override
    public ResourceLoader loadContainer(final String resKey) {
        final Uri containerContentUri = getContainerContentUri(resKey);
        final SortOrder sortOrder = getCurrentSortOrder(resKey);

        // The extra extension column is only projected for a by-type sort. For any other sort a
        // null projection returns the default columns, and the order-by never references the
        // alias.
        final String[] projection = sortOrder.isByType() ? extractExtensionColumn() : null;

        return new ResourceLoader(
                context,
                containerContentUri,
                projection,
                null, // Selection
                null, // Selection args
                () -> generateOrderBy(sortOrder),
                () -> getDisplayMode(resKey),
                resKey,
                getAccountId());
    }

    private String[] extractExtensionColumn() {
        // The SQL expression yields the text after the last dot of name_normalized, or NULL when
        // the name has no dot. The inner replace strips every dot, rtrim then trims those
        // remaining characters from the right, leaving the prefix up to and including the last
        // dot. The outer replace removes that prefix. For example, "a.b.jpg" becomes "jpg".
        final String regex = "SELECT CASE WHEN name_normalized LIKE '%.%' "
                    + " THEN replace(name_normalized , rtrim(name_normalized , replace(name_normalized , '.', '')), '') "
                    + "ELSE NULL END";

        // The projection keeps every column through "*" and adds the extension as an alias.
        // generateOrderBy can then sort by that alias when the sort is by type, so both places
        // must use the same column name.
        return new String[] {
            " * , (" + regex + ") "
            + COLUMN_EXTRACTED_EXTENSION
        };
    }

    /**
     * Method to generate the order by string needed to order the current Resource list.
     *
     * @param sortOrder current sort order for the resource
     * @return an ORDER BY SQL statement
     */
    @Override
    public String generateOrderBy(final SortOrder sortOrder) {
        final StringBuilder sb = new StringBuilder();

        //folders always at top
        sb.append("resourceType").append(" ASC");

        String sortOrderSuffix = sortOrder.isAscending() ? " ASC" : " DESC";

        if (sortOrder.isBySize()) {
            sb.append(", ").append("size").append(sortOrderSuffix);
        } else if (sortOrder.isByCreationDate()) {
            sb.append(", ").append("creationMillis").append(sortOrderSuffix);
        } else if (sortOrder.isByModificationDate()) {
            sb.append(", ").append("modificationMillis").append(sortOrderSuffix);
        } else if (sortOrder.isByType()) {
            sb.append(", ").append(COLUMN_EXTRACTED_EXTENSION).append(sortOrderSuffix);
        }

        // The name is always the last tie-breaker. It follows the user's direction only when
        // sorting by name, otherwise it stays ascending. For example, by size descending gives
        // "resourceType ASC, size DESC, UPPER(name) COLLATE LOCALIZED ASC".
        sortOrderSuffix = sortOrder.isByName() ? sortOrderSuffix : " ASC";

        // UPPER with the LOCALIZED collation makes the name comparison ignore case and follow
        // locale rules rather than raw byte order.
        sb.append(", ").append("UPPER(").append("name").append(") COLLATE LOCALIZED").append(sortOrderSuffix);
        return sb.toString();
    }

    /**
     * This methods offers the URI for the content of a container. Needed for URI permissions and
     * {@link Contract}
     *
     * @param resKey parent resource URI
     * @return full URI for FULL RESTFS access
     */
    @Override
    public Uri getContainerContentUri(final String resKey) {
        // The base URIs are initialised before any URI is built, because Contract.getURI depends
        // on them.
        Contract.initBaseUris(context);

        return Contract.getURI(getAccountId()).buildUpon()
                .appendEncodedPath("container")
                .appendEncodedPath(resKey)
                .build();
    }

    /**
     * Method to use in places where a ResourceSync needs to be performed. The
     * <tt>GetResourceWithParentsCompoundOperation</tt> will sync the resource together with its parents.
     *
     * @param resourceContainerId parent container id
     * @param resId resource key id
     * @param eTag etag header
     * @return the information of the resource with the provided resource key
     * @throws SmartDriveException when the rest, serialization or sync fails
     */
    @Override
    public ResponseInfo performResourceSync(final String resourceContainerId, final String resId, final String eTag)
            throws SmartDriveException {
        return performResourceSync(resourceContainerId, resId, eTag, false);
    }

    /**
     * Method to use in places where a ResourceSync needs to be performed. The
     * <tt>GetResourceWithParentsCompoundOperation</tt> will sync the resource together with its parents.
     *
     * @param resourceContainerId parent container id
     * @param resId resource key id
     * @param eTag etag header
     * @param isAutoUpload auto upload directory
     * @return the information of the resource with the provided resource key
     * @throws SmartDriveException when the rest, serialization or sync fails
     */
    @Override
    public ResponseInfo performResourceSync(final String resourceContainerId, final String resId, final String eTag, final boolean isAutoUpload)
            throws SmartDriveException {
        final GetResourceWithParentsCompoundOperation operation = new GetResourceWithParentsCompoundOperation(resId, eTag, getAccountId(), directories.getModuleFilesDir(), false, isAutoUpload);
        operation.performRequest(smartDriveCommunicator);
        return operation.getResult();
    }

    /**
     * Method to use in places where a ResourceSync needs to be performed. The
     * <tt>GetResourceWithParentsCompoundOperation</tt> will sync the resource together with its parents.
     * <p>
     * <b><i>!!!</i> This method is asynchronous !!!</b>
     *
     * @param resId parent resource key id
     */
    @Override
    public void requestContainerSync(final String resId) {
        // Passing a null eTag makes the queued container sync fetch without a known eTag. The
        // trailing true is the constructor flag that differs from the synchronous
        // performResourceSync, which passes false.
        dispatch(new GetResourceWithParentsCompoundOperation(
                resId,
                null,
                getAccountId(),
                directories.getModuleFilesDir(),
                true));
    }

    /**
     * Requests the content information for a container. Synchronous.
     *
     * @param resKey resource key container
     * @return the contents of the container with the provided resource key
     * @throws SmartDriveException when something wrong happens during sync
     */
    @Override
    public ResponseInfo performContainerSync(final String resKey, final String eTag)
            throws SmartDriveException {
        // If the server gives no usable eTag, the list falls back to the eTag stored in the DB.
        final AbstractRestFSOperation operation = new ListOperation(resKey, eTag, ETagResolution.ETAG_FROM_DB_AS_FALLBACK,
                getAccountId(), directories.getModuleFilesDir());
        final Uri containerContentUri = getContainerContentUri(resKey);
        operation.setNotificationOnSyncUris(containerContentUri);
        // Permission on the container URI is granted before the request runs, so that the
        // notification sent when the sync finishes can reach the observers of that URI.
        UriPermissionsGranter.Companion.grantPermission(context, containerContentUri);
        smartDriveCommunicator.performOperation(operation);
        //noinspection unchecked
        return (ResponseInfo) operation.getResult();
    }

    /**
     * Method to get the user's aliases.
     *
     * @return an {@link com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo.Aliases} instance
     */
    @Override
    public Userinfo.Aliases getAliases() {
        return SmartDriveCommunicator.getAliases();
    }

    /**
     * Requests a move to trash for the desired resource.
     *
     * @param key      parent container of the resources
     * @param children resources to be sent to trash
     */
    @Override
    public void requestMoveToTrash(final String key, final String[] children) {
        requestMove(key, children, getAliases().getTrash(), TargetOperationConflictResolution.NONE);
    }

    /**
     * Performs a move to trash operation. Synchronous.
     *
     * @param keyToSync the container whose content should be refreshed
     * @param children  the resources that should be moved to trash
     * @throws SmartDriveException when something goes wrong during the execution
     */
    @Override
    public void performMoveToTrash(final String keyToSync, final String[] children)
            throws SmartDriveException {

        // Resources are sent in batches of at most MAX_RESOURCE_ARGUMENTS per request, so one call
        // may issue several server operations.
        final String[][] strings = splitStringArgs(children, MAX_RESOURCE_ARGUMENTS);
        for (final String[] stringArray : strings) {
            // This path always moves with RENAME resolution. The asynchronous requestMoveToTrash
            // goes through requestMove with NONE instead.
            final AbstractRestFSOperation<Map<String, ResponsePartialInfoCompact>> moveResOp = new MoveResourcesOperation(stringArray,
                    getAliases().getTrash(), getAccountId(), TargetOperationConflictResolution.RENAME.getValue());

            if (keyToSync != null) {
                moveResOp.setNotificationOnSyncUris(getContainerContentUri(keyToSync));
            }
            smartDriveCommunicator.performOperation(moveResOp);
            // A success event is posted once per batch, only after that batch's request has
            // returned. If a batch throws, the remaining batches are neither sent nor announced,
            // while earlier batches stay moved.
            EventBus.getDefault().post(OperationFinishedEvent.createSuccess(moveResOp));
        }
    }

    /**
     * Makes a delete call to the resource in order to be deleted from trash. Synchronous.
     *
     * @param resKey resource key
     * @throws SmartDriveException when something goes wrong during the execution
     */
    @Override
    public void performDeleteFromTrash(final String resKey) throws SmartDriveException {
        final AbstractRestFSOperation<Map<String, ResponsePartialInfoCompact>> operation = new DeleteResourceFromTrashOperation(resKey, getAccountId());

        // The trash container is notified after deletion, because the trash listing is the one
        // that changes.
        operation.setNotificationOnSyncUris(getContainerContentUri(getAliases().getTrash()));
        smartDriveCommunicator.performOperation(operation);
    }

    /**
     * Requests Trash to be empty. Synchronous.
     *
     * @throws SmartDriveException when something goes wrong during the execution
     */
    @Override
    public void performEmptyTrash() throws SmartDriveException {
        final AbstractRestFSOperation<ResponseInfo> operation = new EmptyTrashOperation(getAliases().getTrash(),
                getAccountId());

        operation.setNotificationOnSyncUris(getContainerContentUri(getAliases().getTrash()));
        smartDriveCommunicator.performOperation(operation);
    }

    /**
     * Requests the resource name to be updated. Synchronous.
     *
     * @param toRename     resource to be renamed
     * @param parResKey    parent resource key
     * @param nameToApply new name
     */
    @Override
    public void performRename(final String toRename, final String parResKey, final String nameToApply) throws SmartDriveException {
        final UpdateResourceNameOperation updateResourceNameOperation = getUpdateResourceNameOperation(toRename, parResKey, nameToApply);
        smartDriveCommunicator.performOperation(updateResourceNameOperation);
    }

    /**
     * Requests update resource description.
     *
     *  @param descriptionResource     resource to update description
     *  @param newDescriptionToApply new description
     */
    @Override
    public void performUpdateDescription(final String descriptionResource, final String newDescriptionToApply) throws SmartDriveException {
        smartDriveCommunicator.performOperation(new UpdateDescriptionOperation(descriptionResource, newDescriptionToApply, getAccountId()));
    }

    private UpdateResourceNameOperation getUpdateResourceNameOperation(final String toRename, final String parResKey, final String nameToApply) {
        final UpdateResourceNameOperation updateResourceNameOperation = new UpdateResourceNameOperation(toRename,
                nameToApply,
                getAccountId(),
                directories.getModuleFilesDir());
        if (parResKey != null) {
            updateResourceNameOperation.setNotificationOnSyncUris(getContainerContentUri(parResKey));
        }
        return updateResourceNameOperation;
    }

    /**
     * Requests a search for a specific reserved folder name. Used for Camera Upload
     *
     * @return the resources that are found from the search
     * @throws SmartDriveException when something goes wrong during the execution
     */
    @Override
    public List<ResponseSearch> searchForRootBackupFolder() throws SmartDriveException {
        final AbstractRestFSOperation<List<ResponseSearch>> operation = new SearchRootBackUpFolderOperation(getAccountId());
        smartDriveCommunicator.performOperation(operation);
        return operation.getResult();
    }

    /**
     * Requests a search for an specific folder date container. Used for Camera Upload
     *
     * @param parentResourceUri container URI
     * @param foldersDate       folder to search
     * @return the resources that are found from the search
     * @throws SmartDriveException when something goes wrong during the execution
     */
    @Override
    public List<ResponseSearch> searchForBackupFolders(final String parentResourceUri, final String foldersDate) throws SmartDriveException {
        final AbstractRestFSOperation<List<ResponseSearch>> operation = new DateFolderSearchOperation(
                getAccountId(), parentResourceUri, foldersDate);

        smartDriveCommunicator.performOperation(operation);

        return operation.getResult();
    }

    /**
     * Search resource in a directory. Used for Camera Upload
     *
     * @param cameraFolderResourceUri base folder
     * @param etag                    hash of the resource to be searched
     * @throws SmartDriveException when something goes wrong during the execution
     */
    @Override
    public boolean isFileInDirectory(final String cameraFolderResourceUri, final String etag) throws SmartDriveException {
        final SearchResourceInDirectoryOperation operation = new SearchResourceInDirectoryOperation(
                getAccountId(), cameraFolderResourceUri, etag);

        smartDriveCommunicator.performOperation(operation);

        return operation.isFound();
    }

    /**
     * Creates a new container under the desired parent resource. Synchronous.
     *
     * @param parentKey     parent resource URI
     * @param name          container name
     * @param isAutoUpload  auto upload directory
     * @return back the Map with the new resource as value.
     * @throws SmartDriveException when something goes wrong during the execution
     */
    @Override
    public Map<String, ResponsePartialInfoCompact> createContainer(final String parentKey, final String name, final boolean isAutoUpload)
            throws SmartDriveException {
        final CreateContainerOperation operation = new CreateContainerOperation(parentKey, name, getAccountId(), isAutoUpload);

        // Creating a container uses the optimistic request path instead of performOperation.
        smartDriveCommunicator.performOptimisticOperationRequest(operation);
        final Map<String, ResponsePartialInfoCompact> result = operation.getResult();

        // A null result is turned into an exception, so callers never receive a null map from this
        // method.
        if (result == null) {
            throw new SmartDriveException(ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR, "Network response is empty");
        }

        return result;
    }

    /**
     * Sets the auto backup folder properties on a specified resource.
     *
     * @param resKey     the resource URI
     * @param deviceType type custom property
     * @throws SmartDriveException when something goes wrong during the execution
     */
    @Override
    public final void setCustomProperties(final String resKey, final int deviceType) throws SmartDriveException {
        final SetAutobackupFolderPropertiesOperation operation = new SetAutobackupFolderPropertiesOperation(getAccountId(), resKey, deviceType);

        smartDriveCommunicator.performOperation(operation);
    }

    /**
     * Dispatches the operation required to create a new container. Asynchronous.
     *
     * @param parentKey parent resource URI
     * @param folderName new folder's name
     */
    @Override
    public void requestCreateContainer(final String parentKey, final String folderName) {
        dispatch(new CreateContainerOperation(parentKey, folderName, getAccountId()));
    }

    /**
     * Requests a copy for the specified resources in the desired location. Asynchronous.
     *
     * @param relSources resources to be copied
     * @param target     the desired location
     * @param conflictResolution conflict resolution strategy
     */
    @Override
    public void requestCopy(final String[] relSources, final String target, final TargetOperationConflictResolution conflictResolution) {
        // Every batch is queued as its own copy operation. The target sync is queued after all of
        // them, on the same worker queue that receives the copy operations.
        final String[][] strings = splitStringArgs(relSources, MAX_RESOURCE_ARGUMENTS);
        for (final String[] stringArray : strings) {
            dispatch(new CopyResourcesOperation(stringArray, target, getAccountId(), conflictResolution.getValue()));
        }
        requestContainerSync(target);
    }

    /**
     * Copies the source resource to the desired location. Synchronous.
     *
     * @param relSources source resource URI
     * @param target     target location URI
     * @param conflictResolution conflict resolution strategy
     * @throws SmartDriveException when something goes wrong during the execution
     */
    @Override
    public void performCopy(final String[] relSources, final String target, final TargetOperationConflictResolution conflictResolution)
            throws SmartDriveException {

        final String[][] strings = splitStringArgs(relSources, MAX_RESOURCE_ARGUMENTS);
        for (final String[] stringArray : strings) {
            final CopyResourcesOperation operation = new CopyResourcesOperation(stringArray, target, getAccountId(), conflictResolution.getValue());

            smartDriveCommunicator.performOperation(operation);
            EventBus.getDefault().post(OperationFinishedEvent.createSuccess(operation));
        }
    }

    /**
     * Requests a move for the specified resources in the desired location.
     *
     * @param currentContainerKey location where the move will take place from.
     * @param relSources        resources to be moved
     * @param target            the desired location
     * @param conflictResolution conflict resolution strategy
     */
    @Override
    public void requestMove(final String currentContainerKey,
                            final String[] relSources,
                            final String target, final TargetOperationConflictResolution conflictResolution) {
        final String[][] strings = splitStringArgs(relSources, MAX_RESOURCE_ARGUMENTS);
        for (final String[] stringArray : strings) {
            final AbstractRestFSOperation<Map<String, ResponsePartialInfoCompact>> operation = new MoveResourcesOperation(stringArray, target,
                    getAccountId(), conflictResolution.getValue());

            // An empty or null source key skips the notification URI. Both null and "" count as
            // absent here, whereas performMove only checks for null.
            if (!Strings.isNullOrEmpty(currentContainerKey)) {
                operation.setNotificationOnSyncUris(getContainerContentUri(currentContainerKey));
            }

            dispatch(operation);
        }

        // The source container is re-synced only when it is known. The target is always re-synced,
        // after all move batches have been queued.
        if (!Strings.isNullOrEmpty(currentContainerKey)) {
            requestContainerSync(currentContainerKey);

        }

        requestContainerSync(target);
    }

    /**
     * Moves the resource to the desired location. Synchronous.
     *
     * @param currentContainerKey current location resource
     * @param relSources        resources to be moved
     * @param target            the desired location
     * @param conflictResolution conflict resolution strategy
     * @throws SmartDriveException when something goes wrong during the execution
     */
    @Override
    public void performMove(final String currentContainerKey,
                            final String[] relSources,
                            final String target, final TargetOperationConflictResolution conflictResolution)
            throws SmartDriveException {
        final String[][] strings = splitStringArgs(relSources, MAX_RESOURCE_ARGUMENTS);
        for (final String[] stringArray : strings) {
            final AbstractRestFSOperation<Map<String, ResponsePartialInfoCompact>> operation = new MoveResourcesOperation(stringArray, target,
                    getAccountId(), conflictResolution.getValue());

            // Only null is checked here, so an empty key still builds a notification URI for the
            // container path with nothing appended.
            if (currentContainerKey != null) {
                operation.setNotificationOnSyncUris(getContainerContentUri(currentContainerKey));
            }

            smartDriveCommunicator.performOperation(operation);
            EventBus.getDefault().post(OperationFinishedEvent.createSuccess(operation));
        }
    }

    /**
     * Splits the given array in a two dimension array with at most maxSize elements in each row.
     *
     * @param relSources string array to split
     * @param maxSize group size in each row
     * @return Two dimension array with relSources
     */
    private String[][] splitStringArgs(final String[] relSources, final int maxSize) {
        // Number of rows is the ceiling of length / maxSize. For example, 250 sources with maxSize
        // 100 give 2 + 1 = 3 rows, and 200 give exactly 2. An empty array gives 0 rows, so callers
        // looping over the result send no operation at all. A null array throws
        // NullPointerException here.
        final int rows_number = relSources.length / maxSize + (relSources.length % maxSize > 0 ? 1 : 0);
        final String[][] splitArgs = new String[rows_number][];
        for (int i = 0; i < rows_number; i++) {
            // Each row is a copy of one slice, and the last slice is cut at the array length. With
            // 250 sources the rows cover [0,100), [100,200) and [200,250), so the last row has 50
            // entries.
            splitArgs[i] = Arrays.copyOfRange(relSources, i * maxSize, Math.min((i+ 1) * maxSize, relSources.length));
        }
        return splitArgs;
    }

    /**
     * Creates an upload URI for the file and uploads the file content from the given URI.
     *
     * @param containerKey parent resource URI
     * @param fileUri      file's URI
     * @param fileName     file's name
     * @throws SmartDriveException when something goes wrong during the execution
     */
    @Override
    public void performUploadByUri(final String containerKey, final Uri fileUri, final String fileName)
            throws SmartDriveException {
        final CreateFilesFromExternalUrisOperation operation = new CreateFilesFromExternalUrisOperation(containerKey,
                new ArrayList<>(Collections.singletonList(fileName)), true, getAccountId());

        smartDriveCommunicator.performOperation(operation);
        final Map<String, Uri> localUploadUris = operation.getUploadUris();

        // The upload goes ahead only when exactly one upload URI came back for the single
        // requested file. Any other count silently ends the method without uploading and without
        // an error.
        if (localUploadUris.size() != 1) return;

        // The single entry is reached through its key, because the map offers no direct access to
        // its only value.
        final Object[] objectKeys = localUploadUris.keySet().toArray();
        Objects.requireNonNull(objectKeys);
        final String fileUriKey = (String) objectKeys[0];
        final Uri uploadUri = localUploadUris.get(fileUriKey);
        final AbstractRestFSOperation<ResponseUriInfo> restFSOperation = new UploadByUriOperation(uploadUri, fileUri, getAccountId());

        smartDriveCommunicator.performOperation(restFSOperation);
        Timber.i("performUploadByUri:%s", restFSOperation.getResult());
    }

    /**
     * Creates a new file under the specified parent.
     *
     * @param parKey      parent resource URI
     * @param uploadFile object for a model. Here the name is obtained
     * @param chunked   true if the upload will be done in chunks
     * @param isAutoUpload  auto upload directory
     * @return the upload URI of the newly created resource, or null if none was returned
     * @throws SmartDriveException when something goes wrong during the execution
     */
    @Override
    public String performCreateUploadUriForFile(final String parKey, final UploadFile uploadFile, final boolean chunked, final boolean isAutoUpload)
            throws SmartDriveException {
        final CreateSingleFileOperation operation = new CreateSingleFileOperation(parKey, uploadFile.getDisplayedName(),
                uploadFile.length(), true, chunked, isAutoUpload, getAccountId());

        smartDriveCommunicator.performOperation(operation);

        // A null upload resource is reported as a null URI, not as an exception, so callers must
        // handle null.
        if (operation.getUploadResource() == null) {
            return null;
        }

        return operation.getUploadResource().getUploadUri();
    }

    /**
     * Creates an upload URI to overwrite an existing file.
     *
     * @param resKey      resourceKey
     * @param byteLength the length in Bytes
     * @param chunked   true if the upload will be done in chunks
     * @param isAutoUpload  auto upload directory
     * @return the upload URI for the resource, or null if none was returned
     * @throws SmartDriveException when something goes wrong during the execution
     */
    @Override
    public String performCreateUploadUriToOverwriteResource(final String resKey, final long byteLength, final boolean chunked, final boolean isAutoUpload)
            throws SmartDriveException {
        final AbstractRestFSOperation<ResponseMetaInfo> operation = new OverwriteFileOperation(resKey, byteLength, chunked,
                getAccountId(), isAutoUpload);

        smartDriveCommunicator.performOperation(operation);

        // A missing result gives null rather than an exception, in line with
        // performCreateUploadUriForFile.
        if (operation.getResult() == null) {
            return null;
        }

        return operation.getResult().uploadURI;
    }

    /**
     * Returns the current instance of the dispatcher.
     *
     * @return the current dispatcher
     */
    @Override
    public SmartDriveCommunicator getSmartDriveCommunicator() {
        return smartDriveCommunicator;
    }

    private AccountId getAccountId() {
        return smartDriveCommunicator.getAccountId();
    }

    /**
     * Method to get the current sort order a given List
     *
     * @param listKey URI of the list
     * @return Sort order for the URI.
     */
    @Override
    public SortOrder getCurrentSortOrder(final String listKey) {
        // The default sort order is used when the key is null, when no row matches, or when the
        // stored value is null.
        String sortOrder = SortOrder.getDEFAULT_SORT_ORDER().getValue();

        if (listKey != null) {
            Cursor cursor = null;
            try {
                final Uri resourceByUriUri = Contract.getBaseResourceUri(getAccountId());
                cursor = context.getContentResolver().query(resourceByUriUri, null, "resourceURI" + " = ?", new String[] {listKey}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndex returns -1 when the column is absent, so the projection must
                    // include sort_order.
                    final String sortOrderVal = cursor.getString(cursor.getColumnIndex("sort_order"));
                    if (sortOrderVal != null) {
                        sortOrder = sortOrderVal;
                    }
                }
            } finally {
                // The cursor is closed in finally, so it is released even if the query or the
                // column lookup throws.
                Io.closeQuietly(cursor);
            }
        }

        return SortOrder.fromString(sortOrder);
    }

    /**
     * Method to store a sort order for a given URI.
     *
     * @param listKey resource for which the sort order will be stored
     * @param sortOrder    required sort order
     */
    @Override
    public void storeSortOrder(final String listKey, final SortOrder sortOrder) {
        final Uri resourceByUriUri = Contract.getBaseResourceUri(getAccountId());

        final ContentValues sortValue = new ContentValues();
        sortValue.put("sort_order", sortOrder.getValue());

        // The update only touches an existing row whose resourceURI equals listKey. If no row
        // exists nothing is stored, and the logged count is 0.
        final int rows = context.getContentResolver().update(resourceByUriUri, sortValue, "resourceURI" + " = ?", new String[] {listKey});

        Timber.d("Stored sort order " + sortOrder + " for " + listKey + ", number of updates " + rows);
    }

    @Override
    public void storeDisplayMode(final String listKey, final int displayMode) {
        final Uri resourceByUriUri = Contract.getBaseResourceUri(getAccountId());

        final ContentValues sortValue = new ContentValues();
        sortValue.put("display_mode", displayMode);

        final int rows = context.getContentResolver().update(resourceByUriUri, sortValue, "resourceURI" + " = ?", new String[] {listKey});

        Timber.d("Stored display mode " + displayMode + " for " + listKey + ", number of updates " + rows);
    }

    @Override
    public int getDisplayMode(final String resourceURI) {
        // When the key is null or no row matches, the display mode is 0.
        int displayMode = 0;

        if (resourceURI != null) {
            Cursor cursor = null;
            try {
                final Uri resourceByUriUri = Contract.getBaseResourceUri(getAccountId());
                cursor = context.getContentResolver().query(resourceByUriUri, null, "resourceURI" + " = ?", new String[] {resourceURI}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    displayMode = cursor.getInt(cursor.getColumnIndex("display_mode"));
                }
            } finally {
                Io.closeQuietly(cursor);
            }
        }

        return displayMode;
    }

    @Override
    public ShareDetail performGetShare(final String resKey) throws SmartDriveException{
        // The result is not read from the operation. The share is synced into the DB, which is
        // then queried, so the returned detail is whatever the sync wrote, or the previous state
        // if nothing was written.
        smartDriveCommunicator.performOperation(new GetShareOperation(getAccountId(), resKey));
        return resourceHelper.queryShareDetail(getAccountId(), context.getContentResolver(), resKey);
    }

    @Override
    public void performSyncShares() throws SmartDriveException{
        smartDriveCommunicator.performOperation(new SharesOperation(getAccountId()));
    }

    @Override
    public ShareDetail performCreateShare(final String resKey, final String parentResKey, final String type) throws SmartDriveException{
        final AbstractRestFSOperation<Map<String, ResponseCreateShare>> operation = new CreateShareOperation(getAccountId(), resKey, type);

        // Both the parent container and the share list are notified, because a new share changes
        // how the resource appears in each.
        operation.setNotificationOnSyncUris(getContainerContentUri(parentResKey), Contract.getBaseResourceShareUri(getAccountId()));

        smartDriveCommunicator.performOperation(operation);
        return resourceHelper.queryShareDetail(getAccountId(), context.getContentResolver(), resKey);
    }

    @Override
    public void performDeleteShare(final String resKey, final String parentResKey) throws SmartDriveException{
        final AbstractRestFSOperation<Object> operation = new DeleteShareOperation(getAccountId(), resKey);
        operation.setNotificationOnSyncUris(getContainerContentUri(parentResKey), Contract.getBaseResourceShareUri(getAccountId()));
        smartDriveCommunicator.performOperation(operation);
    }

    @Override
    public void requestDeleteShares(final List<String> resKeys, final Set<String> parentResKeys) {
        // The notification URIs are built once and shared by every queued delete. The share list
        // always comes first, then one container URI per parent key.
        final List<Uri> uris = new ArrayList();
        uris.add(Contract.getBaseResourceShareUri(getAccountId()));
        for (final String parentResKey : parentResKeys) {
            uris.add(getContainerContentUri(parentResKey));
        }

        // Each key becomes its own queued delete operation. An empty key list queues nothing.
        for (final String resKey : resKeys) {
            final AbstractRestFSOperation<Object> operation = new DeleteShareOperation(getAccountId(), resKey);
            operation.setNotificationOnSyncUris(uris.toArray(new Uri[0]));
            dispatch(operation);
        }
    }

    @Override
    public void performUpdateShare(final ShareDetail shareDetail) throws SmartDriveException{
        // The looked-up resource is the shared resource itself, and its parent id selects the
        // container to refresh. If the resource is not found locally, only the share list is
        // notified.
        final Resource parentRes = resourceHelper.getResourceById(shareDetail.getResourceId(), getAccountId());
        final AbstractRestFSOperation<Object> operation = new UpdateShareOperation(getAccountId(), shareDetail);

        if (parentRes != null) {
            operation.setNotificationOnSyncUris(getContainerContentUri(parentRes.getParentResourceId()), Contract.getBaseResourceShareUri(getAccountId()));
        } else {
            operation.setNotificationOnSyncUris(Contract.getBaseResourceShareUri(getAccountId()));
        }
        smartDriveCommunicator.performOperation(operation);
    }

    @Override
    public List<ResponseInfo> performFileSearch(final String query, final String baseFolderResourceId)
            throws SmartDriveException {
        final FileSearchOperation operation =  new FileSearchOperation(getAccountId(), query, baseFolderResourceId, true);
        smartDriveCommunicator.performOperation(operation);
        return operation.getResult() == null ? null : new java.util.ArrayList<>(operation.getResult());
    }

    @Override
    public ResponsePagedSearch performGetPhotoTimeline(final int offset,
                                                       final int pageSize,
                                                       final Long serverCreationTimeRangeTo,
                                                       final TimelineSearchParams timelineSearchParams)
            throws SmartDriveException {
        final AbstractRestFSOperation<ResponsePagedSearch.Result> operation =  new GetPhotoTimelineOperation(getAccountId(),
                offset,
                pageSize,
                serverCreationTimeRangeTo,
                timelineSearchParams);
        smartDriveCommunicator.performOperation(operation);
        return operation.getResult();
    }

    @Override
    public ResponseDailyAggregation performGetDailyAggregationPhotoTimeline(final Long serverCreationTimeRangeTo,
                                                                            final TimelineSearchParams timelineSearchParams)
            throws SmartDriveException {
        final AbstractRestFSOperation<ResponseDailyAggregation> operation =  new GetDailyAggregationPhotoTimelineOperation(getAccountId(),
                serverCreationTimeRangeTo,
                timelineSearchParams);
        smartDriveCommunicator.performOperation(operation);
        return operation.getResult();
    }

    @Override
    public ResponseGeoSearchSuggestionsAggregation getGeoSearchSuggestions(final String geoSearchWord)
            throws SmartDriveException, InterruptedIOException {
        final AbstractRestFSOperation<ResponseGeoSearchSuggestionsAggregation> operation =  new GetGeoSearchSuggestionsAggregationOperation(getAccountId(), geoSearchWord);
        smartDriveCommunicator.performOperation(operation);
        final ResponseGeoSearchSuggestionsAggregation responseGeoSearchSuggestionsAggregation = operation.getResult();
        // A null result counts as "no suggestions" only for 404 and 304, and the method returns
        // null then. Any other status with a null result is turned into InterruptedIOException, so
        // callers can tell an empty result apart from a failed request.
        if (responseGeoSearchSuggestionsAggregation != null) {
            return responseGeoSearchSuggestionsAggregation;
        } else {
            if (operation.getStatusCode() == 404 || operation.getStatusCode() == 304) {
                return null;
            } else {
                throw new InterruptedIOException();
            }
        }
    }

    @Override
    public ResponsePagedSearch performSearchLatestByCreationDateResource(final String geoParentTag) throws SmartDriveException {
        final AbstractRestFSOperation<ResponsePagedSearch.Result> operation =  new SearchLatestByCreationDateResourceOperation(getAccountId(), geoParentTag);
        smartDriveCommunicator.performOperation(operation);

        // 304 is checked first, so an unchanged resource is reported as NotModified with its eTag
        // even if a result object is present.
        if(operation.getStatusCode() == 304) {
            return new ResponsePagedSearch.NotModified(operation.getHeaderETag());
        }

        if(operation.getResult() != null) {
            // A present result is wrapped together with the header eTag. A missing one becomes
            // Empty, which still carries the eTag for the next conditional request.
            return new ResponsePagedSearch.Result(operation.getHeaderETag(), operation.getResult().getHitCount(),  operation.getResult().getResults());
        } else {
            return new ResponsePagedSearch.Empty(operation.getHeaderETag());
        }
    }

    @Override
    public void performCreateConnectedShare(final ConnectedShare connectedShare) throws SmartDriveException {
        final CreateConnectedShareOperation operation = new CreateConnectedShareOperation(getAccountId(), connectedShare);
        smartDriveCommunicator.performOperation(operation);
    }

    @Override
    public List<ResponseConnectedShare> performGetConnectedShares() throws SmartDriveException {
        final GetConnectedSharesOperation operation = new GetConnectedSharesOperation(getAccountId());
        smartDriveCommunicator.performOperation(operation);
        return operation.getResult() == null ? null : new java.util.ArrayList<>(operation.getResult());
    }

    @Override
    public void performDeleteConnectedShares(final String shareHash) throws SmartDriveException {
        final DeleteConnectedSharesOperation operation = new DeleteConnectedSharesOperation(getAccountId(), shareHash);
        smartDriveCommunicator.performOperation(operation);
    }

    @Override
    public void performUpdateConnectedShare(final ConnectedShare connectedShare) throws SmartDriveException {
        final UpdateConnectedShareOperation operation = new UpdateConnectedShareOperation(getAccountId(), connectedShare);
        smartDriveCommunicator.performOperation(operation);
    }

    @Override
    public ResponseGeo performGetResourceGeo(final String resourceURI) throws SmartDriveException {
        final AbstractRestFSOperation<ResponseGeo> operation = new GetResourceGeoOperation(resourceURI, getAccountId());
        smartDriveCommunicator.performOperation(operation);
        return operation.getResult();
    }
}
