/*
 * Converts a version name into one integer so that versions can be compared numerically. Any text
 * after the first hyphen is dropped, and up to three dot-separated numeric parts are weighted. A
 * name that cannot be parsed yields -1.
 */
package com.meltarix.portal.ui.smartinbox

class PermissionVersionStringConverter {
    companion object {
        @JvmStatic
        fun computeVersionNameInt(versionName: String): Int {
            var versionNameInt = -1
            try {
                val versionNameNormedList = versionName.substringBefore("-").split(".")
                versionNameInt = when (versionNameNormedList.size) {
                    1 -> {
                        versionNameNormedList[0].toInt() * VERSION_MULTIPLICATOR_SPACE_3
                    }
                    2 -> {
                        versionNameNormedList[0].toInt() * VERSION_MULTIPLICATOR_SPACE_3 +
                            versionNameNormedList[1].toInt() * VERSION_MULTIPLICATOR_SPACE_2
                    }
                    3 -> {
                        versionNameNormedList[0].toInt() * VERSION_MULTIPLICATOR_SPACE_3 +
                            versionNameNormedList[1].toInt() * VERSION_MULTIPLICATOR_SPACE_2 +
                            versionNameNormedList[2].toInt() * VERSION_MULTIPLICATOR_SPACE_1
                    }
                    else -> {
                        -1
                    }
                }
            } catch (exception: Exception) {
                // non-numeric parts leave the result at -1
            }
            return versionNameInt
        }

        private const val VERSION_MULTIPLICATOR_SPACE_3 = 100000
        private const val VERSION_MULTIPLICATOR_SPACE_2 = 1000
        private const val VERSION_MULTIPLICATOR_SPACE_1 = 10
    }
}
