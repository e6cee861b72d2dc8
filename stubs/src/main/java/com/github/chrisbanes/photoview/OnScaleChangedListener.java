// A stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), which Maven Central does not serve.
package com.github.chrisbanes.photoview;

/**
 * Told whenever the zoom of a {@link PhotoView} changes.
 */
public interface OnScaleChangedListener {

    /**
     * @param scaleFactor the factor the scale changed by (new scale / old scale)
     * @param focusX      x of the zoom focus, in view coordinates
     * @param focusY      y of the zoom focus, in view coordinates
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
