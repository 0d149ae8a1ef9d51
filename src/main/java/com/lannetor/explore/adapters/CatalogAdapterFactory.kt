/*
 * Builds one ListDelegationAdapter over a mixed List<Any>. Each delegate claims rows by item type
 * (and, for courses, by isFeatured), binds them to its layout and reports taps through a Callbacks
 * bundle. Delegates look up their views once per holder and rebind them for each item. Course and
 * library images go through the given ImageLoaderContract, while library rows also call Glide
 * directly to clear a stale load. Each createAdapter call makes its own PulsingGroup, which the
 * featured cards of that adapter share.
 */
package com.lannetor.explore.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.Gson
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.lannetor.R
import com.lannetor.data.models.bo.courses.CourseEmptyState
import com.lannetor.data.models.bo.courses.CourseItem
import com.lannetor.data.models.bo.courses.CourseLibraryItem
import com.lannetor.data.models.bo.courses.GroupItem
import com.lannetor.data.models.bo.courses.PairOfCoursesEmptyState
import com.lannetor.data.models.bo.courses.Topic
import com.lannetor.data.models.bo.explore.EmptyFeatureCourse
import com.lannetor.data.models.bo.explore.ExploreGroupHeader
import com.lannetor.data.models.bo.explore.ExploreTopicsHeader
import com.lannetor.data.models.bo.explore.PairOfCourses
import com.lannetor.data.models.bo.explore.PairOfTopics
import com.lannetor.data.models.bo.explore.PairOfTopicsEmptyState
import com.lannetor.data.models.bo.explore.TripleOfTopics
import com.lannetor.data.models.bo.explore.TripleOfTopicsEmptyState
import com.lannetor.explore.views.FeaturedCourseView
import com.lannetor.extensions.toggleVisibility
import com.lannetor.glide.CropOptions
import com.lannetor.glide.GlideApp
import com.lannetor.glide.ImageLoaderContract
import com.lannetor.profile.viewmodel.ProfileType
import com.lannetor.views.pulsing.PulsingGroup

/**
 * Rows of the Home and Explore lists: group and topic headers, courses (one or two a row), the
 * featured course, topics (two or three a row), libraries, their placeholders and dividers.
 */
object CatalogAdapterFactory {

    /**
     * Only onCourseClicked is required; the other handlers default to doing nothing.
     * onProfileClicked stays null unless given and is handed to FeaturedCourseView as is.
     */
    class Callbacks(
        val onCourseClicked: (CourseItem) -> Unit,
        val onGroupSeeAll: (GroupItem) -> Unit = {},
        val onExploreSeeAll: (ExploreGroupHeader) -> Unit = {},
        val onTopicClicked: (Topic) -> Unit = {},
        val onAllTopics: () -> Unit = {},
        val onLibraryClicked: (CourseLibraryItem) -> Unit = {},
        val onProfileClicked: ((Int, ProfileType) -> Unit)? = null
    )

    /**
     * The adapter's list type is List<Any>, so one list can mix headers, courses, topic rows and
     * plain marker strings.
     */
    fun createAdapter(imageLoader: ImageLoaderContract, callbacks: Callbacks): ListDelegationAdapter<List<Any>> {
        // One PulsingGroup per adapter, set on the view of every featured card it binds.
        val pulsingGroup = PulsingGroup()
        // No fallback delegate is registered, so a row that no delegate claims has no view type
        // and the delegates library throws. A string other than "explore-divider" is one such row.
        return ListDelegationAdapter(
            groupHeader(callbacks),
            exploreHeader(callbacks),
            topicsHeader(callbacks),
            featured(imageLoader, pulsingGroup, callbacks),
            course(imageLoader, callbacks),
            pairOfCourses(imageLoader, callbacks),
            topics(callbacks),
            library(imageLoader, callbacks),
            emptyState(),
            placeholder(),
            divider()
        )
    }

    private fun groupHeader(callbacks: Callbacks): AdapterDelegate<List<Any>> =
        adapterDelegate<GroupItem, Any>(R.layout.catalog_header_item) {
            val title: TextView = findViewById(R.id.title)
            val seeAll: View = findViewById(R.id.see_all)
            bind {
                title.text = item.title
                // Hidden when the group asks for no button or has no courses, e.g. hasSeeAllButton
                // true with an empty course list.
                seeAll.toggleVisibility(item.hasSeeAllButton && item.courses.isNotEmpty())
                // Set on each bind, so a recycled header reports its current group.
                seeAll.setOnClickListener { callbacks.onGroupSeeAll(item) }
            }
        }

    private fun exploreHeader(callbacks: Callbacks): AdapterDelegate<List<Any>> =
        adapterDelegate<ExploreGroupHeader, Any>(R.layout.catalog_header_item) {
            val title: TextView = findViewById(R.id.title)
            val seeAll: View = findViewById(R.id.see_all)
            bind {
                title.text = item.title
                // Here only the flag decides; no course count is checked.
                seeAll.toggleVisibility(item.hasSeeAllButton)
                seeAll.setOnClickListener { callbacks.onExploreSeeAll(item) }
            }
        }

    private fun topicsHeader(callbacks: Callbacks): AdapterDelegate<List<Any>> =
        adapterDelegate<ExploreTopicsHeader, Any>(R.layout.catalog_header_item) {
            val title: TextView = findViewById(R.id.title)
            val seeAll: View = findViewById(R.id.see_all)
            bind {
                // The title is a fixed string; the item only supplies the see-all flag.
                title.setText(R.string.explore_popular_topics)
                seeAll.toggleVisibility(item.hasSeeAllButton)
                seeAll.setOnClickListener { callbacks.onAllTopics() }
            }
        }

    /**
     * Only the featured course (isFeatured) takes the hero card; other courses are plain rows.
     */
    private fun featured(
        imageLoader: ImageLoaderContract,
        pulsingGroup: PulsingGroup,
        callbacks: Callbacks
    ): AdapterDelegate<List<Any>> =
        adapterDelegate<CourseItem, Any>(
            R.layout.catalog_featured_item,
            on = { item, _, _ -> item is CourseItem && item.isFeatured }
        ) {
            // Loader, pulse group and profile handler don't vary by item, so they are set once
            // when the holder is created.
            val view: FeaturedCourseView = findViewById(R.id.featured_course)
            view.imageLoader = imageLoader
            view.group = pulsingGroup
            view.onProfileClicked = callbacks.onProfileClicked
            bind {
                view.showLabel(true)
                view.populate(item)
                itemView.setOnClickListener { callbacks.onCourseClicked(item) }
            }
        }

    /**
     * Non-featured courses only, so featured and course never both claim the same CourseItem.
     */
    private fun course(imageLoader: ImageLoaderContract, callbacks: Callbacks): AdapterDelegate<List<Any>> =
        adapterDelegate<CourseItem, Any>(
            R.layout.catalog_course_view,
            on = { item, _, _ -> item is CourseItem && !item.isFeatured }
        ) {
            // CourseViews finds the child views once; each bind reuses them.
            val holder = CourseViews(itemView, imageLoader)
            bind {
                holder.bind(item)
                // Set on each bind, so a recycled row opens the course it now shows.
                itemView.setOnClickListener { callbacks.onCourseClicked(item) }
            }
        }

    private fun pairOfCourses(imageLoader: ImageLoaderContract, callbacks: Callbacks): AdapterDelegate<List<Any>> =
        adapterDelegate<PairOfCourses, Any>(R.layout.catalog_course_pair_item) {
            val first = CourseViews(findViewById(R.id.first), imageLoader)
            val second = CourseViews(findViewById(R.id.second), imageLoader)
            bind {
                first.bind(item.first)
                first.view.setOnClickListener { callbacks.onCourseClicked(item.first) }
                // INVISIBLE rather than GONE keeps the second slot's space, so the row's layout
                // doesn't shift when only a first course is present.
                second.view.visibility = if (item.second != null) View.VISIBLE else View.INVISIBLE
                // With no second course, its old listener stays set, but an invisible view
                // receives no taps.
                item.second?.let { course ->
                    second.bind(course)
                    second.view.setOnClickListener { callbacks.onCourseClicked(course) }
                }
            }
        }

    private class CourseViews(val view: View, private val imageLoader: ImageLoaderContract) {
        private val image: ImageView = view.findViewById(R.id.image)
        private val title: TextView = view.findViewById(R.id.title)
        private val meta: TextView = view.findViewById(R.id.meta_text)
        private val progress: ProgressBar = view.findViewById(R.id.progress)

        fun bind(course: CourseItem) {
            // CENTER crop with the shared course placeholder, the same as the library thumbnails
            // below.
            imageLoader.loadOptimizedImage(
                url = course.image,
                target = image,
                crop = CropOptions.CENTER,
                placeholderResId = R.drawable.course_image_placeholder
            )
            title.text = course.title
            // Topics [Design, Art] give " · Design"; with no topics, meta is just the duration.
            val topic = course.topics.firstOrNull()?.let { " \u00b7 ${it.name}" } ?: ""
            meta.text = "${course.duration.shortPrintable}$topic"
            // Hidden at zero or below; progress is a fraction, e.g. 0.425 becomes 42 because toInt
            // truncates.
            progress.toggleVisibility(course.progress > 0f)
            progress.progress = (course.progress * 100).toInt()
        }
    }

    private fun topics(callbacks: Callbacks): AdapterDelegate<List<Any>> =
        adapterDelegate<Any, Any>(
            R.layout.catalog_topics_item,
            on = { item, _, _ -> item is PairOfTopics || item is TripleOfTopics }
        ) {
            // The layout has three fixed topic cells; a pair uses the first two.
            val views: List<TextView> = listOf(findViewById(R.id.topic1), findViewById(R.id.topic2), findViewById(R.id.topic3))
            bind {
                // A local val lets the when below smart-cast the item.
                val row = item
                val topics = when (row) {
                    is PairOfTopics -> listOf(row.first, row.second)
                    is TripleOfTopics -> listOf(row.first, row.second, row.third)
                    else -> emptyList()
                }
                // For a pair, cells 0 and 1 take its topics, and cell 2, past size 2, goes GONE.
                views.forEachIndexed { index, view ->
                    val topic = topics.getOrNull(index)
                    // A pair leaves the third cell out; a missing topic keeps its cell's space.
                    view.visibility = when {
                        index >= topics.size -> View.GONE
                        topic == null -> View.INVISIBLE
                        else -> View.VISIBLE
                    }
                    view.text = topic?.name
                    // Hidden cells keep a listener, but a null topic makes the tap do nothing.
                    view.setOnClickListener { topic?.let(callbacks.onTopicClicked) }
                }
            }
        }

    private fun library(imageLoader: ImageLoaderContract, callbacks: Callbacks): AdapterDelegate<List<Any>> =
        adapterDelegate<CourseLibraryItem, Any>(R.layout.catalog_library_item) {
            val image: ImageView = findViewById(R.id.image)
            val title: TextView = findViewById(R.id.title)
            val count: TextView = findViewById(R.id.meta_text)
            bind {
                title.text = item.name
                // The count both picks the plural form and is the format argument, e.g. 5 picks
                // the form for 5 and prints 5.
                count.text = context.resources.getQuantityString(R.plurals.library_courses_count, item.coursesCount, item.coursesCount)
                // thumbnails holds the JSON list of the library's course images.
                val thumbnail = Gson().fromJson(item.thumbnails, Array<String>::class.java).firstOrNull()
                // Clearing cancels any Glide request still tied to this recycled view, so the
                // previous library's image can't land over the placeholder.
                if (thumbnail == null) {
                    GlideApp.with(image.context).clear(image)
                    image.setImageResource(R.drawable.course_image_placeholder)
                }
                thumbnail?.let {
                    imageLoader.loadOptimizedImage(
                        url = it,
                        target = image,
                        crop = CropOptions.CENTER,
                        placeholderResId = R.drawable.course_image_placeholder
                    )
                }
                itemView.setOnClickListener { callbacks.onLibraryClicked(item) }
            }
        }

    /**
     * A group without courses: its empty-state text once loaded, otherwise a blank row.
     */
    private fun emptyState(): AdapterDelegate<List<Any>> =
        adapterDelegate<Any, Any>(
            R.layout.catalog_empty_item,
            on = { item, _, _ -> item is CourseEmptyState || item is PairOfCoursesEmptyState }
        ) {
            val text: TextView = findViewById(R.id.text)
            bind {
                val row = item
                // The text stays null until loaded. The on check admits only these two types, so
                // the else branch never runs.
                text.text = when (row) {
                    is CourseEmptyState -> if (row.loaded) row.description else null
                    is PairOfCoursesEmptyState -> if (row.loaded) row.description else null
                    else -> null
                }
            }
        }

    /**
     * Nothing is bound: the layout alone shows, and the loaded flag of these items is never read
     * here.
     */
    private fun placeholder(): AdapterDelegate<List<Any>> =
        adapterDelegate<Any, Any>(
            R.layout.catalog_placeholder_item,
            on = { item, _, _ ->
                item is EmptyFeatureCourse || item is PairOfTopicsEmptyState || item is TripleOfTopicsEmptyState
            }
        ) {
        }

    /**
     * Claims only the exact string "explore-divider"; any other string finds no delegate in this
     * adapter.
     */
    private fun divider(): AdapterDelegate<List<Any>> =
        adapterDelegate<String, Any>(
            R.layout.catalog_divider_item,
            on = { item, _, _ -> item == "explore-divider" }
        ) {
        }
}
