/*
 * Lets another thread stop an upload by cancelling the OkHttp call registered with it. Every
 * method is synchronized, so a cancel and a call registration cannot interleave, and a call
 * registered after cancel is cancelled at once.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import okhttp3.Call;

public class TransferCanceller {
    private Call uploadCall;
    private boolean isCancelled;
    private boolean isPaused;

    synchronized void setUploadCall(Call uploadCall) {
        this.uploadCall = uploadCall;

        if (isCancelled) {
            uploadCall.cancel();
        }
    }

    public synchronized void cancel() {
        isCancelled = true;
        if (uploadCall != null) {
            uploadCall.cancel();
        }
    }

    public synchronized void pause() {
        isPaused = true;
        cancel();
    }

    public synchronized boolean isCancelled() {
        return isCancelled;
    }

    synchronized boolean isPaused() {
        return isPaused;
    }

    public synchronized void reset() {
        // reset clears the flags but keeps the last call, which is replaced only by the next
        // setUploadCall.
        isCancelled = false;
        isPaused = false;
    }

}
