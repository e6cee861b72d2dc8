package com.meltarix.portal.android.onlinestorage.mvp;

import androidx.annotation.NonNull;

/**
 * Key under which {@link com.meltarix.portal.android.onlinestorage.injection.PresenterProvider}
 * caches a presenter. Two ids are equal when their names are equal, so a recreated view that
 * builds its id the same way gets the cached presenter back.
 */
public final class PresenterId {

    private final String name;

    public PresenterId(@NonNull String name) {
        this.name = name;
    }

    /** An id for the one presenter of the given view type. */
    public PresenterId(@NonNull Class<?> viewClass) {
        this(viewClass.getName());
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PresenterId)) {
            return false;
        }
        return name.equals(((PresenterId) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "PresenterId(" + name + ")";
    }
}
