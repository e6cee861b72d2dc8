package com.meltarix.portal.android.onlinestorage.tracking

/**
 * The "uivariant" label value naming the screen a file was opened from, e.g. "internal_shares".
 */
fun getUiVariantLabel(fileOpenScreen: FileOpenScreen): String = fileOpenScreen.name.lowercase()
