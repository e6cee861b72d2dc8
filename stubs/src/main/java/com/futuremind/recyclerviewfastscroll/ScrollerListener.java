// A stand-in for the RecyclerView FastScroll library (com.futuremind.recyclerviewfastscroll, not served
// on Maven Central): told when a drag of the handle scrolls the list.
package com.futuremind.recyclerviewfastscroll;

public interface ScrollerListener {
    /** relativePosition: 0 at the start of the list, 1 at its end. */
    void onScroll(float relativePosition);
}
