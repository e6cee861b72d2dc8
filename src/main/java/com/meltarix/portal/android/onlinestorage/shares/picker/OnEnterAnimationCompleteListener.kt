package com.meltarix.portal.android.onlinestorage.shares.picker

/**
 * Told by the hosting activity once its enter animation has finished.
 */
interface OnEnterAnimationCompleteListener {

    fun onEnterAnimationCompleted()
}
