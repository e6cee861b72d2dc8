/*
 * Binds the track-and-trace onboarding permission layout, whose ScrollView root holds fourteen
 * required children. They are three plain Views, a features RecyclerView, a headline text, a
 * testimonial CardView, a TestimonialViewPager, three page-indicator ImageViews, a visual-area
 * FrameLayout, ImageView and VideoView, and a ConstraintLayout Group. inflate produces the root,
 * and bind resolves the children by ID in one fixed sequence, building the binding only when all
 * fourteen are found. The scroll-view field is the root itself rather than a looked-up child. Any
 * missing ID stops the sequence and is reported by its resource name in a NullPointerException.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;
import com.meltarix.portal.trackandtrace.ui.onboarding.TestimonialViewPager;

public final class FragmentTntOnboardingPermissionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed only as View, so callers get no widget-specific API, and any view class with this ID
   * satisfies the lookup.
   */
  @NonNull
  public final View onboardingBottomBoarder;

  @NonNull
  public final View onboardingDividerAbove;

  @NonNull
  public final View onboardingDividerBelow;

  @NonNull
  public final RecyclerView onboardingFeaturesRecyclerView;

  @NonNull
  public final MaterialTextView onboardingPermissionHeadline;

  /**
   * Same object as rootView and getRoot(); bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final ScrollView onboardingPermissionScrollView;

  @NonNull
  public final CardView onboardingPermissionTestimonialCardview;

  @NonNull
  public final TestimonialViewPager onboardingPermissionTestimonialViewPager;

  @NonNull
  public final FrameLayout onboardingPermissionVisualAreaContainer;

  @NonNull
  public final ImageView onboardingPermissionVisualAreaPlaceholder;

  @NonNull
  public final VideoView onboardingPermissionVisualAreaVideo;

  @NonNull
  public final ImageView onboardingTestimonialPageIndicatorCenter;

  @NonNull
  public final ImageView onboardingTestimonialPageIndicatorLeft;

  @NonNull
  public final ImageView onboardingTestimonialPageIndicatorRight;

  /**
   * A ConstraintLayout Group, which sets visibility on the views it references as one. It is found
   * like any child and must be present.
   */
  @NonNull
  public final Group testimonialGroup;

  private FragmentTntOnboardingPermissionBinding(@NonNull ScrollView rootView,
      @NonNull View onboardingBottomBoarder, @NonNull View onboardingDividerAbove,
      @NonNull View onboardingDividerBelow,
      @NonNull RecyclerView onboardingFeaturesRecyclerView,
      @NonNull MaterialTextView onboardingPermissionHeadline,
      @NonNull ScrollView onboardingPermissionScrollView,
      @NonNull CardView onboardingPermissionTestimonialCardview,
      @NonNull TestimonialViewPager onboardingPermissionTestimonialViewPager,
      @NonNull FrameLayout onboardingPermissionVisualAreaContainer,
      @NonNull ImageView onboardingPermissionVisualAreaPlaceholder,
      @NonNull VideoView onboardingPermissionVisualAreaVideo,
      @NonNull ImageView onboardingTestimonialPageIndicatorCenter,
      @NonNull ImageView onboardingTestimonialPageIndicatorLeft,
      @NonNull ImageView onboardingTestimonialPageIndicatorRight,
      @NonNull Group testimonialGroup) {
    // Only stores references; all checks happen in bind, the one caller of this private
    // constructor.
    this.rootView = rootView;
    this.onboardingBottomBoarder = onboardingBottomBoarder;
    this.onboardingDividerAbove = onboardingDividerAbove;
    this.onboardingDividerBelow = onboardingDividerBelow;
    this.onboardingFeaturesRecyclerView = onboardingFeaturesRecyclerView;
    this.onboardingPermissionHeadline = onboardingPermissionHeadline;
    this.onboardingPermissionScrollView = onboardingPermissionScrollView;
    this.onboardingPermissionTestimonialCardview = onboardingPermissionTestimonialCardview;
    this.onboardingPermissionTestimonialViewPager = onboardingPermissionTestimonialViewPager;
    this.onboardingPermissionVisualAreaContainer = onboardingPermissionVisualAreaContainer;
    this.onboardingPermissionVisualAreaPlaceholder = onboardingPermissionVisualAreaPlaceholder;
    this.onboardingPermissionVisualAreaVideo = onboardingPermissionVisualAreaVideo;
    this.onboardingTestimonialPageIndicatorCenter = onboardingTestimonialPageIndicatorCenter;
    this.onboardingTestimonialPageIndicatorLeft = onboardingTestimonialPageIndicatorLeft;
    this.onboardingTestimonialPageIndicatorRight = onboardingTestimonialPageIndicatorRight;
    this.testimonialGroup = testimonialGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTntOnboardingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent means no parent-derived layout params and no container is
    // changed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTntOnboardingPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only shapes layout params. With attachToParent
    // true, addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tnt_onboarding_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTntOnboardingPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break carries the ID just searched, and the order
    // of these blocks decides which ID is reported. For example, if onboarding_divider_below and
    // testimonialGroup are both absent, the message names onboarding_divider_below and
    // testimonialGroup is never searched.
    missingId: {
      id = R.id.onboarding_bottom_boarder;
      // Assigned to View, so any class found under this ID is accepted. The typed lookups below
      // raise ClassCastException instead when the found view is of another class.
      View onboardingBottomBoarder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBottomBoarder == null) {
        break missingId;
      }

      id = R.id.onboarding_divider_above;
      View onboardingDividerAbove = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDividerAbove == null) {
        break missingId;
      }

      id = R.id.onboarding_divider_below;
      View onboardingDividerBelow = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDividerBelow == null) {
        break missingId;
      }

      id = R.id.onboarding_features_recycler_view;
      RecyclerView onboardingFeaturesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeaturesRecyclerView == null) {
        break missingId;
      }

      id = R.id.onboarding_permission_headline;
      MaterialTextView onboardingPermissionHeadline = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPermissionHeadline == null) {
        break missingId;
      }

      // No lookup and no change to id: the root itself fills this field, so a later failure never
      // names a scroll-view ID.
      ScrollView onboardingPermissionScrollView = (ScrollView) rootView;

      id = R.id.onboarding_permission_testimonial_cardview;
      CardView onboardingPermissionTestimonialCardview = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPermissionTestimonialCardview == null) {
        break missingId;
      }

      id = R.id.onboarding_permission_testimonial_view_pager;
      TestimonialViewPager onboardingPermissionTestimonialViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPermissionTestimonialViewPager == null) {
        break missingId;
      }

      id = R.id.onboarding_permission_visual_area_container;
      FrameLayout onboardingPermissionVisualAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPermissionVisualAreaContainer == null) {
        break missingId;
      }

      id = R.id.onboarding_permission_visual_area_placeholder;
      ImageView onboardingPermissionVisualAreaPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPermissionVisualAreaPlaceholder == null) {
        break missingId;
      }

      id = R.id.onboarding_permission_visual_area_video;
      VideoView onboardingPermissionVisualAreaVideo = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPermissionVisualAreaVideo == null) {
        break missingId;
      }

      id = R.id.onboarding_testimonial_page_indicator_center;
      ImageView onboardingTestimonialPageIndicatorCenter = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTestimonialPageIndicatorCenter == null) {
        break missingId;
      }

      id = R.id.onboarding_testimonial_page_indicator_left;
      ImageView onboardingTestimonialPageIndicatorLeft = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTestimonialPageIndicatorLeft == null) {
        break missingId;
      }

      id = R.id.onboarding_testimonial_page_indicator_right;
      ImageView onboardingTestimonialPageIndicatorRight = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTestimonialPageIndicatorRight == null) {
        break missingId;
      }

      // The Group is looked up last, so its absence is reported only when all thirteen earlier
      // lookups succeeded.
      id = R.id.testimonialGroup;
      Group testimonialGroup = ViewBindings.findChildViewById(rootView, id);
      if (testimonialGroup == null) {
        break missingId;
      }

      // The root is cast to ScrollView again, and both casts target the same object. A
      // non-ScrollView root has therefore already thrown at the earlier cast, once the first five
      // lookups succeeded.
      return new FragmentTntOnboardingPermissionBinding((ScrollView) rootView,
          onboardingBottomBoarder, onboardingDividerAbove, onboardingDividerBelow,
          onboardingFeaturesRecyclerView, onboardingPermissionHeadline,
          onboardingPermissionScrollView, onboardingPermissionTestimonialCardview,
          onboardingPermissionTestimonialViewPager, onboardingPermissionVisualAreaContainer,
          onboardingPermissionVisualAreaPlaceholder, onboardingPermissionVisualAreaVideo,
          onboardingTestimonialPageIndicatorCenter, onboardingTestimonialPageIndicatorLeft,
          onboardingTestimonialPageIndicatorRight, testimonialGroup);
    }
    // Only reached through a break, with id holding one of the fourteen looked-up IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
