package com.meltarix.portal.ui.pinlock

/**
 * Key presses of the PIN pad: a digit, or a drawable key (delete, biometric) by its key value.
 */
interface PinPadClickClickListener {
    fun onNumberClicked(value: Int)
    fun onDrawableButtonClicked(value: Int)
}
