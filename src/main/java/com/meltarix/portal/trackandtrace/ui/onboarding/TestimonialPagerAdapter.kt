/*
 * Feeds testimonial pages to a ViewPager as an apparently endless loop: it reports a huge count
 * and wraps each position onto the list with a modulo. Every page is inflated fresh, added to the
 * container, and returned as its own key. isViewFromObject matches that key by identity, and
 * destroyItem removes it.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import de.web.mobile.android.mail.R

internal class TestimonialPagerAdapter(private val data: List<Testimony>) : PagerAdapter() {
    override fun getCount(): Int {
        // Trick: This enables infinite swiping, because of bigger number.
        // Modulo operation is available, then
        return Int.MAX_VALUE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(collection.context)
        // The view is inflated without attaching it, so it can be added explicitly below and then
        // returned as the page key.
        val layout = inflater.inflate(R.layout.track_and_trace_testimony_item, collection, false) as ViewGroup
        // data must not be empty, or the modulo divides by zero. With three testimonies, position
        // 7 shows index 7 % 3 = 1.
        setUpTestimonialIn(layout, data[position % data.size])
        collection.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    /**
     * A missing photo or text hides its view but keeps the space (INVISIBLE), while a missing name
     * collapses its view (GONE).
     */
    private fun setUpTestimonialIn(itemView: View, testimonial: Testimony) {
        // Image
        itemView.findViewById<ImageView>(R.id.onboarding_testimonial_photo).also { photo ->
            if (testimonial.hasPhoto) {
                photo.visibility = View.VISIBLE
                photo.setImageResource(testimonial.photoRes)
            } else {
                photo.visibility = View.INVISIBLE
            }
        }

        // Name
        itemView.findViewById<TextView>(R.id.onboarding_testimonial_name).also { view ->
            if (testimonial.hasName) {
                view.visibility = View.VISIBLE
                view.text = testimonial.name
            } else {
                view.visibility = View.GONE
            }
        }

        // Content
        itemView.findViewById<TextView>(R.id.onboarding_testimonial_text).also { view ->
            if (testimonial.hasText) {
                view.visibility = View.VISIBLE
                view.text = testimonial.text
            } else {
                view.visibility = View.INVISIBLE
            }
        }
    }
}
