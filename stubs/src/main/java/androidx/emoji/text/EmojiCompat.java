// A stand-in for androidx.emoji's EmojiCompat (emoji v1, not served on Maven Central).
// It hands each call on to androidx.emoji2's EmojiCompat, which does the emoji loading and processing.
package androidx.emoji.text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmojiCompat {

    public static final int LOAD_STATE_LOADING = androidx.emoji2.text.EmojiCompat.LOAD_STATE_LOADING;
    public static final int LOAD_STATE_SUCCEEDED = androidx.emoji2.text.EmojiCompat.LOAD_STATE_SUCCEEDED;
    public static final int LOAD_STATE_FAILED = androidx.emoji2.text.EmojiCompat.LOAD_STATE_FAILED;

    private static volatile EmojiCompat instance;

    private final androidx.emoji2.text.EmojiCompat delegate;

    private EmojiCompat(androidx.emoji2.text.EmojiCompat delegate) {
        this.delegate = delegate;
    }

    @NonNull
    public static EmojiCompat init(@NonNull Config config) {
        synchronized (EmojiCompat.class) {
            if (instance == null) {
                instance = new EmojiCompat(androidx.emoji2.text.EmojiCompat.init(config.delegate));
            }
            return instance;
        }
    }

    @NonNull
    public static EmojiCompat get() {
        EmojiCompat current = instance;
        if (current == null) {
            throw new IllegalStateException("EmojiCompat is not initialized. Please call EmojiCompat.init() first");
        }
        return current;
    }

    public int getLoadState() {
        return delegate.getLoadState();
    }

    @Nullable
    public CharSequence process(@Nullable CharSequence charSequence) {
        return delegate.process(charSequence);
    }

    /** The settings of EmojiCompat; wraps the emoji2 config it is handed on to. */
    public abstract static class Config {
        final androidx.emoji2.text.EmojiCompat.Config delegate;

        protected Config(@NonNull androidx.emoji2.text.EmojiCompat.Config delegate) {
            this.delegate = delegate;
        }

        @NonNull
        public Config setReplaceAll(boolean replaceAll) {
            delegate.setReplaceAll(replaceAll);
            return this;
        }

        @NonNull
        public Config registerInitCallback(@NonNull final InitCallback initCallback) {
            delegate.registerInitCallback(new androidx.emoji2.text.EmojiCompat.InitCallback() {
                @Override
                public void onInitialized() {
                    initCallback.onInitialized();
                }

                @Override
                public void onFailed(@Nullable Throwable throwable) {
                    initCallback.onFailed(throwable);
                }
            });
            return this;
        }
    }

    /** Told when the emoji data has loaded or failed to load. */
    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(@Nullable Throwable throwable) {
        }
    }
}
