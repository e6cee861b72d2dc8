// A stand-in for androidx.recyclerview:recyclerview-selection (not served on Maven Central): ItemDetailsLookup.
// Tells the selection tracker which item, if any, lies under a touch event.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {

    /** The item under the event, or null when the event is not on a selectable item. */
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    /** Position and selection key of one item. */
    public abstract static class ItemDetails<K> {

        public abstract int getPosition();

        /** The key of the item; null makes the item not selectable. */
        public abstract K getSelectionKey();

        public boolean hasSelectionKey() {
            return getSelectionKey() != null;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof ItemDetails)) return false;
            ItemDetails<?> other = (ItemDetails<?>) obj;
            K key = getSelectionKey();
            return getPosition() == other.getPosition()
                    && (key == null ? other.getSelectionKey() == null : key.equals(other.getSelectionKey()));
        }

        @Override
        public int hashCode() {
            K key = getSelectionKey();
            return getPosition() >>> 8 ^ (key == null ? 0 : key.hashCode());
        }
    }
}
