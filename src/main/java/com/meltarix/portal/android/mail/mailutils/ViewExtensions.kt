package com.meltarix.portal.android.mail.mailutils

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.IdRes

/**
 * A lazy value without synchronisation, for values read only on the main thread.
 */
fun <T> lazyUnsync(init: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, init)

/**
 * Looks the view up on first access (after setContentView); applyBlock runs once on it.
 */
fun <ViewT : View> Activity.lazyBindView(
    @IdRes idRes: Int,
    applyBlock: ((ViewT) -> Unit)? = null
): Lazy<ViewT> = lazyUnsync {
    findViewById<ViewT>(idRes)!!.also { applyBlock?.invoke(it) }
}

fun <ViewT : View> View.lazyBindView(
    @IdRes idRes: Int,
    applyBlock: (ViewT.() -> Unit)? = null
): Lazy<ViewT> = lazyBindView(this, idRes, applyBlock)

@JvmName("lazyBindViewIn")
fun <ViewT : View> lazyBindView(
    root: View,
    @IdRes idRes: Int,
    applyBlock: (ViewT.() -> Unit)? = null
): Lazy<ViewT> = lazyUnsync {
    root.findViewById<ViewT>(idRes)!!.apply { applyBlock?.invoke(this) }
}

/**
 * The resource id a theme attribute points at (0 when the theme lacks it).
 */
fun Context.resolveAttributeRes(@AttrRes attrRes: Int): Int = TypedValue().apply {
    theme.resolveAttribute(attrRes, this, true)
}.resourceId

@JvmName("resolveAttributeResOf")
fun resolveAttributeRes(context: Context, @AttrRes attrRes: Int): Int = context.resolveAttributeRes(attrRes)

fun Context.lazyResolveAttributeRes(@AttrRes attrRes: Int): Lazy<Int> = lazyUnsync { resolveAttributeRes(attrRes) }

/**
 * The colour value of a theme attribute, references resolved (0 when the theme lacks it).
 */
fun resolveColorAttribute(context: Context, @AttrRes attrRes: Int): Int = TypedValue().apply {
    context.theme.resolveAttribute(attrRes, this, true)
}.data

fun lazyResolveColorAttribute(context: Context, @AttrRes attrRes: Int): Lazy<Int> =
    lazyUnsync { resolveColorAttribute(context, attrRes) }
