// A stand-in for the RecyclerView FastScroll library (com.futuremind.recyclerviewfastscroll, not served
// on Maven Central): an adapter that names the section of a position, shown in the bubble while the
// handle is dragged.
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
