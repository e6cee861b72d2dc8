/*
 * Turns a failed folder sync into log entries, out-of-storage handling and crash reports.
 * handleFolderSyncException logs the error and calls MailUtils.handleOutOfStorageException when
 * the failure looks like a full device. It then reports any Jackson
 * MissingKotlinParameterException found in the cause chain as a handled crash.
 */
package com.meltarix.portal.core.restmail.sync;

import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;

import com.fasterxml.jackson.module.kotlin.MissingKotlinParameterException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.core.exception.FatalMailSyncException;
import com.meltarix.portal.helper.MailUtils;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.Reusable;

import timber.log.Timber;

@Reusable
public class MailSyncExceptionHandler {
    CrashManager crashManager;

    public MailSyncExceptionHandler(CrashManager crashManager){
        this.crashManager = crashManager;
    }

    public void handleFolderSyncException(
            final String accountUuid, final Exception commandException,
            final String folderPath, final String commandExceptionErrorMessage) {
        // Failures while logging or handling storage are only logged. The missing-parameter check
        // below sits outside this try, so it still runs.
        try {
            if (commandException instanceof CommandException) {
                Timber.e(commandException, commandExceptionErrorMessage);
            }
            Timber.e(commandException, "synchronizeMailbox failed");

            // Message and cause are joined as text, so a message x with no cause becomes xnull.
            if (isDeviceFullException(commandException, commandException.getMessage() + commandException.getCause())) {
                MailUtils.handleOutOfStorageException();
            }
        } catch (Exception e) {
            Timber.e(e, "Could not set last checked on folder " + accountUuid + ":" + folderPath);
        }

        MissingKotlinParameterException missingParameterException = getMissingParameterException(commandException);
        if (missingParameterException != null) {
            handleMissingParameterException(missingParameterException, Boolean.FALSE);
        }
    }

    public void handleMissingParameterException(MissingKotlinParameterException e, Boolean isDebug) {
        String message = e.getMessage();

        // In debug mode the message is logged as wtf and FatalMailSyncException is thrown;
        // otherwise the exception is only submitted. A null isDebug throws NullPointerException
        // when it is unboxed.
        if (isDebug) {
            Timber.wtf(message);
            throw new FatalMailSyncException(message);
        } else {
            crashManager.submitHandledCrash(e, message);
        }
    }

    /**
     * Starts at e itself and follows getCause, returning the first match, or null if the chain has
     * none.
     */
    public MissingKotlinParameterException getMissingParameterException(Exception e) {
        Throwable cause = e;
        while (cause != null) {
            if (cause instanceof MissingKotlinParameterException) {
                return (MissingKotlinParameterException) cause;
            }

            cause = cause.getCause();
        }

        return null;
    }

    /**
     * A SQLiteFullException matches when MailUtils recognises its cause-then-message text. Any
     * SQLiteException, full ones included, also matches when its message-then-cause text contains
     * the no-transaction wording.
     */
    private static boolean isDeviceFullException(Exception commandException, String exceptionMessageCombined) {
        return (commandException instanceof SQLiteFullException
                && MailUtils.isOutOfStorageException(commandException.getCause() + commandException.getMessage()))
                || (commandException instanceof SQLiteException
                && exceptionMessageCombined.contains("cannot commit - no transaction is active (code 1)"));
    }
}
