package com.meltarix.portal.android.onlinestorage.mediabrowser.image;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

import timber.log.Timber;

/**
 * Tapping inside the photo reports a single tap, and a double tap toggles the zoom between maximum
 * and minimum.
 */
public class ImageDoubleTapListener implements GestureDetector.OnDoubleTapListener {

    private final PhotoViewAttacher photoViewAttacher;
    private final OnSingleTapListener onPhotoTapListener;

    /**
     * Constructor.
     *
     * @param photoViewAttacher  attacher from the PhotoView
     * @param onPhotoTapListener an onPhotoTapListener
     */
    public ImageDoubleTapListener(PhotoViewAttacher photoViewAttacher, OnSingleTapListener onPhotoTapListener) {
        this.photoViewAttacher = photoViewAttacher;
        this.onPhotoTapListener = onPhotoTapListener;
    }

    /**
     * A confirmed single-tap event has occurred. Only called when the detector has
     * determined that the first tap stands alone, and is not part of a double tap.
     *
     * @param e The motion event that occurred.
     * @return true if the event is consumed, else false
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The display rect can be null when no drawable is set, so the tap is then not consumed.
        RectF rectFDisplay = photoViewAttacher.getDisplayRect();
        if (null == rectFDisplay) {
            return false;
        }
        float x = e.getX();
        float y = e.getY();
        // Taps outside the drawn image area, such as the letterbox, are left unconsumed and do not
        // toggle the UI.
        if (rectFDisplay.contains(x, y)) {
            if (onPhotoTapListener != null) {
                onPhotoTapListener.onPhotoTap();
            }
            return true;
        }
        return false;
    }

    /**
     * Notified when a tap occurs with the up motion event of the first tap.
     *
     * @param ev the up motion event that completed the first tap
     * @return true if the event is consumed, else false
     */
    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        final PhotoViewAttacher photoViewAttacher = this.photoViewAttacher;
        if (photoViewAttacher == null) {
            return false;
        }

        // An ArrayIndexOutOfBoundsException raised while scaling is logged and swallowed, and the
        // double tap still counts as consumed.
        try {
            float scale = photoViewAttacher.getScale();
            float x = ev.getX();
            float y = ev.getY();
            // Below the maximum scale the view zooms straight to the maximum, centred on the tap
            // point; at the maximum it returns to the minimum.
            if (scale < photoViewAttacher.getMaximumScale()) {
                photoViewAttacher.setScale(photoViewAttacher.getMaximumScale(), x, y, true);
            } else {
                photoViewAttacher.setScale(photoViewAttacher.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Timber.e(e, "Error during double tab");
        }

        return true;
    }

    /**
     * The event of the supplied MotionEvent. This is only called after {@link #onDoubleTap}
     * has been triggered.
     *
     * @param e The MotionEvent for this double tap
     * @return true if the event is consumed, else false
     */
    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    interface OnSingleTapListener {
        void onPhotoTap();
    }
}
