/*
 * No-op handler for the add-item click; its Boolean argument is ignored.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

internal val AccountPickerLongNamePreviewAddItemClickHandler: (Boolean) -> Unit = {}
