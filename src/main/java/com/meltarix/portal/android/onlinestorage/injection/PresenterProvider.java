/*
 * Caches presenters by PresenterId, so a recreated view reporting the same id gets the same
 * presenter back. getPresenter asks the view to create one only on the first request for an id,
 * and killPresenter removes and destroys it. Lookup relies on PresenterId's equals and hashCode.
 */
package com.meltarix.portal.android.onlinestorage.injection;

import com.meltarix.portal.android.onlinestorage.mvp.MVPView;
import com.meltarix.portal.android.onlinestorage.mvp.Presenter;
import com.meltarix.portal.android.onlinestorage.mvp.PresenterId;

import java.util.HashMap;

public class PresenterProvider {

    private final HashMap<PresenterId, Presenter<?>> presenterCache = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Presenter> T getPresenter(MVPView mvpView) {
        PresenterId presenterId = mvpView.getPresenterId();
        if (presenterId == null) {
            throw new IllegalArgumentException("presenter id should not be null for "
                    + mvpView.getClass().getSimpleName());
        }

        Presenter presenter = presenterCache.get(presenterId);
        if (presenter == null) {
            presenter = mvpView.createPresenter();
            presenterCache.put(presenterId, presenter);
        }
        // The cast is unchecked: requesting a type other than the cached presenter's class fails
        // with ClassCastException at the caller's assignment.
        return (T) presenter;
    }

    public void killPresenter(MVPView mvpView) {
        PresenterId presenterId = mvpView.getPresenterId();
        if (presenterId == null) {
            throw new IllegalArgumentException("presenter id should not be null for "
                    + mvpView.getClass().getSimpleName());
        }

        // destroy runs only for a cached presenter; killing an id with no entry does nothing.
        Presenter presenter = presenterCache.remove(presenterId);
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
