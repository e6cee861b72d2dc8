/*
 * Returns every NewsCategory in declaration order.
 */
package com.meltarix.portal.news.categories

object NewsCategoryProvider {
    fun getNewsCategories(): List<NewsCategory> {
        return NewsCategory.values().asList()
    }
}
