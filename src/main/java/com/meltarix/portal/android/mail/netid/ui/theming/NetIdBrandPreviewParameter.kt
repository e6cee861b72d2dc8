/*
 * Supplies the NetIdBrand preview values, GMX then WEBDE, so a preview using this provider renders
 * once per brand.
 */
package com.meltarix.portal.android.mail.netid.ui.theming

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.meltarix.portal.android.mail.netid.ui.NetIdBrand

public class NetIdBrandPreviewParameter public constructor() : PreviewParameterProvider<NetIdBrand> {
  public override val values: Sequence<NetIdBrand>
    get() {
      return sequenceOf(NetIdBrand.GMX, NetIdBrand.WEBDE)
    }
}
