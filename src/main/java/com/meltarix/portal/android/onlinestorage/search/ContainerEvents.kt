/*
 * Gathers the event streams that the search and timeline screens listen to behind one class, each
 * exposed as an RxJava stream. Account and finished-operation events come from the global event
 * bus, bridged through the converter. Dialog results and timeline changes come from their own
 * buses and are keyed by a tag where one is given. Network connectivity comes straight from
 * ReactiveNetwork. The class keeps no state beyond its injected collaborators, and its methods can
 * be called in any order.
 */
package com.meltarix.portal.android.onlinestorage.search

import android.content.Context
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.meltarix.portal.android.onlinestorage.account.events.AccountSelectedEvent
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CopyResourcesOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.MoveResourcesOperation
import io.reactivex.Flowable
import io.reactivex.Observable

class ContainerEvents(
    private val context: Context,
    private val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    private val eventBusToRxJavaConverter: EventBusToRxJavaConverter,
    private val timelineAlteredEventBus: TimelineAlteredEventBus,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus
) {
    fun accountChangesObservable(): Flowable<GenericAccountEvent> {
        return eventBusToRxJavaConverter.observeEventBus(GenericAccountEvent::class.java)
    }

    fun accountSelectedObservable(): Flowable<AccountSelectedEvent> {
        return eventBusToRxJavaConverter.observeEventBus(AccountSelectedEvent::class.java)
    }

    /**
     * Emits finished operations, limited to those that copy or move resources.
     */
    fun folderChangesObservable(): Flowable<OperationFinishedEvent> {
        return eventBusToRxJavaConverter.observeEventBus(OperationFinishedEvent::class.java)
            .filter {
                // Any other operation type is dropped here, so subscribers only refresh a folder
                // when resources were copied or moved into or out of it.
                it.operation is CopyResourcesOperation || it.operation is MoveResourcesOperation
            }
    }

    /**
     * The tag is passed to the bus unchanged, so callers choose whose name-dialog results they
     * receive by the tag they used when showing the dialog.
     */
    fun resourceRenameObservable(eventTag: String): Observable<ResourceNameDialogResult> {
        return resourceNameDialogEventBus.getEvents(eventTag)
    }

    /**
     * ReactiveNetwork needs the injected Context to register for system connectivity changes.
     */
    fun internetConnectivityObservable(): Observable<Connectivity> {
        return ReactiveNetwork.observeNetworkConnectivity(context)
    }

    fun timelineAlteredObservable(): Observable<Any> {
        return timelineAlteredEventBus.getEvents()
    }

    /**
     * Reads the same generic confirmation-dialog bus as any other confirmation, so the tag alone
     * tells an empty-trash confirmation apart from other dialogs.
     */
    fun emptyTrashObservable(eventTag: String): Observable<ConfirmationDialogFragment.ConfirmationDialogEvent> {
        return confirmationDialogEventBus.getEvents(eventTag)
    }
}
