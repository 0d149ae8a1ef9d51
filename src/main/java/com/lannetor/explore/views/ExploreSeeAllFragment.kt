/*
 * Shows one see-all list from SeeAllViewModel and routes taps on its rows. onViewCreated observes
 * the items and the load event, then calls fetch with the header taken from the arguments. A
 * library row reopens this same fragment with a COURSE_LIBRARY header built from the library's
 * links, so lists nest. Subclasses can override header and courseDirections to reuse the screen
 * under another graph.
 */
package com.lannetor.explore.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.lannetor.R
import com.lannetor.data.models.SeeAllType
import com.lannetor.data.models.bo.SeeAllCategoryHeader
import com.lannetor.data.models.bo.courses.CourseItem
import com.lannetor.data.models.bo.courses.CourseLibraryItem
import com.lannetor.explore.adapters.BrowseItemsAdapter
import com.lannetor.explore.viewmodels.SeeAllViewModel
import com.lannetor.extensions.navigateSafe
import com.lannetor.utils.setTitle
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The courses of one see-all list (its "category" argument), or the libraries, each of which
 * opens its own list.
 */
open class ExploreSeeAllFragment : Fragment() {

    private val viewModel by viewModel<SeeAllViewModel>()
    private val adapter = BrowseItemsAdapter(::onItemClicked)

    /**
     * Read from the arguments on every access; the !! makes a missing "category" argument fail
     * with a NullPointerException.
     */
    protected open val header: SeeAllCategoryHeader
        get() = requireArguments().getParcelable("category")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_see_all, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTitle(header.title)
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter
        val message = view.findViewById<TextView>(R.id.message)
        // Visibility follows the item count while the text comes from loadedEvent, so an empty
        // list shows either the error message or browse_no_courses.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.items = it
            message.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.loadedEvent.observe(viewLifecycleOwner) { error ->
            message.text = error?.message ?: getString(R.string.browse_no_courses)
        }
        viewModel.fetch(header)
    }

    private fun onItemClicked(item: Any) {
        // Rows of any other type do nothing.
        when (item) {
            is CourseItem -> findNavController().navigateSafe(courseDirections(item.courseId))
            is CourseLibraryItem -> findNavController().navigateSafe(
                ExploreSeeAllFragmentDirections.actionExploreSeeAllFragmentToExploreSeeAllFragment(
                    SeeAllCategoryHeader(item.name, item.links, SeeAllType.COURSE_LIBRARY)
                )
            )
        }
    }

    /**
     * Open so a subclass living in another graph can supply its own course action.
     */
    protected open fun courseDirections(courseId: Int): NavDirections =
        ExploreSeeAllFragmentDirections.actionExploreSeeAllFragmentToCourseNavigationGraph(courseId)
}
