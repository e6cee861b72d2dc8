/*
 * Shows one onboarding page. getInstance packs an OnboardingPageModel into the arguments, and
 * onCreateView reads it back, loads the image with Glide and sets the text from its resource.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.meltarix.portal.android.onlinestorage.module.R

class OnboardingPage : Fragment() {

    companion object {
        const val KEY_MODEL = "KEY_MODEL"

        /**
         * Passing the model through arguments lets the framework recreate the fragment with the
         * same data.
         */
        fun getInstance(model: OnboardingPageModel): OnboardingPage {
            val fragment = OnboardingPage()
            val args = Bundle()
            args.putParcelable(KEY_MODEL, model)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var model: OnboardingPageModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        model = requireArguments().get(KEY_MODEL) as OnboardingPageModel
        val view = inflater.inflate(R.layout.cloud_fragment_onboarding_page, container, false)
        // Both Glide caches are skipped, so the image is decoded again each time the view is
        // created, then fitted to the view.
        Glide.with(view)
                .load(model.largeImage)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .fitCenter()
                .into(view.findViewById(R.id.image) as ImageView)
        (view.findViewById(R.id.text) as TextView).text = getText(model.text)

        return view
    }
}
