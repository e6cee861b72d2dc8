/*
 * Draws a centered row of circular page dots, one per page, where the dot at selectedPage is
 * filled with the theme's secondary text color and grows to 1.5 times its size with animation,
 * while every other dot is a hollow outline. The preview renders four dots with the third (index
 * 2) selected.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.compose.runtime.getValue
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme

@Preview
@Composable
private fun PreviewViewPagerIndicator() {
    LooksTheme(brand = LooksBrand.GMX) {
        Column(
            modifier = Modifier
                .height(100.dp)
                .background(LooksTheme.colors.surface)
        ) {
            ViewPagerIndicator(4, 2)
        }
    }
}

@Composable
fun ViewPagerIndicator(pageCount: Int, selectedPage: Int) {
    val dotSize = 9.dp
    val maxScaleFactor = 1.5f
    val paddingInside = 11.dp
    val paddingEdge = 8.dp
    // The height is reserved for the largest scaled dot, because scale only changes drawing and
    // not layout size: 9dp × 1.5 = 13.5dp, plus 8dp above and below, gives 29.5dp.
    val rowHeight = (dotSize * maxScaleFactor) + paddingEdge + paddingEdge

    Row(
        modifier = Modifier
            .height(rowHeight)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With zero or one page, no dots are drawn, but the empty row still keeps its height.
        if (pageCount > 1) {
            val tabCircleColorDefault = LooksTheme.colors.textColorSecondary
            val tabCircleColorElsewhere = Color.Transparent
            // maps a dot's fill color to its border color
            val borderColorMap = mapOf(
                tabCircleColorDefault to Color.Transparent,
                tabCircleColorElsewhere to tabCircleColorDefault
            )
            // If selectedPage is outside 0 until pageCount, no dot is selected.
            for (index in 0 until pageCount) {
                val isSelectedPage = index == selectedPage
                // Each dot animates its scale toward 1.5 when it becomes selected and back to 1.0
                // when it is not.
                val scaleFactor: Float by animateFloatAsState(
                    if (isSelectedPage) maxScaleFactor else 1.0f
                )
                val tabCircleColor = if (isSelectedPage) {
                    tabCircleColorDefault
                } else tabCircleColorElsewhere
                Box(
                    modifier = Modifier
                        .scale(scale = scaleFactor)
                        .size(dotSize)
                        .border(1.dp, borderColorMap[tabCircleColor]!!, CircleShape)
                        .background(color = tabCircleColor, shape = CircleShape)
                )
                // The 11dp gap follows every dot, including the last.
                Spacer(modifier = Modifier.padding(end = paddingInside))
            }
        }
    }
}
