package com.meltarix.portal.android.mail.login.weblogin.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.mail.login.R

/**
 * The picture of the services an account brings (mail, cloud, calendar ...), shown below the logo
 * while the first account is set up.
 */
@Composable
fun OurServicesBlockScreen(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.our_services),
        contentDescription = null,
        modifier = modifier.padding(top = 16.dp),
    )
}
