// A stand-in for androidx.recyclerview:recyclerview-selection (not served on Maven Central): StorageStrategy.
// Writes a selection into a Bundle and reads it back, for the saved instance state.
package androidx.recyclerview.selection;

import android.os.Bundle;

import java.util.ArrayList;

public abstract class StorageStrategy<K> {

    static final String SELECTION_ENTRIES = "androidx.recyclerview.selection.entries";
    static final String SELECTION_KEY_TYPE = "androidx.recyclerview.selection.type";

    private final Class<K> mType;

    StorageStrategy(Class<K> type) {
        mType = type;
    }

    /** The selection from the bundle, or null when the bundle holds none of this key type. */
    public abstract Selection<K> asSelection(Bundle state);

    public abstract Bundle asBundle(Selection<K> selection);

    String getKeyTypeName() {
        return mType.getCanonicalName();
    }

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<Long>(Long.class) {
            @Override
            public Selection<Long> asSelection(Bundle state) {
                String type = state.getString(SELECTION_KEY_TYPE, null);
                long[] entries = state.getLongArray(SELECTION_ENTRIES);
                if (!getKeyTypeName().equals(type) || entries == null) return null;
                Selection<Long> selection = new Selection<>();
                for (long entry : entries) selection.add(entry);
                return selection;
            }

            @Override
            public Bundle asBundle(Selection<Long> selection) {
                Bundle bundle = new Bundle();
                bundle.putString(SELECTION_KEY_TYPE, getKeyTypeName());
                long[] entries = new long[selection.size()];
                int i = 0;
                for (Long key : selection) entries[i++] = key;
                bundle.putLongArray(SELECTION_ENTRIES, entries);
                return bundle;
            }
        };
    }

    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<String>(String.class) {
            @Override
            public Selection<String> asSelection(Bundle state) {
                String type = state.getString(SELECTION_KEY_TYPE, null);
                ArrayList<String> entries = state.getStringArrayList(SELECTION_ENTRIES);
                if (!getKeyTypeName().equals(type) || entries == null) return null;
                Selection<String> selection = new Selection<>();
                for (String entry : entries) selection.add(entry);
                return selection;
            }

            @Override
            public Bundle asBundle(Selection<String> selection) {
                Bundle bundle = new Bundle();
                bundle.putString(SELECTION_KEY_TYPE, getKeyTypeName());
                ArrayList<String> entries = new ArrayList<>(selection.size());
                for (String key : selection) entries.add(key);
                bundle.putStringArrayList(SELECTION_ENTRIES, entries);
                return bundle;
            }
        };
    }
}
