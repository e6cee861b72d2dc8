// A stand-in for androidx.recyclerview:recyclerview-selection (not served on Maven Central): OperationMonitor.
// Reports whether a selection gesture (a drag over several items) is running.
package androidx.recyclerview.selection;

import java.util.ArrayList;
import java.util.List;

public final class OperationMonitor {

    /** Told when the monitor starts or stops. */
    public interface OnChangeListener {
        void onChanged();
    }

    private final List<OnChangeListener> mListeners = new ArrayList<>();
    private int mNumOps = 0;

    public OperationMonitor() {
    }

    public synchronized boolean isStarted() {
        return mNumOps > 0;
    }

    public void addListener(OnChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(OnChangeListener listener) {
        mListeners.remove(listener);
    }

    synchronized void start() {
        mNumOps++;
        if (mNumOps == 1) notifyChanged();
    }

    synchronized void stop() {
        if (mNumOps == 0) return;
        mNumOps--;
        if (mNumOps == 0) notifyChanged();
    }

    private void notifyChanged() {
        for (OnChangeListener listener : new ArrayList<>(mListeners)) listener.onChanged();
    }
}
