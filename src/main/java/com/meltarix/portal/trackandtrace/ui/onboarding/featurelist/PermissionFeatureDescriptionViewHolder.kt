/*
 * Binds one feature row in a RecyclerView. The holder builds its bullet icon once and wraps it so
 * it is drawn shifted upward toward the top of the text. Each bind then puts that icon at the
 * start of the row's text view and sets the description text.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding.featurelist

import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import de.web.mobile.android.mail.R

internal class PermissionFeatureDescriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val gravityDrawable: GravityCompoundDrawable
    private val textView: TextView

    init {
        val iconDrawable = ResourcesCompat.getDrawable(
            itemView.resources,
            R.drawable.ic_mail_onboarding_features_bullet_point,
            itemView.context.theme
        )!!
        gravityDrawable = GravityCompoundDrawable(iconDrawable)
        // Both drawables get the icon's intrinsic size as bounds because setCompoundDrawables uses
        // the bounds already set instead of measuring. The inner icon needs them too, since the
        // wrapper draws it directly.
        iconDrawable.setBounds(0, 0, iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight)
        gravityDrawable.setBounds(0, 0, iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight)

        textView = itemView.findViewById(R.id.onboarding_feature_list_item_text_view)
    }

    fun bind(featureDescription: PermissionFeatureDescription) {
        // The same wrapper instance is attached again on every bind, so each recycled row reuses
        // its holder's single icon.
        textView.setCompoundDrawables(gravityDrawable, null, null, null)
        textView.text = featureDescription.text
    }
}
