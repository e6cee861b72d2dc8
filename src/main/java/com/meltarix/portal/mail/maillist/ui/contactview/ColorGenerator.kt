package com.meltarix.portal.mail.maillist.ui.contactview

import kotlin.math.abs

/**
 * This is a simple class that picks a color from a list and returns always the same for the same key.
 */
class ColorGenerator private constructor(private val colors: List<Int>) {

    /**
     * Picks a color for the given key
     *
     * @param key the key that is associated with the color
     *
     * @return an integer representation of the picked color
     */
    fun getColor(key: Any): Int = colors[abs(key.hashCode() % colors.size)]

    companion object {

        /**
         * The list is used as given, so it must not be empty.
         */
        fun create(colorList: List<Int>): ColorGenerator {
            return ColorGenerator(colorList)
        }

        /* Colors from the Material design color palettes */
        @JvmField
        val MATERIAL = create(listOf(
                -0x106566, //red
                -0xb704f, //pink
                -0x316c28, //purple
                -0x4c6225, //deep purple
                -0x605726, //indigo
                -0x6f3507, //blue
                -0x7e2b06, //light blue
                -0x7f2116, //cyan
                -0x7f343c, //teal
                -0x5a2959, //green
                -0x3a1e5b, //light green
                -0x1f7e, //amber
                -0x3380, //orange
                -0x546f, //deep orange
                -0x43555c, //brown
                -0x4f413b //blue grey
        ))
    }
}
