/*
 * Binds a flat list of mixed items to RecyclerView rows. getItemViewType makes any nested List a
 * chips row and everything else a text row. Binding then either inflates one chip per Topic in
 * that list or asks describe for a title and an optional subtitle. Only reassigning items calls
 * notifyDataSetChanged.
 */
package com.lannetor.explore.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannetor.R
import com.lannetor.data.models.bo.courses.CourseItem
import com.lannetor.data.models.bo.courses.CourseLibraryItem
import com.lannetor.data.models.bo.courses.Topic
import com.lannetor.data.models.bo.explore.SearchCourseItem
import com.lannetor.data.models.bo.explore.SearchTopicItem
import com.lannetor.data.models.bo.profiles.Profile
import com.lannetor.data.models.bo.profiles.ProfileBio

/**
 * One text row per item of the mixed lists the search, see-all and profile screens show. Plain
 * strings are header or spacer markers; courses, topics and libraries are clickable.
 */
class BrowseItemsAdapter(private val onItemClicked: (Any) -> Unit) :
    RecyclerView.Adapter<BrowseItemsAdapter.RowHolder>() {

    var items: List<Any> = emptyList()
        set(value) {
            field = value
            // Rebinds every row without diffing, even when only one item changed.
            notifyDataSetChanged()
        }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Lazy, so chips-row holders, which never read these, skip the lookups.
         */
        val title: TextView by lazy { view.findViewById(R.id.title) }
        val subtitle: TextView by lazy { view.findViewById(R.id.subtitle) }
    }

    override fun getItemCount() = items.size

    /**
     * Any List, whatever its elements, becomes a chips row; strings stay text rows.
     */
    override fun getItemViewType(position: Int) = if (items[position] is List<*>) CHIPS_ROW else TEXT_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(
        LayoutInflater.from(parent.context).inflate(
            if (viewType == CHIPS_ROW) R.layout.browse_chips_row else R.layout.browse_item_row, parent, false
        )
    )

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        if (item is List<*>) {
            // Non-Topic elements are dropped; a list without topics leaves an empty chip
            // container.
            bindChips(holder.itemView.findViewById(R.id.chips), item.filterIsInstance<Topic>())
            return
        }
        val (title, subtitle) = describe(holder.itemView.context, item)
        holder.title.text = title
        holder.subtitle.text = subtitle
        // A Topic gives (name, null), so only its name shows, on one line.
        holder.subtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        val clickable = item is CourseItem || item is SearchCourseItem || item is SearchTopicItem ||
                item is Topic || item is CourseLibraryItem
        // Non-clickable rows get a null listener so a recycled holder drops the handler of the
        // item it showed before.
        holder.itemView.setOnClickListener(if (clickable) View.OnClickListener { onItemClicked(item) } else null)
    }

    /**
     * One clickable text per topic, e.g. a profile's topics.
     */
    private fun bindChips(chips: ViewGroup, topics: List<Topic>) {
        // A recycled chips row still holds its last item's chips; without clearing, they would
        // pile up.
        chips.removeAllViews()
        topics.forEach { topic ->
            val chip = LayoutInflater.from(chips.context).inflate(R.layout.browse_chip, chips, false) as TextView
            chip.text = topic.name
            chip.setOnClickListener { onItemClicked(topic) }
            chips.addView(chip)
        }
    }

    /**
     * The first matching branch wins; unknown objects and unrecognized strings give an empty title
     * and no subtitle. For a library, coursesCount 3 picks the plural form for 3 and fills in 3.
     */
    private fun describe(context: Context, item: Any): Pair<String, String?> = when (item) {
        is CourseItem -> item.title to item.organization.name
        is SearchCourseItem -> item.course.title to item.organization?.name
        is SearchTopicItem -> item.topic.name to null
        is Topic -> item.name to null
        is CourseLibraryItem -> item.name to
                context.resources.getQuantityString(R.plurals.browse_courses_count, item.coursesCount, item.coursesCount)
        is Profile -> item.name to item.webUrl
        is ProfileBio -> context.getString(R.string.browse_about, item.name) to item.description
        "popular-topics-header" -> context.getString(R.string.browse_popular_topics) to null
        "courses-header" -> context.getString(R.string.browse_courses) to null
        "topics-header" -> context.getString(R.string.browse_topics) to null
        else -> "" to null
    }

    companion object {
        /**
         * View type ids shared by getItemViewType and onCreateViewHolder.
         */
        private const val TEXT_ROW = 0
        private const val CHIPS_ROW = 1
    }
}
