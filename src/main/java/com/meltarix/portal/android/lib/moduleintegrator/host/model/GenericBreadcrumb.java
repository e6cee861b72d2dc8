/*
 * Immutable record of one breadcrumb: a level, a timestamp, a type, a message, a category and a
 * string-to-string data map, all fixed at construction and read back through getters. Each shorter
 * constructor chains into the six-argument one and fills any value it omits with a default:
 * BreadcrumbType.DEFAULT for the type, BreadcrumbLevel.DEBUG for the level, the current time for
 * the timestamp and an empty map for the data.
 */
package com.meltarix.portal.android.lib.moduleintegrator.host.model;

import java.sql.Date;
import java.util.Collections;
import java.util.Map;

@SuppressWarnings({"WeakerAccess", "unused"})
public class GenericBreadcrumb {

    private final BreadcrumbLevel level;

    private final Date timestamp;

    private final BreadcrumbType type;

    private final String message;

    private final String category;

    // Kept as the reference the caller passed, so changes the caller makes to that map later also
    // show through getData.
    private final Map<String, String> data;

    public final BreadcrumbLevel getLevel() {
        return this.level;
    }

    public final Date getTimestamp() {
        return this.timestamp;
    }

    public final BreadcrumbType getType() {
        return this.type;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getCategory() {
        return this.category;
    }

    public final Map<String, String> getData() {
        return this.data;
    }

    // No argument is checked, so null values are stored and returned as given.
    public GenericBreadcrumb(BreadcrumbLevel level, Date timestamp, BreadcrumbType type, String message, String category,
                             Map<String, String> data) {
        this.level = level;
        this.timestamp = timestamp;
        this.type = type;
        this.message = message;
        this.category = category;
        this.data = data;
    }

    public GenericBreadcrumb(BreadcrumbLevel level, Date timestamp, String message, String category,
                             Map<String, String> data) {
        this(level, timestamp, BreadcrumbType.DEFAULT, message, category, data);
    }

    public GenericBreadcrumb(BreadcrumbLevel level, String message, String category, Map<String, String> data) {
        // The timestamp is read from the system clock when the object is built, as milliseconds
        // since the epoch.
        this(level, new Date(System.currentTimeMillis()), BreadcrumbType.DEFAULT, message, category, data);
    }

    public GenericBreadcrumb(String message, String category, Map<String, String> data) {
        this(BreadcrumbLevel.DEBUG, new Date(System.currentTimeMillis()), BreadcrumbType.DEFAULT, message, category, data);
    }

    public GenericBreadcrumb(String message, String category) {
        // Collections.emptyMap() is immutable, so adding entries to getData() on an object built
        // here throws UnsupportedOperationException.
        this(BreadcrumbLevel.DEBUG, new Date(System.currentTimeMillis()), BreadcrumbType.DEFAULT, message, category, Collections.emptyMap());
    }
}
