package com.meltarix.portal.ui.appwidget.config.adapter

/**
 * An entry of the widget's account choice: an account, or the unified inbox (id -100).
 */
data class AppWidgetAccount(val id: Long, val name: String)
