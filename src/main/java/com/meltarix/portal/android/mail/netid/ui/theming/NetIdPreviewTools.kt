/*
 * Maps a NetIdBrand to its LooksBrand and to a sample address for previews, each with one when
 * branch per brand.
 */
package com.meltarix.portal.android.mail.netid.ui.theming

import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.mail.netid.ui.NetIdBrand

private const val BLACK: Long = 4278190080

public fun looksBrandFromNetIdBrand(brand: NetIdBrand): LooksBrand {
  val looksBrand: LooksBrand
  when (brand) {
    NetIdBrand.WEBDE -> looksBrand = LooksBrand.WEBDE
    NetIdBrand.GMX -> looksBrand = LooksBrand.GMX
  }

  return looksBrand
}

public fun dummyEmailForBrand(brand: NetIdBrand): String {
  val email: String
  // The val is set only inside the branches, so any added NetIdBrand value needs its own branch
  // here to compile.
  when (brand) {
    NetIdBrand.GMX -> email = "jane.doe@mail-a.example"
    NetIdBrand.WEBDE -> email = "john.doe@mail-b.example"
  }

  return email
}
