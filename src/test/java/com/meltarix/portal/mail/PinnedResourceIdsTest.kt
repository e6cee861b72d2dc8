package com.meltarix.portal.mail

import android.util.TypedValue
import android.view.animation.AnimationUtils
import com.meltarix.portal.android.mail.login.R as LoginR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tree's own R classes keep their numbers: the resource table built by aapt must agree with them. */
@RunWith(RobolectricTestRunner::class)
class PinnedResourceIdsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val resources = context.resources

    @Test
    fun layoutStringAnimAndAttrResolveByTheTreesNumbers() {
        assertEquals("layout/activity_login", resources.getResourceTypeName(LoginR.layout.activity_login) + "/" + resources.getResourceEntryName(LoginR.layout.activity_login))
        assertTrue(context.getString(R.string.app_name).isNotEmpty())
        assertEquals("anim", resources.getResourceTypeName(R.anim.cycle_1))
        assertNotNull(AnimationUtils.loadAnimation(context, R.anim.cycle_1))
        assertEquals("attr/char_representation", resources.getResourceTypeName(R.attr.char_representation) + "/" + resources.getResourceEntryName(R.attr.char_representation))
    }

    @Test
    fun anAppcompatThemeAttrResolvesInTheTable() {
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val value = TypedValue()
        assertTrue(context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true))
    }
}
