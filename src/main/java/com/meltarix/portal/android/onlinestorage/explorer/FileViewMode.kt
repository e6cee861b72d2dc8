package com.meltarix.portal.android.onlinestorage.explorer

/**
 * The view mode used to show files.
 * Two available modes are list mode and grid mode. Default mode is list.
 */
enum class FileViewMode {
    /**
     * Declaration order fixes ordinal values, so reordering changes anything that relies on
     * ordinal().
     */
    LIST,
    GRID;

    /**
     * LIST is the view mode the state machine starts with before any content arrives.
     */
    companion object {

        /**
         * The default [FileViewMode].
         */
        val DEFAULT_VIEW_MODE = LIST
    }
}
