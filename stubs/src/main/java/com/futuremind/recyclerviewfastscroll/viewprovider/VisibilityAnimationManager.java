// A stand-in for the RecyclerView FastScroll library (com.futuremind.recyclerviewfastscroll, not served
// on Maven Central): fades a view in at once and out again after a delay.
package com.futuremind.recyclerviewfastscroll.viewprovider;

import android.view.View;

public class VisibilityAnimationManager {

    private static final long FADE_DURATION_MS = 200;

    protected final View view;
    protected final int hideDelay;
    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            view.animate().alpha(0f).setDuration(FADE_DURATION_MS).withEndAction(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.INVISIBLE);
                }
            });
        }
    };

    protected VisibilityAnimationManager(View view, int hideDelay) {
        this.view = view;
        this.hideDelay = hideDelay;
    }

    public void show() {
        view.removeCallbacks(mHide);
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(FADE_DURATION_MS);
    }

    public void hide() {
        view.removeCallbacks(mHide);
        view.postDelayed(mHide, hideDelay);
    }

    public static class Builder {
        private final View view;
        private int hideDelay = 1000;

        public Builder(View view) {
            this.view = view;
        }

        public Builder withHideDelay(int hideDelay) {
            this.hideDelay = hideDelay;
            return this;
        }

        public VisibilityAnimationManager build() {
            return new VisibilityAnimationManager(view, hideDelay);
        }
    }
}
