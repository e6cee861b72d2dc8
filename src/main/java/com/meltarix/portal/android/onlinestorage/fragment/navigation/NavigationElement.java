/*
 * Holds one of the int codes TYPE_ROOT through TYPE_PHOTOS, fixed at construction; the constructor
 * accepts any int without checking it.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation;

public class NavigationElement {

    public static final int TYPE_ROOT = 0;
    public static final int TYPE_TRASH = 1;
    public static final int TYPE_SHARES = 2;
    public static final int TYPE_PHOTOS = 3;

    private final int type;

    public NavigationElement(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
