/*
 * Turns ContentResolver change notifications for the selected account's share and resource URIs
 * into an RxJava Flowable of change signals. On subscription it registers one observer per URI and
 * emits an initial event so subscribers load data immediately. It unregisters exactly those
 * observers when the subscription is cancelled.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class RepositoryHelper {

    private final ContentResolver contentResolver;
    private final OnlineStorageAccountManager onlineStorageAccountManager;

    @Inject
    public RepositoryHelper(final Context context, final OnlineStorageAccountManager onlineStorageAccountManager) {
        this.contentResolver = context.getContentResolver();
        this.onlineStorageAccountManager = onlineStorageAccountManager;
    }

    /**
     * Each subscriber gets its own set of observers. LATEST backpressure keeps only the newest
     * undelivered event, which loses nothing because the events carry no information about which
     * URI changed.
     */
    private Flowable<DatabaseChangedEvent> observeDatabaseUris(final List<Uri> contentUrisToObserve) {

        return Flowable.create(emitter -> {
            List<ContentObserver> contentObservers = registerObservers(contentUrisToObserve, emitter);
            // The initial event is emitted after the observers are registered, so a change
            // occurring between registration and this emit produces an extra event rather than
            // being missed.
            emitter.onNext(DatabaseChangedEvent.next());
            // Disposing the subscription unregisters only the observers created for this
            // particular subscription.
            emitter.setCancellable(() -> unregisterObservers(contentObservers));
        }, BackpressureStrategy.LATEST);
    }

    private List<ContentObserver> registerObservers(final List<Uri> contentUrisToObserve, final FlowableEmitter<DatabaseChangedEvent> emitter) {
        List<ContentObserver> contentObservers = new ArrayList<>();
        for (Uri uri : contentUrisToObserve) {
            // With a null Handler, onChange is not posted to a Handler and runs on whichever
            // thread the ContentResolver delivers the notification.
            ContentObserver contentObserver = new ContentObserver(null) {
                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    Timber.d("Called on change: %s", uri);
                    emitter.onNext(DatabaseChangedEvent.next());
                }
            };
            Timber.d("Registering uri obeserver: %s", uri);
            // Passing true for notifyForDescendants makes the observer also fire for URIs nested
            // below each base URI.
            contentResolver.registerContentObserver(uri, true, contentObserver);
            contentObservers.add(contentObserver);
        }
        return contentObservers;
    }

    private void unregisterObservers(final List<ContentObserver> contentObservers) {
        for (ContentObserver contentObserver : contentObservers) {
            contentResolver.unregisterContentObserver(contentObserver);
            Timber.d("Unregistered uri obeserver: %s", contentObserver);
        }
    }

    /**
     * The selected account is read once, at call time. Switching accounts later does not change
     * the URIs watched by a Flowable that has already been returned.
     */
    Flowable<DatabaseChangedEvent> observeDatabaseChanges() {
        final AccountId accountId = onlineStorageAccountManager.getSelectedAccountId();
        final List<Uri> uriList = Arrays.asList(
                Contract.getResourceShareAllActive(accountId),
                Contract.getBaseResourceUri(accountId),
                Contract.getResourceShareAllExpired(accountId)
        );

        return observeDatabaseUris(uriList);
    }
}
