/*
 * Drives the internal-shares list screen by turning repository data into LiveData streams.
 * initialize starts two subscriptions: one reloads the sectioned list from the database whenever
 * the repository reports a change, and the other takes stop-share confirmation events from the
 * event bus. refreshShares runs a network sync and then reads the list back from the database.
 * Every result goes through publishState, which compares the new InternalSharesState with the last
 * one, pushes only the changed parts to separate LiveData fields and then stores the new snapshot.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meltarix.portal.android.lib.architecture.SingleLiveData;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.list.LoadingState;
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen;
import com.meltarix.portal.android.onlinestorage.utils.FileMode;
import com.meltarix.portal.android.onlinestorage.utils.Unique;
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class InternalSharesViewModel extends ViewModel {

    /**
     * Last published snapshot. After construction it is replaced only in publishState, which
     * always runs on the main thread, and the stream lambdas read it as the base for the next
     * snapshot.
     */
    private InternalSharesState sharesState;

    private final MutableLiveData<List<InternalShareListItem>> sharesList;
    private final MutableLiveData<LoadingState> loadingState;
    private final SingleLiveData<Throwable> errorState;
    private final LiveData<Event<OpenResourceState>> openResourceLiveData;
    private final MutableLiveData<ConfirmationDialogFragment.ConfirmationDialogEvent> stopConfirmationDialogLiveData;
    private final SingleLiveData<Resource> openDirectoryResource;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final SharesRepository sharesRepository;
    private final ConfirmationDialogEventBus confirmationDialogEventBus;
    private final ResourceOpenerDecider resourceOpenerDecider;
    private final OnlineStorageAccountManager onlineStorageAccountManager;
    /**
     * Kept apart from disposables so the database subscription can be swapped on account change
     * without cancelling the others; it is null until initialize runs.
     */
    private Disposable dbUpdatesDisposable = null;

    InternalSharesViewModel(SharesRepository sharesRepository, ConfirmationDialogEventBus confirmationDialogEventBus,
                            ResourceOpenerDecider resourceOpenerDecider, OnlineStorageAccountManager onlineStorageAccountManager) {

        this.sharesList = new MutableLiveData<>();
        this.loadingState = new MutableLiveData<>();
        this.errorState = new SingleLiveData<>();
        this.sharesState = new InternalSharesState();
        this.stopConfirmationDialogLiveData = new MutableLiveData<>();
        this.openDirectoryResource = new SingleLiveData<>();

        this.sharesRepository = sharesRepository;
        this.confirmationDialogEventBus = confirmationDialogEventBus;
        this.openResourceLiveData = resourceOpenerDecider.getOpenState();
        this.resourceOpenerDecider = resourceOpenerDecider;
        this.onlineStorageAccountManager = onlineStorageAccountManager;
    }

    /**
     * Nothing is published until this runs. A second call replaces the database subscription but
     * adds another confirmation subscription.
     */
    void initialize() {
        observeDatabaseChanges();
        observeStopSharesConfirmationDialog();
    }

    private void observeStopSharesConfirmationDialog() {
        // Only events for this tag are taken, and each one is published as a snapshot carrying the
        // event. An error is only logged, and it ends this subscription.
        disposables.add(confirmationDialogEventBus.getEvents("STOP_SHARE_CONFIRMATION_TAG")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(event -> publishState(new InternalSharesState.Builder(sharesState)
                .setDeleteShareConfirmationEvent(event)
                .build()), Timber::e));
    }

    private void observeDatabaseChanges() {
        // Drops any earlier database subscription first, so repeated calls leave one active.
        dispose(dbUpdatesDisposable);

        // throttleLatest lets the first change through at once, then at most the latest one per
        // 100 ms. For example, five notifications within 30 ms cause two reloads, not five. The
        // list read and the snapshot building both run on the io scheduler.
        dbUpdatesDisposable = sharesRepository.observeDatabaseUpdates()
            .throttleLatest(100L, TimeUnit.MILLISECONDS, true)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map(event -> sharesRepository.getSharesWithSectionFromDb())
            .map(list -> {
                // Builds on whatever snapshot was last published when this map runs, changing only
                // the list and the state.
                final InternalSharesState newState = new InternalSharesState.Builder(this.sharesState)
                    .setShares(list)
                    .setState(LoadingState.DB_DONE)
                    .build();
                Timber.d("getSharesFromDb: %s", newState);
                return newState;
            }).onErrorReturn(throwable -> {
                Timber.e(throwable, "Error in observeDatabaseChanges()");
                CrashInfo.submitHandledCrash(throwable, "Error while observeDatabaseChanges()");
                // An error becomes a DB_ERROR snapshot that keeps the last list. After this item
                // the stream completes, so no further database changes are seen until
                // observeDatabaseChanges runs again.
                return new InternalSharesState.Builder(this.sharesState)
                    .setState(LoadingState.DB_ERROR)
                    .setException(new Unique<>(throwable))
                    .build();
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(() -> Timber.e("doOnComplete"))
            .subscribe(this::publishState,
                throwable -> {
                    // Upstream errors are already turned into DB_ERROR snapshots, so this only
                    // handles failures raised after that point, such as an exception thrown by
                    // publishState.
                    Timber.w(throwable, "Error while observeDatabaseChanges(). It shouldn't happen");
                    CrashInfo.submitHandledCrash(throwable, "Error while observeDatabaseChanges()");
                });
    }

    /**
     * Each call adds its own subscription, so overlapping calls each publish their own
     * NETWORK_LOADING and result.
     */
    public void refreshShares() {
        disposables.add(getSharesStateFromNetwork(sharesState)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::publishState,
                throwable -> Timber.w(throwable, "Error while getSharesModelFromServer()")));
    }

    private Flowable<InternalSharesState> getSharesStateFromNetwork(InternalSharesState previousSharesState) {
        // Emits a NETWORK_LOADING copy of the current snapshot first. After the sync it emits
        // NETWORK_DONE with the list re-read from the database, and an error becomes
        // NETWORK_ERROR. The done snapshot builds on previousSharesState, while the loading and
        // error snapshots use this.sharesState as it is when each is built.
        return sharesRepository.performSyncShares()
            .toFlowable()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map(value -> new InternalSharesState.Builder(previousSharesState)
                .setShares(sharesRepository.getSharesWithSectionFromDb())
                .setState(LoadingState.NETWORK_DONE)
                .build())
            .startWith(new InternalSharesState.Builder(this.sharesState).setState(LoadingState.NETWORK_LOADING).build())
            .onErrorReturn(throwable -> {
                Timber.w(throwable, "Error in getSharesModelFromServer()");
                return new InternalSharesState.Builder(this.sharesState)
                    .setState(LoadingState.NETWORK_ERROR)
                    .setException(new Unique<>(throwable))
                    .build();
            });
    }


    public void deleteShares(Collection<Resource> shares) {
        // Resource ids keep the order and count of the input, while parent ids go into a set, so
        // three shares in one folder give three ids and one parent id.
        final List<String> sharedResources = new ArrayList<>(shares.size());
        final Set<String> parentResourceIds = new HashSet<>();
        for (Resource resource : shares) {
            sharedResources.add(resource.getResourceId());
            parentResourceIds.add(resource.getParentResourceId());
        }
        sharesRepository.requestDeleteShares(sharedResources, parentResourceIds);
    }

    private void publishState(InternalSharesState newSharesState) {
        final InternalSharesState prevState = this.sharesState;

        // The error LiveData is set only when a wrapped exception is present and differs from the
        // last snapshot's, so a snapshot that keeps the same Unique does not resend the error.
        if (!Objects.equals(prevState.getException(), newSharesState.getException()) && newSharesState.getException() != null) {
            this.errorState.setValue(newSharesState.getException().get());
        }

        // Pushed only on change; for example, two DB_DONE snapshots in a row push it once.
        if (!Objects.equals(prevState.getState(), newSharesState.getState())) {
            this.loadingState.setValue(newSharesState.getState());
        }

        // An empty list is published again even if unchanged, so the empty view is shown
        if (newSharesState.getState() != LoadingState.DB_LOADING &&
            newSharesState.getState() != LoadingState.NETWORK_LOADING &&
            (!Objects.equals(prevState.getShares(), newSharesState.getShares()) ||
                (newSharesState.getShares() != null && newSharesState.getShares().isEmpty()))) {
            // Loading snapshots are excluded because they carry the previous list unchanged.
            this.sharesList.setValue(newSharesState.getShares());
        }

        if (!Objects.equals(prevState.getDeleteShareConformationEvent(), newSharesState.getDeleteShareConformationEvent())) {
            // Setting the event and then null delivers it to active observers and leaves null
            // stored, so an observer attaching later does not get an old event. Observers must
            // ignore null.
            this.stopConfirmationDialogLiveData.setValue(newSharesState.getDeleteShareConformationEvent());
            this.stopConfirmationDialogLiveData.setValue(null);
        }

        // The stored snapshot drops the confirmation event, so any later non-null event differs
        // from the stored null and is pushed again, even if it equals the previous one.
        this.sharesState = new InternalSharesState(newSharesState.getShares(), newSharesState.getState(),
            newSharesState.getException(), null);
    }

    public void open(Resource resource, List<Resource> childResources, Boolean malwareDialogShown) {
        // Containers go to the view through openDirectoryResource. Other resources go to the
        // decider in view mode, tagged with this screen and the selected account.
        if (resource.isContainer()) {
            openDirectoryResource.setValue(resource);
        } else {
            resourceOpenerDecider.handleResource(
                resource, childResources,
                onlineStorageAccountManager.getSelectedAccountId(),
                resource.getParentResourceId(),
                FileMode.MODE_VIEW,
                malwareDialogShown, null,
                FileOpenScreen.INTERNAL_SHARES
            );
        }
    }

    public void moveToTrash(Resource resource) {
        sharesRepository.requestMoveToTrash(resource);
    }

    /**
     * Choosing the same account also runs a network refresh. In both cases database observation
     * restarts, and the old subscription is disposed first.
     */
    void onAccountChanged(boolean isChooseSameAccount) {
        if (isChooseSameAccount) {
            refreshShares();
        }
        observeDatabaseChanges();
    }

    @Override
    protected void onCleared() {
        // clear disposes the grouped subscriptions. The database subscription is not in that
        // group, so it is disposed separately.
        disposables.clear();
        dispose(dbUpdatesDisposable);
    }

    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /* GETTERS */
    public LiveData<List<InternalShareListItem>> getSharesList() {
        return sharesList;
    }

    public LiveData<LoadingState> getLoadingState() {
        return loadingState;
    }

    public LiveData<Throwable> getErrorState() {
        return errorState;
    }

    public LiveData<Event<OpenResourceState>> getOpenResourceLiveData() {
        return openResourceLiveData;
    }

    public LiveData<ConfirmationDialogFragment.ConfirmationDialogEvent> getStopShareConfirmationDialogEvent() {
        return stopConfirmationDialogLiveData;
    }

    public SingleLiveData<Resource> getOpenDirectoryResource() {
        return openDirectoryResource;
    }
}
