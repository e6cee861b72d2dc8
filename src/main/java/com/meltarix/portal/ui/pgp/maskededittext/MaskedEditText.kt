package com.meltarix.portal.ui.pgp.maskededittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Edit field for a PGP recovery code, which is shown in groups (e.g. "ABCD-EFGH-…"). Whatever
 * grouping characters the user or a pasted/scanned code brings along, [getRawText] gives only
 * the code's letters and digits, which is what the code check uses.
 */
class MaskedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * The entered text without separators, spaces or other mask characters.
     */
    fun getRawText(): String = text?.filter { it.isLetterOrDigit() }?.toString().orEmpty()
}
