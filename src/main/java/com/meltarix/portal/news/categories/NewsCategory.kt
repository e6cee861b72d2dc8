/*
 * Lists the fixed set of news categories, each with a display name, a relative path and a drawable
 * icon.
 */
package com.meltarix.portal.news.categories

import androidx.annotation.DrawableRes

import de.web.mobile.android.mail.R

enum class NewsCategory(val categoryName: String, val relativeUrl: String, @DrawableRes val iconResId: Int) {
    /**
     * The only entry with an empty relative path; the others all sit under magazine/.
     */
    STARTSEITE("Startseite", "", R.drawable.news_ic_category_startseite),
    NEWS("News", "magazine/news", R.drawable.news_ic_category_news),
    UNTERHALTUNG("Unterhaltung", "magazine/unterhaltung", R.drawable.news_ic_category_unterhaltung),
    SPORT("Sport", "magazine/sport", R.drawable.news_ic_category_sport),
    RATGEBER("Ratgeber", "magazine/ratgeber", R.drawable.news_ic_category_ratgeber)
}
