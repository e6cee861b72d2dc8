/*
 * Renders a folder's auto-delete setting as a title, a description and a bordered field that opens
 * a dropdown of expiry choices. Two saveable states drive it: whether the menu is open, and the
 * label text shown in the field, which is seeded once from the entry at the given index. Tapping
 * the field toggles the menu. Choosing an entry closes the menu, reports that entry's day count
 * through the callback and replaces the label. A small theme wrapper supplies colours for the
 * preview.
 */
package com.meltarix.portal.ui.foldermanagement.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.ProvideLocalContentColor
import com.meltarix.portal.ui.foldermanagement.ExpireTimeObject

import de.web.mobile.android.mail.R

/**
 * Wraps content in the app theme and sets the default content colour to the theme's onBackground,
 * so any Text without an explicit colour uses it.
 */
@Composable
internal fun DeleteMailAfterViewTheme(content: @Composable () -> Unit) {
    LooksTheme {
        ProvideLocalContentColor(LooksTheme.colors.onBackground, content)
    }
}

/**
 * The caller supplies only the starting index, and from then on the shown label is held here; the
 * caller learns of choices only through onDaySelected. The index must lie within expireTimeObjects
 * on first composition, since it is read with plain list indexing.
 */
@Composable
fun DeleteMailsAfterView(
    folderName: String,
    expireTimeObjects: List<ExpireTimeObject>,
    previouslySelectedExpireTimeIndex: Int,
    onDaySelected: (Int) -> Unit = { },
) {
    // rememberSaveable keeps the value across recomposition and configuration changes, so an open
    // menu stays open after rotation.
    val expanded = rememberSaveable { (mutableStateOf(false)) }
    // The label string is stored, not the index, and it is computed only on first composition. A
    // later change to previouslySelectedExpireTimeIndex or to the list does not update it. For
    // example, index 2 shows expireTimeObjects[2].prettyPrintString until the user picks another
    // entry.
    val selectedDate = rememberSaveable { (mutableStateOf(expireTimeObjects[previouslySelectedExpireTimeIndex].prettyPrintString)) }

    // BottomEnd places both the column and the dropdown's anchor box inside the fixed 200dp width.
    Box(
        contentAlignment = Alignment.BottomEnd,
        modifier = Modifier.width(200.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .padding(start = 16.dp, end = 16.dp, top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End

        ) {
            Text(
                text = folderName,
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LooksTheme.typography.subtitle1
            )
            Text(
                text = stringResource(R.string.folder_management_bottom_sheet_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LooksTheme.typography.subtitle2
            )
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(50.dp)
                    .width(150.dp)
                    .border(BorderStroke(2.dp, Color.Black.copy(alpha = ContentAlpha.disabled)), shape = RoundedCornerShape(5.dp))
                    .clickable { expanded.value = !expanded.value },
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_folder_management_change_expire_days),
                    modifier = Modifier.padding(start = 8.dp),
                    contentDescription = ""
                )

                androidx.compose.material.Text(
                    text = selectedDate.value,
                    modifier = Modifier
                        .width(80.dp)
                        .align(Alignment.CenterVertically),
                    style = LooksTheme.typography.subtitle2,
                    textAlign = TextAlign.Center
                )

                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_down),
                    modifier = Modifier.padding(end = 8.dp),
                    contentDescription = ""
                )
            }
        }

        // This 165dp box is the dropdown's anchor, and DropdownMenu places its popup relative to
        // it.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.width(165.dp)
        ) {
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier.width(150.dp)
            ) {
                // The menu shows one entry per list item, in list order, and an empty list gives
                // an empty menu.
                expireTimeObjects.forEachIndexed { index, itemObj ->
                    DropdownMenuItem(
                        onClick = {
                            expanded.value = false
                            expireTimeObjects[index].also { item ->
                                onDaySelected(item.days)
                                // The label is set after the callback returns, so it changes
                                // whatever the caller does with the value.
                                selectedDate.value = item.prettyPrintString
                            }
                        }
                    ) {
                        Text(
                            text = itemObj.prettyPrintString,
                            style = LooksTheme.typography.subtitle2
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun DeleteMailsAfterViewPreview() {
    // The theme wrapper makes the preview render with the app's colours and typography.
    DeleteMailAfterViewTheme {
        com.meltarix.portal.ui.foldermanagement.view.DeleteMailsAfterView(
            folderName = "Archived",
            expireTimeObjects = emptyList(),
            previouslySelectedExpireTimeIndex = 0
        )
    }
}
