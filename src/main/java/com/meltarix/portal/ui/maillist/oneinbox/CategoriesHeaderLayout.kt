/*
 * A header view for the categorised inbox that holds a sort-by-categories switch, a label, a
 * blinking green dot and two expand indicators, one with a new-mail count and one plain arrow. The
 * new-mail count and the expanded flag are kept as fields, and every setter that changes them
 * calls refreshLayout, which reads them together with the switch state to pick which indicator
 * shows. Taps on the header flip the expanded flag and report it through the expand listener,
 * while user taps on the switch go to the sort listener.
 */
package com.meltarix.portal.ui.maillist.oneinbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.MailListCategoriesHeaderContentBinding

class CategoriesHeaderLayout : ConstraintLayout {
    private var newMailsCount = 0

    /**
     * Starts expanded, so until a setter changes it the count indicator stays hidden even when
     * there are new mails.
     */
    private var isExpanded = true

    private lateinit var binding: MailListCategoriesHeaderContentBinding

    private var clickListener: ((Boolean) -> Unit)? = null
    private var sortByCategoriesStateListener: ((Boolean) -> Unit)? = null

    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) { initView() }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes) { initView() }

    private fun initView() {
        // Inflating with this as parent attaches the content directly to the layout, and binding
        // must be set before refreshLayout runs below because it is lateinit.
        binding = MailListCategoriesHeaderContentBinding.inflate(LayoutInflater.from(context), this)
        binding.sortByCategoriesSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only react to changes made by the user, not programmatic ones
            if (buttonView.isPressed) {
                sortByCategoriesStateListener?.invoke(isChecked)
            }
        }
        refreshLayout()
    }

    fun setNewOneInboxMails(newOneInboxMails: Int) {
        newMailsCount = newOneInboxMails
        refreshLayout()
    }

    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
        refreshLayout()
    }

    /**
     * Neither this nor setOneInboxFilter calls refreshLayout, and the switch listener above
     * ignores non-pressed changes, so the indicators follow the new switch state only on the next
     * call that refreshes the layout.
     */
    fun setChecked(isChecked: Boolean) {
        binding.sortByCategoriesSwitch.isChecked = isChecked
    }

    fun setOnExpandClickListener(clickListener: (Boolean) -> Unit) {
        this.clickListener = clickListener
    }

    fun setOnSortByCategoriesStateChangeListener(changeStateListener: (Boolean) -> Unit) {
        sortByCategoriesStateListener = changeStateListener
    }

    private fun toggleExpanded() {
        isExpanded = !isExpanded
        clickListener?.invoke(isExpanded)
        refreshLayout()
    }

    /**
     * Unlike setExpanded, this also reports the new value to the expand listener, the same way a
     * tap does.
     */
    fun setState(state: Boolean) {
        isExpanded = state
        clickListener?.invoke(isExpanded)
        refreshLayout()
    }

    fun hasNewMails(): Boolean {
        return newMailsCount > 0
    }

    /**
     * With the switch on, the count indicator shows only when there are new mails and the header
     * is collapsed, and the plain arrow shows otherwise; with the switch off both are hidden.
     */
    private fun refreshLayout() {
        if (binding.sortByCategoriesSwitch.isChecked) {
            if (newMailsCount > 0 && !isExpanded) {
                // For 12 new mails the plural form is chosen by 12 while the number shown is "9+".
                val oneInboxNewLabel = resources.getQuantityString(R.plurals.one_inbox_new_label, newMailsCount, newMailsCount.toNewMailsCountString())
                binding.expandingIndicatorWithNewMails.apply {
                    text = oneInboxNewLabel
                    visibility = VISIBLE
                }
                setOnClickListener { toggleExpanded() }
                binding.expandingIndicatorWithoutNewMails.visibility = GONE
            } else {
                binding.expandingIndicatorWithNewMails.visibility = GONE
                binding.expandingIndicatorWithoutNewMails.visibility = VISIBLE
                setOnClickListener { toggleExpanded() }
            }
            // The plain arrow is turned 180 degrees while expanded and back to 0 when collapsed,
            // even while it is hidden.
            if (isExpanded) {
                binding.expandingIndicatorWithoutNewMails.rotation = 180f
            } else {
                binding.expandingIndicatorWithoutNewMails.rotation = 0f
            }
        } else {
            binding.expandingIndicatorWithoutNewMails.visibility = GONE
            binding.expandingIndicatorWithNewMails.visibility = GONE
        }
    }

    fun setOneInboxFilter(isOneInboxActivatedForAccount: Boolean) {
        binding.sortByCategoriesSwitch.isChecked = isOneInboxActivatedForAccount
    }

    fun setSortByCategoriesLabelText(sortByCategoriesText: String?) {
        binding.categoriesLabel.text = sortByCategoriesText
    }

    fun getLabelText(): String {
        return binding.categoriesLabel.text.toString()
    }

    fun showGreenDot(isVisible: Boolean) {
        binding.greenDot.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            binding.greenDot.startAnimation(AnimationUtils.loadAnimation(context, R.anim.blinking_animation))
        } else {
            binding.greenDot.clearAnimation()
        }
    }

    /**
     * Reads the visibility set by showGreenDot, so the suffix is returned only while the dot is
     * showing and an empty string otherwise.
     */
    fun getTrackingParameter(): String {
        return if (binding.greenDot.visibility == View.VISIBLE) "&contentposition=green_dot" else ""
    }
}
