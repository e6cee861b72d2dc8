package com.meltarix.portal.ui.pinlock

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.mail.R

class PinPadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle), PinPadClickClickListener {
    private var enteredPin = ""
    /**
     * Fixed at 4. ScreenLockIndicatorDotsView also builds 4 dots, so the two values must change
     * together.
     */
    private val pinLength: Int = 4
    private var horizontalSpacing = 0
    private var verticalSpacing = 0
    var indicatorDotsView: ScreenLockIndicatorDotsView? = null
    var pinLockChangeListener: PinLockChangeListener? = null
    private lateinit var adapter: PinLockAdapter

    init {
        val ta = context.theme.obtainStyledAttributes(
            attrs, R.styleable.PinLockView, 0, 0
        )

        // finally recycles the TypedArray even if reading a dimension throws.
        try {
            horizontalSpacing = ta.getDimension(
                R.styleable.PinLockView_pinLockKeypadHorizontalSpacing,
                context.resources.getDimension(de.web.mobile.android.mail.R.dimen.default_horizontal_spacing)
            ).toInt()

            verticalSpacing = ta.getDimension(
                R.styleable.PinLockView_pinLockKeypadVerticalSpacing,
                context.resources.getDimension(de.web.mobile.android.mail.R.dimen.default_vertical_spacing)
            ).toInt()

        } finally {
            ta.recycle()
        }
        initView()
    }

    private fun initView() {
        // Three columns turn the 12 keys into a 4x3 pad.
        layoutManager =
            GridLayoutManager(context, 3 /* grid columns */)
        adapter = PinLockAdapter(this)
        setAdapter(adapter)
        // The decoration needs the same column count to place its spacing correctly.
        addItemDecoration(ItemSpaceDecoration(horizontalSpacing, verticalSpacing, /* grid columns */ 3))
        overScrollMode = OVER_SCROLL_NEVER
    }

    /**
     * Listens for click on the number button and forms the pin. If the entered pin is completed,
     * returns the entered pin otherwise returns the entered pin digits.
     *
     * @param value number keys value
     */
    override fun onNumberClicked(value: Int) {
        // Digits past pinLength are dropped. A press on a full pin sends onComplete again with the
        // same pin.
        if (enteredPin.length < pinLength) {
            enteredPin += value.toString()
            indicatorDotsView?.updateDot(enteredPin.length)
            if (pinLockChangeListener != null) {
                // For example, the third digit sends onChanged(3, "123"), and the fourth sends
                // onComplete("1234").
                if (enteredPin.length == pinLength) pinLockChangeListener!!.onComplete(
                    enteredPin
                ) else pinLockChangeListener!!.onChanged(enteredPin.length, enteredPin)
            }
        } else {
            pinLockChangeListener?.onComplete(enteredPin)
        }
    }

    /**
     * listens for drawable click events. if the clicked button is delete button then deletes the
     * last entered digit from the pin otherwise executes the fingerprint authentication process.
     *
     * @param value key value [-1, -2]
     */
    override fun onDrawableButtonClicked(value: Int) {
        when (value) {
            PinLockAdapter.BIOMETRIC_KEY_VALUE -> {
                pinLockChangeListener?.onBiometricAuthenticationRequest()
            }
            PinLockAdapter.DELETE_KEY_VALUE -> {
                // check for empty pin code
                if (enteredPin.isNotEmpty()) {
                    // Drops the last digit, for example "123" becomes "12", and the dots step back
                    // to length 2.
                    enteredPin = enteredPin.substring(0, enteredPin.length - 1)
                    indicatorDotsView?.updateDot(enteredPin.length)
                    if (pinLockChangeListener != null) {
                        // on empty pin
                        if (enteredPin.isEmpty()) {
                            pinLockChangeListener!!.onEmpty()
                            clearEnteredPin()
                            // on pin change
                        } else pinLockChangeListener!!.onChanged(enteredPin.length, enteredPin)
                    }
                } else pinLockChangeListener?.onEmpty()
            }
            else -> {
                // The adapter only sends the two sentinels here. Any other value throws.
                throw IllegalAccessException("key value does not exist in the keyset of the pinpad")
            }
        }
    }

    private fun clearEnteredPin() {
        enteredPin = ""
    }

    /***
     * Reset the indicator dots and clears out
     * entered pin code values.
     */
    fun reset() {
        // Dots and pin are cleared together so they stay in step. No listener callback is sent.
        indicatorDotsView?.reset()
        clearEnteredPin()

    }

    fun shakeIndicators() {
        indicatorDotsView?.shakeIndicators()
    }

    fun hideBioMetricKey() {
        // adapter is set by initView during init, so it is ready once the view is constructed.
        adapter.hideBiometricKey()
    }

    companion object {
        private const val DEFAULT_PIN_LENGTH = 4
    }

}
