/*
 * Shows one featured course as a card. The init block inflates the layout and looks up the child
 * views once, and populate then fills them from a CourseItem each time the card is bound. The hero
 * image loads through the group and imageLoader set from outside, which are read at populate time,
 * so set them before calling it. The publisher shown is the first author, or the organization when
 * there is none. Taps on its avatar or name report that id and ProfileType through
 * onProfileClicked.
 */
package com.lannetor.explore.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.lannetor.R
import com.lannetor.data.models.bo.courses.CourseItem
import com.lannetor.data.models.extensions.fullName
import com.lannetor.glide.CropOptions
import com.lannetor.glide.GlideApp
import com.lannetor.glide.ImageLoaderContract
import com.lannetor.profile.viewmodel.ProfileType
import com.lannetor.views.RatingView
import com.lannetor.views.pulsing.PulsingGroup
import com.lannetor.views.pulsing.PulsingImageView

internal class FeaturedCourseView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context,
        attrs) {
  /**
   * Passed to the hero image load on every populate call, and null is passed on as is.
   */
  var group: PulsingGroup? = null
  /**
   * Read when a tap happens, not when the listeners are attached, so assigning it after populate
   * still takes effect.
   */
  var onProfileClicked: ((id: Int, profile: ProfileType) -> Unit)? = null

  private val heroImage: PulsingImageView
  private val title: TextView
  private val metaText: TextView
  private val publisherAvatar: ImageView
  private val publisherName: TextView
  private val rating: RatingView

  init {
    inflate(context, R.layout.featured_courses_layout, this)

    heroImage = findViewById(R.id.hero_image) as PulsingImageView
    heroImage.setColor(
        ResourcesCompat.getColor(resources, R.color.white_standard, null))
    heroImage.setToAlpha(ResourcesCompat.getFloat(resources, R.dimen.pulsing_to_alpha))
    heroImage.setDuration(
        resources.getInteger(R.integer.pulsing_duration).toLong())
    heroImage.scaleType = ImageView.ScaleType.FIT_XY

    title = findViewById(R.id.title) as TextView
    if (isTablet()) {
      // Converts 30dp to pixels, rounding to the nearest whole pixel. At density 2.0 this gives
      // 30*2+0.5=60.5, truncated to 60 px of right padding so the title clears the edge on
      // tablets.
      val px: Int = (30 * resources.displayMetrics.density + 0.5f)
          .toInt()
      title.setPadding(0, 0, px, 0)
    }

    metaText = findViewById(R.id.meta_text) as TextView
    publisherAvatar = findViewById(R.id.organization_avatar) as ImageView
    publisherName = findViewById(R.id.organization_name) as TextView
    rating = findViewById(R.id.rating) as RatingView
  }

  fun isTablet(): Boolean = resources.getBoolean(R.bool.is_tablet)

  /**
   * Stored on the hero image, so the card has one loader that the publisher avatar also uses. The
   * avatar load is skipped while it is null.
   */
  var imageLoader: ImageLoaderContract?
    get() = heroImage.imageLoader
    set(value) {
      heroImage.imageLoader = value
    }

  fun populate(data: CourseItem) {
    heroImage.loadOptimized(data.image,
        group,
        CropOptions.CENTER,
        placeholder = R.drawable.course_image_placeholder)
    title.text = data.title
    populateMetaText(data)
    populatePublisher(data)
    rating.setRating(data.rating)
  }

  private fun populateMetaText(course: CourseItem) {
    val readTime = course.duration.shortPrintable
    // Only the first topic is used. The text is the read time, then a middle dot and that topic's
    // name, or just the read time when there are no topics.
    val topic = course.topics.firstOrNull()?.let {
      " \u00b7 ${it.name}"
    } ?: ""

    val metaText = "$readTime$topic"

    this.metaText.text = metaText
  }

  private fun populatePublisher(course: CourseItem) {
    val publisherName: String
    val publisherAvatar: String?
    val profile: ProfileType
    val profileId: Int

    // An author, when present, takes priority over the organization, and only the first author is
    // shown.
    val author = course.authors.firstOrNull()
    if (author != null) {
      publisherName = author.fullName()
      publisherAvatar = author.avatar
      profile = ProfileType.AUTHOR
      profileId = author.authorId
    } else {
      val org = course.organization
      publisherName = org.name
      publisherAvatar = org.avatar
      profile = ProfileType.ORGANIZATION
      profileId = org.organizationId
    }

    // A null avatar shows the placeholder instead of the last publisher's avatar.
    if (publisherAvatar == null) {
      // Clearing first cancels any pending Glide load for this view, so an earlier publisher's
      // request cannot land over the placeholder.
      GlideApp.with(context).clear(this.publisherAvatar)
      this.publisherAvatar.setImageResource(R.drawable.featured_course_author_placeholder)
    }
    publisherAvatar?.let {
      imageLoader?.loadOptimizedImage(url = it,
          target = this.publisherAvatar,
          crop = CropOptions.CIRCLE,
          placeholderResId = R.drawable.featured_course_author_placeholder)
    }

    this.publisherName.text = publisherName
    // Listeners are replaced on each populate and capture this call's id and type, so a reused
    // card reports its current publisher.
    this.publisherAvatar.setOnClickListener {
      onProfileClicked?.invoke(profileId, profile)
    }
    this.publisherName.setOnClickListener {
      onProfileClicked?.invoke(profileId, profile)
    }
  }

  fun showLabel(show: Boolean) {
    // The label is looked up on each call because it is not kept with the views cached in init.
    findViewById<View>(R.id.featured_course_label).visibility = if (show) View.VISIBLE else View.GONE
  }
}
