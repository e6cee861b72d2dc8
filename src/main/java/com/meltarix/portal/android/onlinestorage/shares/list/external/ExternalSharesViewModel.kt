/*
 * Loads the list of connected external shares and exposes it to the UI through LiveData. It
 * reloads the list after an account event other than removal, after a share is added or modified,
 * and after a deletion succeeds. Every load result and dialog event goes through publishState,
 * which compares the new ExternalSharesState with the last one stored in sharesState and pushes
 * only the fields that changed. initialize must be called to run the first load and start the
 * three event subscriptions, which onCleared disposes.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.account.events.AccountRemovedEvent
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment.ConfirmationDialogEvent
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus
import com.meltarix.portal.android.onlinestorage.shares.list.LoadingState
import com.meltarix.portal.android.onlinestorage.utils.Unique

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class ExternalSharesViewModel(
    private val connectedSharesRepository: ConnectedSharesRepository,
    private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
    private val eventBus: EventBusToRxJavaConverter
) : ViewModel() {

    /**
     * Holds the event subscriptions and refresh loads so onCleared can dispose of them together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    val sharesList = MutableLiveData<List<ExternalShareListItem>>()
    val loadingState = MutableLiveData<LoadingState>()
    val errorState = SingleLiveData<Throwable?>()
    val deleteShareDialogConfirmationLiveData = MutableLiveData<ConfirmationDialogEvent?>()

    /**
     * Last published state; publishState compares against it, and refreshShares uses it as the
     * base so fields the load does not set carry over.
     */
    private var sharesState = ExternalSharesState()

    /**
     * Each call starts another load and adds another set of subscriptions to disposables.
     */
    fun initialize() {
        refreshShares()
        observeForAccountChanges()
        observeForExternalShareChanges()
        observeDeleteShareConfirmationDialog()
    }

    private fun observeForAccountChanges() {
        disposables.add(
            eventBus.observeEventBus(GenericAccountEvent::class.java)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe { genericAccountEvent ->
                    if (genericAccountEvent !is AccountRemovedEvent) {
                        // Removal events are ignored; every other GenericAccountEvent discards the
                        // current state and reloads.
                        onAccountChanged()
                    }
                }
        )
    }

    private fun observeForExternalShareChanges() {
        disposables.add(externalShareAlteredEventBus.events
            .filter {
                // component1 is the event type; only additions and modifications reach the reload
                // below, and any other type is dropped.
                it.component1() == ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_ADDED ||
                    it.component1() == ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_MODIFIED
            }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe {
                Timber.d("External share altered, refreshing the list!")
                refreshShares()
            })
    }

    private fun observeDeleteShareConfirmationDialog() {
        // Only confirmation events for this tag are handled, and each is routed through
        // publishState so the dialog LiveData fires once per event.
        disposables.add(confirmationDialogEventBus.getEvents("DELETE_EXTERNAL_SHARE_CONFIRMATION_TAG")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { event: ConfirmationDialogEvent? ->
                    publishState(sharesState.copy(deleteShareConfirmationDialogEvent = event))
                }
            ) {
                Timber.e(it)
            }
        )
    }

    /**
     * publishState receives the loading state first and then the loaded or error state, on the
     * main thread; failures are already turned into NETWORK_ERROR upstream, so the error callback
     * here only logs.
     */
    fun refreshShares() {
        disposables.add(getSharesStateFromNetwork(sharesState)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ newSharesState ->
                publishState(newSharesState)
            }, { e ->
                Timber.w(e, "Error while getSharesModelFromServer()")
            }))
    }

    @SuppressLint("CheckResult")
    fun deleteShare(resources: List<ExternalShareListItem.Resource>) {
        // Deletes one share at a time on the io scheduler; if a delete throws, the remaining ones
        // are skipped, errorState gets the exception and no refresh happens.
        val deleteSingle = Single.fromCallable {
            resources.forEach {
                connectedSharesRepository.deleteShare(it.resource.shareHash)
            }
        }
        deleteSingle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                refreshShares()
            }, { e ->
                Timber.w(e, "Error while deleteShare()")
                errorState.value = e
            })
    }

    /**
     * Emits the given state marked NETWORK_LOADING, then the same state with the fetched shares
     * and NETWORK_DONE; on failure the last item is NETWORK_ERROR with the exception wrapped in
     * Unique, and the shares already held in state are kept.
     */
    private fun getSharesStateFromNetwork(
        state: ExternalSharesState
    ): Flowable<ExternalSharesState> {

        return Flowable.fromCallable {
            connectedSharesRepository.getSharesWithSection()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { sharesList ->
                state.copy(
                    shares = sharesList,
                    state = LoadingState.NETWORK_DONE
                )
            }
            .startWith(state.copy(state = LoadingState.NETWORK_LOADING))
            .onErrorReturn { e ->
                Timber.w(e, "Error in getSharesModelFromServer()")
                state.copy(
                    state = LoadingState.NETWORK_ERROR,
                    exception = Unique(e)
                )
            }
    }

    /**
     * Pushes only fields that differ from sharesState, so repeating an identical state causes no
     * extra LiveData updates.
     */
    private fun publishState(newSharesState: ExternalSharesState) {
        if (sharesState.exception != newSharesState.exception) {
            errorState.value = newSharesState.exception?.get()
        }
        if (sharesState.state != newSharesState.state) {
            loadingState.value = newSharesState.state
        }

        // && binds tighter than ||, so the list is sent when the state is not a loading one and
        // the shares changed, or whenever the new shares are an empty list; e.g. NETWORK_LOADING
        // with an empty list still sends it, while NETWORK_DONE with unchanged non-empty shares
        // sends nothing.
        if (newSharesState.state != LoadingState.DB_LOADING && newSharesState.state != LoadingState.NETWORK_LOADING &&
            sharesState.shares != newSharesState.shares || newSharesState.shares?.isEmpty() == true) {
            // A null shares value is published as an empty list.
            sharesList.value = newSharesState.shares.orEmpty()
        }
        if (sharesState.deleteShareConfirmationDialogEvent != newSharesState.deleteShareConfirmationDialogEvent) {
            deleteShareDialogConfirmationLiveData.value = newSharesState.deleteShareConfirmationDialogEvent
            // Resetting to null right away lets active observers see the event once, while
            // observers that attach later get null instead of a replay.
            deleteShareDialogConfirmationLiveData.value = null
        }

        // The dialog event is not kept, so the next identical event still differs from null and is
        // published again.
        sharesState = newSharesState.copy(
            deleteShareConfirmationDialogEvent = null
        )
    }

    private fun onAccountChanged() {
        // Starting from an empty state keeps the previous account's shares and error out of the
        // reload.
        sharesState = ExternalSharesState()
        refreshShares()
    }

    override fun onCleared() {
        // Stops the event subscriptions and any refresh load still running once the ViewModel is
        // destroyed.
        disposables.clear()
    }
}
