package com.meltarix.portal.android.mail.login.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout that tells when the soft keyboard opens or closes: the window shrinks by more
 * than a quarter of its height while the keyboard is open.
 */
class KeyboardListenerConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var keyboardListener: ((isKeyboardShown: Boolean) -> Unit)? = null

    var isKeyboardShown: Boolean = false
        private set

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (oldh == 0 || w != oldw) {
            return
        }
        val shown = when {
            h < oldh - oldh / 4 -> true
            h > oldh + oldh / 4 -> false
            else -> isKeyboardShown
        }
        if (shown != isKeyboardShown) {
            isKeyboardShown = shown
            keyboardListener?.invoke(shown)
        }
    }
}
