package androidx.core.app;

import androidx.annotation.Nullable;

import timber.log.Timber;

/**
 * A JobIntentService that survives the known platform bug where completing a dequeued job throws
 * SecurityException ("Caller no longer running") after the job was already stopped: the failing
 * item is dropped instead of crashing the process. Lives in androidx.core.app because
 * dequeueWork is package private there. Used by the online storage PurgeService.
 */
public abstract class AndroidSafeJobIntentService extends JobIntentService {

    @Nullable
    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException e) {
            Timber.w(e, "Dropped work item of a stopped job");
            return null;
        }
    }
}
