/*
 * Maps a subset of RestFSClient onto a SmartDriveCommunicator: loading and syncing a container,
 * creating a container, fetching a resource and uploading content from a Uri. Each call builds an
 * operation with the communicator's account id, then either runs it at once on the calling thread
 * through performOperation or hands it to dispatch. Dispatch queues it on a lazily created
 * single-thread executor and posts an OperationFinishedEvent on success. Container URIs are the
 * account URI plus the container path, and the loader and sync operations get the same URI. Sort
 * order and display mode are fixed values, and shutdown stops the executor for good.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient;

import android.net.Uri;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.ETagResolution;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.TargetOperationConflictResolution;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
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
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ResourceLoader;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractOptimisticOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateContainerOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateFilesFromExternalUrisOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.GetResourceOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.ListOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.UploadByUriOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.WinNameValidator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * This implementation only implements a subset of all operations required by {@link RestFSClient}. For all unsupported operations a {@link UnsupportedOperationException} is thrown.
 */
public class SlimRestFSClientImpl implements RestFSClient {

    // Fields

    private final SmartDriveCommunicator smartDriveCommunicator;

    /**
     * Created by the first dispatch and kept until shutdown; holds at most one worker thread, so
     * dispatched operations run one at a time in submission order.
     */
    private ExecutorService executorService;

    // Constructors

    public SlimRestFSClientImpl(final SmartDriveCommunicator smartDriveCommunicator) {
        // The communicator supplies the context, the account id and the execution of every
        // supported operation.
        this.smartDriveCommunicator = smartDriveCommunicator;
    }

    // RestFSClient

    @Override
    public ResourceLoader loadContainer(final String containerPath) {
        // Built once per call, so the loader queries exactly the URI that requestContainerSync and
        // performResourceSync pass to their operations.
        final Uri containerUri = getContainerContentUri(containerPath);
        // Order and display mode are passed as suppliers, so the loader reads them when it needs
        // them rather than now; here both resolve to fixed values.
        return new ResourceLoader(
                smartDriveCommunicator.getContext(),
                containerUri,
                null,
                null,
                null,
                () -> generateOrderBy(getCurrentSortOrder(containerPath)),
                () -> getDisplayMode(containerPath),
                containerPath,
                getAccountId()
        );
    }

    /**
     * Example: containerPath "docs/2020" gives the account URI followed by "/container/docs/2020".
     * appendEncodedPath adds the text without encoding it again, so the path must already be
     * URI-encoded and its slashes become segment separators.
     */
    @Override
    public Uri getContainerContentUri(final String containerPath) {
        // Runs on every call, before Contract.getURI, so the base URIs the account URI is built
        // from are initialised with this context.
        Contract.initBaseUris(smartDriveCommunicator.getContext());
        return Contract.getURI(getAccountId())
                .buildUpon()
                .appendEncodedPath("container")
                .appendEncodedPath(containerPath)
                .build();
    }

    @Override
    public void requestContainerSync(final String containerPath) {
        // Queued through dispatch, so this returns before the listing runs; a failure is only
        // logged by dispatch. ETAG_FROM_DB_AS_FALLBACK and the empty File are passed as they
        // stand.
        final AbstractRestFSOperation<ResponseInfo> listOperation = new ListOperation(containerPath,
                null,
                ETagResolution.ETAG_FROM_DB_AS_FALLBACK,
                getAccountId(),
                new File(""));

        // Uses the same content URI that loadContainer queries, which ties this sync to the loader
        // for that container.
        listOperation.setNotificationOnSyncUris(getContainerContentUri(containerPath));
        dispatch(listOperation);
    }

    @Override
    public void requestCreateContainer(final String parentPath, final String newDirectoryName) {
        // Runs asynchronously through dispatch; whether it takes the optimistic path depends on
        // whether CreateContainerOperation is an AbstractOptimisticOperation.
        final CreateContainerOperation createContainerOperation = new CreateContainerOperation(parentPath,
                newDirectoryName,
                getAccountId());
        dispatch(createContainerOperation);
    }

    /**
     * Unlike the request methods this runs on the calling thread and propagates
     * SmartDriveException to the caller instead of logging it.
     */
    @Override
    public ResponseInfo performResourceSync(final String containerPath,
                                            final String resourcePath,
                                            final String sortedByHeader,
                                            final boolean isFolder) throws SmartDriveException {
        final AbstractRestFSOperation<ResponseInfo> getResourceOperation = new GetResourceOperation(resourcePath,
                sortedByHeader,
                getAccountId(),
                new File(""),
                isFolder);

        // The URI is that of containerPath, not of resourcePath, so the sync is tied to the
        // enclosing container's content URI.
        getResourceOperation.setNotificationOnSyncUris(getContainerContentUri(containerPath));

        smartDriveCommunicator.performOperation(getResourceOperation);

        // Read right after performOperation returns, so it holds whatever that operation produced
        // during this call.
        return getResourceOperation.getResult();
    }

    @Override
    public ResponseInfo performResourceSync(final String containerPath,
                                            final String containerPathToIncludeInResponse,
                                            final String sortedByHeader) throws SmartDriveException {
        // The second argument is forwarded as the resource path, and isFolder defaults to false.
        return performResourceSync(containerPath, containerPathToIncludeInResponse, sortedByHeader, false);
    }

    @Override
    public ResponseInfo performContainerSync(final String containerPath, final String sortedByHeader) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void requestMoveToTrash(final String source, final String[] paths) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performMoveToTrash(final String source, final String[] paths) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performEmptyTrash() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performDeleteFromTrash(final String path) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performRename(final String path, final String bodyName, final String parentOverride) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performUpdateDescription(final String path, final String description) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void requestCopy(final String[] fromPaths,
                            final String toPath,
                            final TargetOperationConflictResolution onConflict) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performCopy(final String[] fromPaths,
                            final String toPath,
                            final TargetOperationConflictResolution onConflict) throws SmartDriveException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void requestMove(final String from,
                            final String[] copyPathList,
                            final String to,
                            final TargetOperationConflictResolution onConflict) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performMove(final String from,
                            final String[] copyPathList,
                            final String to,
                            final TargetOperationConflictResolution onConflict) throws SmartDriveException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    /**
     * Delegates to the static SmartDriveCommunicator.getAliases, not to the instance held in the
     * field.
     */
    @Override
    public Userinfo.Aliases getAliases() {
        return SmartDriveCommunicator.getAliases();
    }

    @Override
    public String performCreateUploadUriForFile(final String targetResource,
                                                final UploadFile uploadFile,
                                                final boolean useChecksumInPath,
                                                final boolean shouldConflictRenameBeAttempted) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public String performCreateUploadUriToOverwriteResource(final String targetResource,
                                                            final long byteCount,
                                                            final boolean useChecksumInPath,
                                                            final boolean useETagHeader) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    /**
     * Returns the communicator given to the constructor; each operation this class builds also
     * goes through it.
     */
    @Override
    public SmartDriveCommunicator getSmartDriveCommunicator() {
        return smartDriveCommunicator;
    }

    /**
     * Runs on the calling thread in two steps: first it creates the remote file entry and gets its
     * upload URI, then it copies the content from sourceUri to that URI. Name checks come first,
     * so a rejected name fails before any request is made.
     */
    @Override
    public void performUploadByUri(String parentResourcePath, Uri sourceUri, String fileName)
            throws SmartDriveException {
        WinNameValidator.FileNameValidation fileNameValidation = WinNameValidator.getFileNameValidation(fileName);
        // Only INVALID_CHARACTERS and TOO_LONG are rejected; every other validation result goes on
        // to the upload.
        if (fileNameValidation == WinNameValidator.FileNameValidation.INVALID_CHARACTERS) {
            throw new SmartDriveException(ErrorType.GENERAL_NAME_NOT_VALID, "'" + fileName + "' is not a valid filename");
        }

        if (fileNameValidation == WinNameValidator.FileNameValidation.TOO_LONG) {
            throw new SmartDriveException(ErrorType.GENERAL_FILENAME_TOO_LONG, "'" + fileName + "' exceeds the max characters for a filename");
        }

        // Passing false lets requestUpload retry with overwrite if the name already exists in the
        // parent.
        final Uri targetUri = requestUpload(parentResourcePath, fileName, false);
        // targetUri comes from the server's answer in requestUpload, and sourceUri is the local
        // content to send.
        final UploadByUriOperation uploadByUri = new UploadByUriOperation(targetUri, sourceUri, getAccountId());
        smartDriveCommunicator.performOperation(uploadByUri);
    }

    /**
     * Returns the single upload URI for name in parentResourcePath, or throws SmartDriveException.
     * Recursion is at most one level deep, because the retry passes true and a conflict with true
     * throws instead of recursing. Example: uploading "a.txt" where it already exists returns no
     * upload URI and lists it as conflicted, so the call repeats with overwrite true and returns
     * the one URI then given.
     */
    private Uri requestUpload(String parentResourcePath, String name, boolean overwriteOnConflict)
            throws SmartDriveException {
        // The operation takes a list of names; this one always holds exactly one.
        final List<String> list = new ArrayList<>(1);
        list.add(name);
        final CreateFilesFromExternalUrisOperation createFilesFromExternalUris = new CreateFilesFromExternalUrisOperation(parentResourcePath, list, overwriteOnConflict, getAccountId());
        smartDriveCommunicator.performOperation(createFilesFromExternalUris);

        final Map<String, Uri> uploadUris = createFilesFromExternalUris.getUploadUris();
        // Exactly one entry means the single requested name got an upload URI; zero or more than
        // one both fall through to the conflict checks.
        if (uploadUris.size() == 1) {
            return uploadUris.values().iterator().next();
        } else {
            // No URI and no conflict leaves no known cause, so UNKNOWN is reported.
            if (createFilesFromExternalUris.getConflictedFiles().isEmpty()) {
                throw new SmartDriveException(ErrorType.UNKNOWN);
            } else {
                // A conflict even with overwrite on cannot be settled by retrying, so it is
                // reported as a conflict.
                if (overwriteOnConflict) {
                    throw new SmartDriveException(ErrorType.NETWORK_RESPONSE_CONFLICT);
                } else {
                    // retry once, this time overwriting the conflicting file
                    return requestUpload(parentResourcePath, name, true);
                }
            }
        }
    }

    /**
     * Read from the communicator on every call rather than cached, so each operation uses the
     * communicator's account id at the time it is built.
     */
    private AccountId getAccountId() {
        return smartDriveCommunicator.getAccountId();
    }

    @Override
    public String generateOrderBy(final SortOrder sortOrder) {
        // The sortOrder argument is ignored; rows sort by resourceType ascending, then by
        // upper-cased name with Android SQLite's LOCALIZED collation, so names are ordered
        // case-insensitively for the device locale.
        return "resourceType ASC, UPPER(name) COLLATE LOCALIZED ASC";
    }

    @Override
    public int getDisplayMode(final String containerPath) {
        // Every container reports display mode 0, whatever the path.
        return 0;
    }

    @Override
    public SortOrder getCurrentSortOrder(final String containerPath) {
        // The same default sort order for every container; storeSortOrder is not supported, so
        // nothing else can be returned.
        return SortOrder.getDEFAULT_SORT_ORDER();
    }

    @Override
    public List<ResponseSearch> searchForRootBackupFolder() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public List<ResponseSearch> searchForBackupFolders(final String parentResourceUri, final String query) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public boolean isFileInDirectory(final String fileAbsolutePath, final String directoryUri) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public Map<String, ResponsePartialInfoCompact> createContainer(final String parentResourcePath,
                                                                  final String nameOfFolderToBeCreated,
                                                                  final boolean createHierarchy) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void setCustomProperties(final String resourcePath, final int resourceType) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void storeSortOrder(String containerPath, SortOrder sortOrderType) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void storeDisplayMode(final String containerPath, final int displayMode) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public ShareDetail performGetShare(final String resourcePath) {
        throw new UnsupportedOperationException("not implemented yet and will never be");
    }

    @Override
    public void performSyncShares() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public ShareDetail performCreateShare(final String resourcePath,
                                          final String shareRole,
                                          final String recipient) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performDeleteShare(final String resourcePath, final String shareId) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void requestDeleteShares(List<String> shareIds, Set<String> resourcePaths) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performUpdateShare(final ShareDetail shareDetail) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public List<ResponseInfo> performFileSearch(final String parentContainerPath, final String query) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public ResponsePagedSearch performGetPhotoTimeline(final int limit,
                                                       final int offset,
                                                       final Long startTime,
                                                       final TimelineSearchParams timelineSearchParams) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public ResponseDailyAggregation performGetDailyAggregationPhotoTimeline(final Long startAt,
                                                                            final TimelineSearchParams timelineSearchParams) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public ResponseGeoSearchSuggestionsAggregation getGeoSearchSuggestions(final String query) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public ResponsePagedSearch performSearchLatestByCreationDateResource(String type) {
        throw new UnsupportedOperationException("not implemented and will never be");
    }

    @Override
    public void performCreateConnectedShare(ConnectedShare parentResource) {
        throw new UnsupportedOperationException("not implemented and will never be");
    }

    @Override
    public List<ResponseConnectedShare> performGetConnectedShares() {
        throw new UnsupportedOperationException("not implemented and will never be");
    }

    @Override
    public void performDeleteConnectedShares(String connectedShareUri) {
        throw new UnsupportedOperationException("not implemented and will never be");
    }

    @Override
    public void performUpdateConnectedShare(ConnectedShare connectedShare) {
        throw new UnsupportedOperationException("not implemented and will never be");
    }

    @Override
    public ResponseGeo performGetResourceGeo(final String resourcePath) {
        throw new UnsupportedOperationException("not implemented and will never be");
    }

    // Other

    public void shutdown() {
        // Null means no operation was ever dispatched, so there is no executor to stop. A later
        // dispatch would then create a fresh executor.
        if (executorService != null) {
            // shutdownNow interrupts the running operation and drops queued ones; the field stays
            // non-null, so dispatch never recreates the executor and ignores later operations.
            executorService.shutdownNow();
        }
    }

    // Private

    private void dispatch(final AbstractRestFSOperation operation) {
        // Runs operations off the calling thread and reports success only through the EventBus;
        // failures are logged, never returned.
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor();
        }

        // After shutdown the operation is silently discarded: it does not run and no event is
        // posted.
        if (!executorService.isShutdown()) {
            executorService.execute(() -> {
                try {
                    // Optimistic operations go through performOptimisticOperationRequest, all
                    // others through performOperation.
                    if (operation instanceof AbstractOptimisticOperation) {
                        smartDriveCommunicator.performOptimisticOperationRequest((AbstractOptimisticOperation) operation);
                    } else {
                        smartDriveCommunicator.performOperation(operation);
                    }
                    // Posted on the default EventBus only when no SmartDriveException was thrown,
                    // so subscribers see successes only.
                    EventBus.getDefault().post(OperationFinishedEvent.createSuccess(operation));
                } catch (SmartDriveException e) {
                    // The exception is logged and not rethrown, so a failed operation produces no
                    // event.
                    Timber.e(e);
                }
            });
        }
    }
}
