package com.meltarix.portal.android.onlinestorage.mvp;

/**
 * A view that creates its own {@link Presenter} and identifies it by a {@link PresenterId}.
 */
public interface MVPView {
    /**
     * Returns the {@link PresenterId} of the {@link Presenter} belonging to this view.
     *
     * @return the presenter id
     */
    PresenterId getPresenterId();

    /**
     * Creates the {@link Presenter} for the current {@link MVPView}.
     * @return A {@link Presenter}
     */
    Presenter<?> createPresenter();
}
