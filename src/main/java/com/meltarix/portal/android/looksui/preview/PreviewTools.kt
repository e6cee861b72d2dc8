/*
 * Wraps preview content in the given brand's LooksTheme, a Surface and a padded Column. The column
 * is headed by the brand name in bold caption style, followed by a spacer and then the caller's
 * content.
 */
package com.meltarix.portal.android.looksui.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme

@Composable
internal fun PreviewLayout(
    brand: LooksBrand,
    modifier: Modifier = Modifier,
    previewContent: @Composable ColumnScope.() -> Unit,
) {
    // The theme encloses everything below, so LooksTheme.typography used for the label is read
    // inside this brand's theme.
    LooksTheme(brand = brand) {
        Surface {
            // The caller's modifier comes before the 8 dp padding, so its effects apply outside
            // the padded area.
            Column(modifier.padding(8.dp)) {
                Text(
                    text = brand.toString(),
                    style = LooksTheme.typography.caption,
                    fontWeight = FontWeight.Bold,
                )

                Spacer(Modifier.height(8.dp))

                // The content gets the ColumnScope receiver, so its children stack below the label
                // and the 8 dp spacer.
                previewContent()
            }
        }
    }
}
