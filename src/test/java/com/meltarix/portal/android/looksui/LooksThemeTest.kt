package com.meltarix.portal.android.looksui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import com.meltarix.portal.android.looksui.system.GmxLightPalette
import com.meltarix.portal.android.looksui.system.WebdeLightPalette
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The colors LooksTheme provides to its content, per brand (light mode).
 */
@RunWith(RobolectricTestRunner::class)
class LooksThemeTest {

    private fun colorsOf(brand: LooksBrand): LooksColors {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var colors: LooksColors? = null
        activity.setContent {
            LooksTheme(brand = brand) {
                colors = LooksTheme.colors
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        return colors!!
    }

    @Test
    fun gmxUsesDefaultMapping() {
        val colors = colorsOf(LooksBrand.GMX)

        assertTrue(colors.isLight)
        assertEquals(GmxLightPalette.B2, colors.primary)
        assertEquals(GmxLightPalette.A1, colors.secondary)
        assertEquals(GmxLightPalette.WH_01, colors.onSecondary)
        assertEquals(GmxLightPalette.H1, colors.warning)
        assertEquals(GmxLightPalette.H3, colors.success)
        assertEquals(GmxLightPalette.C, colors.textColorPrimary)
        assertEquals(colors.onSecondary, colors.contentColorFor(colors.secondaryVariant))
    }

    @Test
    fun webdeSwapsPrimaryAndSecondaryAndDarkensTextOnSecondary() {
        val colors = colorsOf(LooksBrand.WEBDE)

        assertEquals(WebdeLightPalette.B1, colors.primary)
        assertEquals(WebdeLightPalette.B2, colors.secondary)
        assertEquals(WebdeLightPalette.C, colors.onSecondary)
        assertEquals(Color.Unspecified, colors.contentColorFor(Color(0xFF123456)))
    }
}
