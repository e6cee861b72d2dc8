// A stand-in for androidx.recyclerview:recyclerview-selection (not served on Maven Central): ItemKeyProvider.
// Maps between adapter positions and the stable selection keys of the items.
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {

    /** Every key of the adapter can be mapped, bound or not. */
    public static final int SCOPE_MAPPED = 0;
    /** Only the keys of items whose views are bound can be mapped. */
    public static final int SCOPE_CACHED = 1;

    private final int mScope;

    protected ItemKeyProvider(int scope) {
        if (scope != SCOPE_MAPPED && scope != SCOPE_CACHED) {
            throw new IllegalArgumentException("Unknown scope " + scope);
        }
        mScope = scope;
    }

    /** The key of the item at the position, or null when it has none. */
    public abstract K getKey(int position);

    /** The position of the item with the key, or RecyclerView.NO_POSITION. */
    public abstract int getPosition(K key);
}
