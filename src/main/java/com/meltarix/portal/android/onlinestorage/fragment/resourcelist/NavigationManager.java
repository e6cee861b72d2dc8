/*
 * Keeps the folder path of the resource list as a stack of BreadcrumbSegments: the head is the
 * folder on screen and the tail is the root. goDown pushes a segment, goUp pops one but never the
 * last, and backToRoot drops everything except the root. storeCrumbIntoBundle writes the path as
 * two parallel string arrays, head first, and restore rebuilds the stack from them in the same
 * order, so the current folder and the root survive the round trip. Scroll positions are not
 * written to the bundle.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.BreadcrumbSegment;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition;

import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Internal class to manage / modify the breadcrumb path of the resource list view.
 */
public class NavigationManager {
    private static final String PREFIX_EXTRA_BREADCRUMB = "AbstractResourceBreadcrumbActivity::crumb";
    private static final String EXTRA_BREADCRUMB_NAMES = PREFIX_EXTRA_BREADCRUMB + "_names";
    private static final String EXTRA_BREADCRUMB_RESOURCES = PREFIX_EXTRA_BREADCRUMB + "_resources";

    /**
     * push, pop and peek work on the head (the current folder); peekLast and removeLast work on
     * the tail (the root).
     */
    private final Deque<BreadcrumbSegment> breadcrumb = new LinkedList<>();

    public NavigationManager(@NonNull BreadcrumbSegment rootSegement) {
        breadcrumb.add(rootSegement);
    }

    public NavigationManager(@NonNull Deque<BreadcrumbSegment> breadcrumb) {
        this.breadcrumb.addAll(breadcrumb);
    }

    @NonNull
    public static NavigationManager restore(@NonNull Bundle extras) {
        LinkedList<BreadcrumbSegment> crumb = new LinkedList<>();
        String[] resourceIds = extras.getStringArray(EXTRA_BREADCRUMB_RESOURCES);
        String[] names = extras.getStringArray(EXTRA_BREADCRUMB_NAMES);

        if (resourceIds != null && names != null) {
            for (int count = 0; count < resourceIds.length; count++) {
                BreadcrumbSegment segment = new BreadcrumbSegment();
                segment.resourceId = resourceIds[count];
                segment.name = names[count];
                crumb.add(segment);
            }
        }

        return new NavigationManager(crumb);
    }

    @NonNull
    public String getBreadcrumbInfo() {
        StringBuilder sb = new StringBuilder();

        if (breadcrumb.size() == 1) {
            return breadcrumb.getLast().name;
        }

        Iterator<BreadcrumbSegment> iterator = breadcrumb.descendingIterator();

        while (iterator.hasNext()) {
            BreadcrumbSegment breadcrumbSegment = iterator.next();

            if (!StringUtils.isEmpty(breadcrumbSegment.name) && !"/".equals(breadcrumbSegment.name.trim())) {
                sb.append("/")
                        .append(breadcrumbSegment.name);
            }
        }

        return sb.toString();
    }

    /**
     * Arrays are filled from head to tail, so index 0 is the current folder and the last index is
     * the root, which is the order restore expects.
     */
    public void storeCrumbIntoBundle(@NonNull Bundle out) {
        String[] names = new String[breadcrumb.size()];
        String[] resources = new String[breadcrumb.size()];
        BreadcrumbSegment seg;

        int count = 0;
        Iterator<BreadcrumbSegment> iterator = breadcrumb.iterator();
        while (iterator.hasNext()) {
            seg = iterator.next();
            resources[count] = seg.resourceId;
            names[count] = seg.name;
            count++;
        }

        out.putStringArray(EXTRA_BREADCRUMB_RESOURCES, resources);
        out.putStringArray(EXTRA_BREADCRUMB_NAMES, names);
    }

    /**
     * True when the head and tail segments are equal, as in a path with a single segment.
     */
    public boolean isRoot() {
        return getRootBreadcrumbSegment().equals(getCurrentBreadcrumbSegment());
    }

    public BreadcrumbSegment getRootBreadcrumbSegment() {
        return breadcrumb.peekLast();
    }

    public BreadcrumbSegment getCurrentBreadcrumbSegment() {
        return breadcrumb.peek();
    }

    public ScrollPosition getCurrentScrollPosition() {
        return getCurrentBreadcrumbSegment().scrollPosition;
    }

    public void setCurrentScrollPosition(ScrollPosition scrollPosition) {
        getCurrentBreadcrumbSegment().scrollPosition = scrollPosition;
    }

    /**
     * Refuses to pop the root and returns false instead, so this method never empties the stack.
     */
    public boolean goUp() {
        if (breadcrumb.size() > 1) {
            breadcrumb.pop();
            return true;
        }

        return false;
    }

    public void goDown(@NonNull BreadcrumbSegment newBreadcrumbSegment) {
        breadcrumb.push(newBreadcrumbSegment);
    }

    /**
     * Keeps only the tail segment. On an empty stack, removeLast throws NoSuchElementException.
     */
    public void backToRoot() {
        BreadcrumbSegment rootSegment = breadcrumb.removeLast();
        breadcrumb.clear();
        breadcrumb.add(rootSegment);
    }

    /**
     * Can only be true for a manager restored from a bundle without the arrays, or one built from
     * an empty deque.
     */
    public boolean isEmpty() {
        return breadcrumb.isEmpty();
    }
}
