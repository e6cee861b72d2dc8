package com.meltarix.portal.android.inapppurchase.ui

import android.view.View

import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

/**
 * This [ViewPager2.PageTransformer] is intended to be used with a [ViewPager2]
 * configured with [ViewPager2.setOffscreenPageLimit] `=1`,
 * a padding on the [ViewPager2] `= pageMargin + (2 * offset)` and clipToPadding `=false`.
 * Additionally, the first and the last element need the left/right padding `=pageMargin + offset` (depending on the ViewPager2 layout direction).
 */
class ProductPageMarginTransformer(private val pageMarginPx: Int, private val offsetPx: Int) :
  ViewPager2.PageTransformer {

  override fun transformPage(page: View, position: Float) {
    (page.parent.parent as ViewPager2).run {
      // Each page is shifted against its position by one full step of margin plus both offsets,
      // e.g. pageMarginPx 16 and offsetPx 24 at position 1 gives -64.
      val offset = position * -(2 * offsetPx + pageMarginPx)
      if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
        // In RTL layouts pages advance leftwards, so the horizontal shift is mirrored.
        if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
          page.translationX = -offset
        } else {
          page.translationX = offset
        }
      } else {
        page.translationY = offset
      }
    }
  }
}
