package com.meltarix.portal.android.onlinestorage.mvp;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * Base presenter which holds a weak reference to its {@link MVPView}
 * and offers hooks for attaching, detaching and destroying.
 *
 * @param <VIEW> - {@link MVPView} to hold a reference to
 */
public abstract class Presenter<VIEW extends MVPView> {

    /**
     * Starts as an empty reference, so isViewAttached() is false and getView() returns null before
     * the first attachView().
     */
    private WeakReference<VIEW> viewReference = new WeakReference<>(null);

    /**
     * Sets the {@link MVPView} to the {@link Presenter} and calls {@link #onViewAttached(MVPView)}.
     * @param view a {@link MVPView}
     */
    public final void attachView(VIEW view) {
        // A weak reference keeps the presenter from holding the view in memory, so getView() may
        // return null once the view has been collected.
        this.viewReference = new WeakReference<>(view);
        onViewAttached(view);
    }

    protected boolean isViewAttached() {
        return viewReference.get() != null;
    }

    /**
     * Clears the reference to the view and calls {@link #onViewDetached()}.
     */
    public final void detachView() {
        viewReference.clear();
        onViewDetached();
    }

    /**
     * May return null when no view is attached or it has been collected, so callers must check.
     */
    protected VIEW getView() {
        return viewReference.get();
    }

    /**
     * Detaches a still attached {@link MVPView} and calls {@link #onDestroy()}.
     */
    public final void destroy() {
        //The view and the presenter is still connected.
        if (isViewAttached()) {
            // Destroying while a view is still attached is tolerated, but it is logged and the
            // view is detached first, so onViewDetached() always runs before onDestroy().
            Timber.w("View must be detached before presenter is destroyed");
            detachView();
        }

        onDestroy();
    }

    protected void onViewAttached(VIEW view) {
        //Optional override
    }

    protected void onViewDetached() {
        //Optional override
    }

    /**
     * Overrides that skip super lose this last check, and a still-referenced view would not be
     * cleared or reported.
     */
    public void onDestroy() {
        //Either the view is detached or the reference to the view is removed.
        if (viewReference.get() != null) {
            viewReference.clear();
            Timber.e("####################### View is still referenced inside Presenter!!!!!! ##################################");
        }
    }

    protected void onActivityResult() {
        //Optional override
    }

}
