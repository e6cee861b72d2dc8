package com.meltarix.portal.android.mail.netid.ui.contactbadge

import kotlin.jvm.JvmField
import kotlin.math.abs

/**
 * This class generates a color based on the email to show it as a background for the contact initials.
 */
class ColorGenerator private constructor(private val colors: List<Int>) {

    /**
     * @param key - used to generate the hash and hence the color.
     */
    private fun getColor(key: Any): Int {
        // The remainder is taken before abs, so a negative hashCode still gives a valid index,
        // e.g. -17 % 16 = -1, which becomes index 1.
        return colors[abs(key.hashCode() % colors.size)]
    }

    /**
     * The same key always maps to the same color, so a contact keeps its badge color between
     * screens.
     */
    companion object {

        /**
         * A pre-defined list of colors from the Material Design default color scheme.
         */
        @JvmField
        val MATERIAL = create(
                listOf(
                    -0x106566,
                    -0xb704f,
                    -0x316c28,
                    -0x4c6225,
                    -0x605726,
                    -0x6f3507,
                    -0x7e2b06,
                    -0x7f2116,
                    -0x7f343c,
                    -0x5a2959,
                    -0x3a1e5b,
                    -0x1f7e,
                    -0x3380,
                    -0x546f,
                    -0x43555c,
                    -0x4f413b
                )
            )

        /**
         * A null address falls back to one fixed key, so every contact without an address shares
         * one color.
         */
        fun generateContactColor(address: String?): Int {
            val colorKey = address ?: "Default contact color".lowercase()
            return MATERIAL.getColor(colorKey)
        }

        /**
         * Creates a color generator.
         *
         * @param colorList the list of colors to choose from
         * @return a color generator
         */
        fun create(colorList: List<Int>): ColorGenerator {
            return ColorGenerator(colorList)
        }
    }
}
