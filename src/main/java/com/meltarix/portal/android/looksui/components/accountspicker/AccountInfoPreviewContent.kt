/*
 * Lays out an account summary from fixed literal values in one top-aligned, start-aligned column:
 * account details, a divider, storage usage, a second divider, then an upgrade prompt. The
 * account's click handlers do nothing, and the upgrade action only writes a debug log line. Each
 * divider takes its color from the same brand light-mode check, so the two dividers always match.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksContentAlpha
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.isEueBrandLightMode
import com.meltarix.portal.android.looksui.looksContentColorFor

/**
 * As an object implementing the composable function type, it needs no parameters and can be handed
 * over as a single shared content lambda.
 */
internal object AccountInfoPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            // Order matters here: the column stacks the sections top to bottom exactly as they are
            // written.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    // account info
                    AccountInfo(
                        fullName = "Jane Doe",
                        email = "jane.doe@mail.example",
                        onAccountDeleteClicked = {},
                        onAccountRemoveClicked = {}
                    )
                    // divider
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = when {
                            // In brand light mode, the divider uses the content color that matches
                            // the primary color, so it stays visible against primary-colored
                            // surfaces.
                            isEueBrandLightMode() -> {
                                looksContentColorFor(LooksTheme.colors.primary)
                            } else -> {
                                // Otherwise it uses onSurface with only its alpha replaced by the
                                // disabled level, which gives a faint line on ordinary surfaces.
                                LooksTheme.colors.onSurface.copy(alpha = LooksContentAlpha.disabled)
                            }
                        },
                        thickness = 1.dp
                    )
                    // storage info
                    StorageInfo(
                        totalStorage = "1 GB Total Storage",
                        availableStorage = "500 MB left",
                        usedStoragePercent = 50,
                        storageUsageColor = LooksTheme.colors.secondary
                    )
                    // divider
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = when {
                            // This repeats the first divider's color rule, so any change to one
                            // should be made to both.
                            isEueBrandLightMode() -> {
                                looksContentColorFor(LooksTheme.colors.primary)
                            } else -> {
                                // This is the same faded onSurface fallback as the first divider.
                                LooksTheme.colors.onSurface.copy(alpha = LooksContentAlpha.disabled)
                            }
                        },
                        thickness = 1.dp
                    )
                    // upgrade info
                    UpgradeInfo(
                        title = "Upgrade possible",
                        description = "Too little space for your files? Get additional storage space!",
                        performUpgrade = {
                            Log.d(
                                "AccountInfoPreview",
                                "Perform upgrade action!"
                            )
                        },
                        upgradeButtonStr = "Upgrade"
                    )
                }
            )
    }
}
