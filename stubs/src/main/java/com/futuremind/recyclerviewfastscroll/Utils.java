// A stand-in for the RecyclerView FastScroll library (com.futuremind.recyclerviewfastscroll, not served
// on Maven Central): small view helpers.
package com.futuremind.recyclerviewfastscroll;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class Utils {

    private Utils() {
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** The view's size along the scroll axis. */
    static float getViewSize(View view, boolean vertical) {
        return vertical ? view.getHeight() : view.getWidth();
    }
}
