package com.meltarix.portal.ui.foldermanagement.view

/**
 * Told when the user has dropped a dragged folder at its new place.
 */
interface ItemMoveCallback {
    fun moveDone()
}
