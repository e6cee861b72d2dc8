// A stand-in for the Criteo Publisher SDK (not served on Maven Central): runs tasks on the UI thread
// (this SDK's own class name).
package com.criteo.publisher.e0;

import android.os.Handler;
import android.os.Looper;

public class c {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void a(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
