package com.meltarix.portal.trackandtrace.ui.onboarding.featurelist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.web.mobile.android.mail.R

/**
 * Shows the feature lines of a permission page.
 */
internal class OnboardingFeatureRecyclerViewAdapter : RecyclerView.Adapter<PermissionFeatureDescriptionViewHolder>() {

    private val features = mutableListOf<PermissionFeatureDescription>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(featureDescriptions: List<PermissionFeatureDescription>) {
        features.clear()
        features.addAll(featureDescriptions)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionFeatureDescriptionViewHolder =
        PermissionFeatureDescriptionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.onboarding_feature_list_item, parent, false)
        )

    override fun onBindViewHolder(holder: PermissionFeatureDescriptionViewHolder, position: Int) {
        holder.bind(features[position])
    }

    override fun getItemCount(): Int = features.size
}
