package com.meltarix.portal.ui.foldermanagement.view

import android.text.InputFilter
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Folder name validation: the brand's name policy (allowed characters, length), the validator's
 * rules (blank and leading-dot names refused, surrounding spaces ignored) and the input field that
 * drops an edit which would make the name invalid, as the folder name dialog sets it up.
 */
@RunWith(RobolectricTestRunner::class)
class FolderNameValidationTest {

    @Test
    fun validatorFollowsTheBrandPolicy() {
        val common = FolderNameValidator(FolderNamePolicy.ofBrand("unknown").validChars)
        assertTrue(common("Rechnungen 2024_ä-ß@x.y"))
        assertTrue(common("  Work  "))
        assertFalse(common("   "))
        assertFalse(common(".hidden"))
        assertFalse(common("a/b"))
        assertFalse(common("a#b"))
        // the GMX brands allow Latin-1 letters beyond the umlauts, WEB.DE allows any character
        assertTrue(FolderNameValidator(FolderNamePolicy.ofBrand("gmxde").validChars)("Café"))
        assertFalse(common("Café"))
        assertTrue(FolderNameValidator(FolderNamePolicy.ofBrand("webde").validChars)("a#b/c"))
        assertEquals(60, FolderNamePolicy.ofBrand("mailcom").maxLength)
        assertEquals(128, FolderNamePolicy.ofBrand("eue").maxLength)
    }

    @Test
    fun inputFieldDropsEditsThatMakeTheNameInvalid() {
        val policy = FolderNamePolicy.ofBrand("gmxde")
        val field = EditText(RuntimeEnvironment.getApplication())
        field.filters = arrayOf(ValidatorInputFilter(FolderNameValidator(policy.validChars)), InputFilter.LengthFilter(policy.maxLength))

        field.append("Reise")
        field.append("#")
        field.text.insert(0, ".")
        field.append(" 2024")
        field.append("x".repeat(100))

        assertEquals("Reise 2024" + "x".repeat(50), field.text.toString())
    }
}
