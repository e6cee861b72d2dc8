package com.meltarix.portal.modules

/**
 * The modules hosted by the app; the name also names a module's own folders.
 */
enum class ModuleType {
    MAIL,
    NEWS_READER,
    ONLINE_STORAGE
}
