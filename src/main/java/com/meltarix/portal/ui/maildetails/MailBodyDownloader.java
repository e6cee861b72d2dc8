/*
 * Decides whether a mail's body still has to be fetched and, if so, starts the fetch. download()
 * runs the database check from shouldDownloadBody through the RxCommandExecutor. It then turns the
 * boolean into one of three outcomes: an immediate TRUE, the body download command's observable,
 * or a NoNetworkCommandException error. The check can also write a corrected body state through
 * MailRepository, so calling download() may change stored data even when nothing is fetched.
 */
package com.meltarix.portal.ui.maildetails;

import android.database.Cursor;

import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.commands.NoNetworkCommandException;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.MailListItemTypeHelper;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;

import io.reactivex.Observable;

import timber.log.Timber;

public class MailBodyDownloader {

    private final MailProviderClient mailProviderClient;
    private final RxCommandExecutor rxCommandExecutor;
    private final CommandFactory commandFactory;

    private final ConnectivityManagerWrapper connectivityManagerWrapper;

    private final MailRepository mailRepository;

    MailBodyDownloader(MailProviderClient mailProviderClient,
                       RxCommandExecutor rxCommandExecutor,
                       CommandFactory commandFactory,
                       ConnectivityManagerWrapper connectivityManagerWrapper,
                       MailRepository mailRepository) {

        this.mailProviderClient = mailProviderClient;
        this.rxCommandExecutor = rxCommandExecutor;
        this.commandFactory = commandFactory;
        this.connectivityManagerWrapper = connectivityManagerWrapper;
        this.mailRepository = mailRepository;
    }

    /**
     * Triggers a body download command if the body wasn't
     * already downloaded.
     *
     * @return observable which emits {@code true} if no download was needed, the result of the
     * download command otherwise, or an error if there is no network
     */
    protected Observable<Boolean> download(long messageId) {
        // The cursor query is wrapped as a Command for the executor, and the network decision is
        // made only after that command emits.
        return rxCommandExecutor.asyncObservable(shouldDownloadBody(messageId))
                .flatMap(shouldDownload -> {
                    Timber.d("MailId: " + messageId + " Should Download Body: " + shouldDownload);
                    if (!shouldDownload) {
                        return Observable.just(Boolean.TRUE);
                    } else {
                        // Connectivity is checked only when a download is needed, so a mail whose
                        // body is already present opens offline without an error.
                        if (connectivityManagerWrapper.isConnectedToInternet()) {
                            return commandFactory.createBodyDownloadCommand(messageId);
                        } else {
                            return Observable.error(new NoNetworkCommandException(
                                    "Body couldn't downloaded due to no network."));
                        }
                    }
                });
    }

    /**
     * Returns true only when the row exists, is not an inbox ad and its body file is missing. A
     * null cursor or an empty result yields false, so download() then emits TRUE without fetching.
     */
    private Command<Boolean> shouldDownloadBody(long messageId) {
        return () -> {
            // isInboxAd and isMailBodyFileMissing are given this same cursor, so anything they
            // read must be among these four columns.
            Cursor cursor = mailProviderClient.getMail(messageId,
                    new String[]{"_id", "mailType", "bodyDownloaded", "body"});
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    if (MailListItemTypeHelper.isInboxAd(cursor)) {
                        //we never download inbox ads
                        return false;
                    }

                    if (mailProviderClient.isMailBodyFileMissing(cursor)) {
                        return true;
                    }

                    //At this point, the body file exists, but the body state might still be 5,
                    //so it is updated to 1 here.
                    if (cursor.getInt(cursor.getColumnIndexOrThrow("bodyDownloaded")) == 5) {
                        // Any other state value is left unchanged. The write goes through the
                        // repository by id, not through this read cursor.
                        mailRepository.updateMailBodyState(messageId, 1);
                    }

                    return false;
                }
                return false;
            } finally {
                // Runs on every path, including the early returns and a thrown exception, so the
                // cursor is released each time.
                Io.closeQuietly(cursor);
            }
        };
    }
}
