/*
 * Resolves a theme attribute to the raw data word of its TypedValue, taken from the theme of a
 * Context, Activity, Fragment or View; references are followed because resolveRefs is true.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.fragment.app.Fragment

fun Context.resolveColorAttribute(@AttrRes attrRes: Int) = TypedValue().apply {
    theme.resolveAttribute(attrRes, this, true)
}.data

fun Activity.resolveColorAttribute(@AttrRes attrRes: Int) = TypedValue().apply {
    theme.resolveAttribute(attrRes, this, true)
}.data

/**
 * requireContext throws when the fragment is not attached to a context.
 */
fun Fragment.resolveColorAttribute(@AttrRes attrRes: Int) = TypedValue().apply {
    requireContext().theme.resolveAttribute(attrRes, this, true)
}.data

fun View.resolveColorAttribute(@AttrRes attrRes: Int) = TypedValue().apply {
    context.theme.resolveAttribute(attrRes, this, true)
}.data
