package com.meltarix.portal.ui.pinlock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.web.mobile.android.mail.R

class PinLockAdapter(
    private val pinPadClickClickListener: PinPadClickClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    companion object {
        const val DELETE_KEY_VALUE = -1
        const val BIOMETRIC_KEY_VALUE = -2
        private const val VIEW_TYPE_NUMBER = 0
        private const val VIEW_TYPE_DRAWABLE = 1
    }
    /**
     * Phone-style pad read row by row in a 3-column grid: 1-9, then biometric, 0, delete. The
     * negative sentinels can never clash with a digit.
     */
    private val keyValues = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, BIOMETRIC_KEY_VALUE, 0, DELETE_KEY_VALUE)
    private var hideBioMetricKey = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_NUMBER) {
            NumberViewHolder(
                inflater.inflate(R.layout.layout_pinlock_number_item, parent, false),
                pinPadClickClickListener
            )
        } else {
            DrawableViewHolder(
                inflater.inflate(R.layout.layout_pinlock_delete_item, parent, false),
                pinPadClickClickListener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_NUMBER) {
            configureNumberButtonHolder(holder as NumberViewHolder, position)
        } else {
            configureDrawableButtonHolder(holder as DrawableViewHolder, position)
        }
    }

    override fun getItemCount(): Int {
        return keyValues.size
    }

    /**
     * Specify the number buttons and drawable buttons on the basis of keyset value of keys
     * keyset values -1 and -2 returns the [.VIEW_TYPE_DRAWABLE] otherwise returns the [.VIEW_TYPE_NUMBER]
     *
     * @param position position of button item in the list
     * @return returns button item view type
     */
    override fun getItemViewType(position: Int): Int {
        // Only the two negative sentinels get the drawable type. Every other entry is shown as a
        // digit.
        return if (keyValues[position] == BIOMETRIC_KEY_VALUE || keyValues[position] == DELETE_KEY_VALUE) VIEW_TYPE_DRAWABLE else VIEW_TYPE_NUMBER
    }

    /**
     * populates the number button from the keyset
     *
     * @param holder   view holder
     * @param position item postion in the recycler view
     */
    private fun configureNumberButtonHolder(holder: NumberViewHolder, position: Int) {
        holder.numberView.text = keyValues[position].toString()
        holder.numberView.visibility = View.VISIBLE
        // NumberViewHolder reads this tag on click and casts it to Int, so it must hold the Int
        // value, not the text.
        holder.numberViewContainer.tag = keyValues[position]
    }

    /**
     * populates drawable button from the pin pad keyset
     *
     * @param holder   view holder
     * @param position item postion in the recycler view
     */
    private fun configureDrawableButtonHolder(holder: DrawableViewHolder, position: Int) {
        when (keyValues[position]) {
            BIOMETRIC_KEY_VALUE -> {
                // INVISIBLE keeps the key's layout space, so hiding it does not shift the 0 and
                // delete keys.
                val visibility: Int = if (hideBioMetricKey) View.INVISIBLE else View.VISIBLE
                holder.drawableImageContainer.visibility = visibility
                holder.drawableImage.setBackgroundResource(R.drawable.ic_keypad_biometric)
            }
            DELETE_KEY_VALUE -> holder.drawableImage.setBackgroundResource(R.drawable.ic_keypad_backspace)
        }
        // The sentinel in the tag is what PinPadView dispatches on when the key is clicked.
        holder.drawableImageContainer.tag = keyValues[position]
    }

    fun hideBiometricKey() {
        hideBioMetricKey = true
        // Only the biometric cell is rebound to apply the flag. Nothing here sets the flag back to
        // false.
        val biometricIndexPosition = keyValues.indexOf(BIOMETRIC_KEY_VALUE)
        if (biometricIndexPosition != -1) notifyItemChanged(biometricIndexPosition)
    }
}
