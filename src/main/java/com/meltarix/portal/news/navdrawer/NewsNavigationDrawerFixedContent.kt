/*
 * Holds composable lambdas for the drawer's fixed parts: three 24 dp icons for general settings,
 * help and feedback, and about the app, plus one lambda that renders NewsNavigationDrawer with the
 * provided categories and a hard-coded account.
 */
package com.meltarix.portal.news.navdrawer

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.news.categories.NewsCategoryProvider
import de.web.mobile.android.mail.R
import timber.log.Timber

internal object NewsNavigationDrawerFixedContent {

    /**
     * A null contentDescription marks the icon as decorative for accessibility services; being
     * var, each lambda can be replaced from within the module.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.settings_ic_general_settings),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }

    internal var `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.settings_ic_help_and_feedback),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }

    internal var `lambda-3`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.settings_ic_about_the_app),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }

    // Drawer filled with sample data.
    internal var `lambda-4`: @Composable () -> Unit = {
        NewsNavigationDrawer(
            NewsCategoryProvider.getNewsCategories(),
            DrawerAccountRepresentation(1L, "1x1x1x1x1", "Alex Sample", "alex.sample@mail.example", 0)
        ) {
            // The selection callback only logs the chosen category at debug level and triggers no
            // navigation.
            Timber.d("Category $it has been selected!")
        }
    }
}
