/*
 * Parses the debug Cocos bucket field as a float and stores it under "CocosBucket" in
 * "CocosBucketPreferences" when it is at most 100; otherwise a short toast explains why nothing
 * was saved.
 */
package com.meltarix.portal.debug

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

class AppSettingsModuleCocosBucketSaver(
    private val module: AppSettingsModule,
) : () -> Unit {
    @SuppressLint("ApplySharedPref", "UseKtx")
    @Suppress("MagicNumber")
    override fun invoke() {
        val binding = module.binding
        try {
            val number = binding.debugCocosBucketSetting.text.toString().toFloat()
            // Only the upper bound is checked: 100.0 is stored, 100.5 shows the toast, and a
            // negative value such as -3 is stored unchanged.
            if (number <= 100F) {
                val sharedPreferences =
                    binding.debugCocosBucketSetting.context.getSharedPreferences(
                        "CocosBucketPreferences",
                        Context.MODE_PRIVATE,
                    )
                sharedPreferences.edit().putFloat("CocosBucket", number).apply()
            } else {
                Toast.makeText(
                    binding.debugCocosBucketSetting.context.applicationContext,
                    "Max number is 100.0",
                    Toast.LENGTH_SHORT,
                ).show()
            }
        } catch (e: NumberFormatException) {
            // An empty field or text such as "abc" makes toFloat throw, so nothing is written and
            // this toast is shown instead.
            Toast.makeText(
                binding.debugCocosBucketSetting.context.applicationContext,
                "Not a valid float",
                Toast.LENGTH_SHORT,
            ).show()
        }
    }
}
