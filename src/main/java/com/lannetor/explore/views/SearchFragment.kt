/*
 * Puts a SearchView in the toolbar, sends each query to SearchViewModel and shows the result with
 * an empty-list or failure message. A course tap first asks the view model for that course and
 * records its id in pendingCourseId; the course observer then navigates once and clears the id.
 * lastQuery lives in the view model, so after the view is recreated the old text is restored and
 * searched again.
 */
package com.lannetor.explore.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.lannetor.R
import com.lannetor.data.models.SeeAllType
import com.lannetor.data.models.bo.SeeAllCategoryHeader
import com.lannetor.data.models.bo.explore.SearchCourseItem
import com.lannetor.data.models.bo.explore.SearchTopicItem
import com.lannetor.explore.adapters.BrowseItemsAdapter
import com.lannetor.explore.viewmodels.SearchViewModel
import com.lannetor.extensions.navigateSafe
import com.lannetor.utils.hideSoftKeyboard
import com.lannetor.utils.setToolbarCustomView
import com.lannetor.utils.showCustomToolbarView
import com.lannetor.views.SearchView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Search box in the toolbar; an empty query lists the popular topics. A course opens once the
 * repository has answered for it, a topic opens its see-all list.
 */
class SearchFragment : Fragment() {

    private val viewModel by viewModel<SearchViewModel>()
    private lateinit var searchView: SearchView
    private val adapter = BrowseItemsAdapter(::onItemClicked)
    /**
     * Set only by a course tap; while it is null, course emissions, including one replayed when
     * observing starts, do not navigate.
     */
    private var pendingCourseId: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter
        val message = view.findViewById<TextView>(R.id.message)
        searchView = SearchView(requireContext())
        searchView.queryListener = ::search
        setToolbarCustomView(searchView)
        showCustomToolbarView(true)
        // The result is destructured into items and status; status picks the no-results or
        // search-failed text, and the message shows only for an empty list.
        viewModel.searchResult.observe(viewLifecycleOwner) { (items, status) ->
            adapter.items = items
            message.setText(if (status.isSuccessful) R.string.browse_no_results else R.string.browse_search_failed)
            message.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.course.observe(viewLifecycleOwner) {
            // Cleared before navigating so a later emission of the course cannot open it a second
            // time.
            pendingCourseId?.let { courseId ->
                pendingCourseId = null
                findNavController().navigateSafe(
                    SearchFragmentDirections.actionSearchFragmentToCourseNavigationGraph(courseId)
                )
            }
        }
        // Restores the previous query, then searches whatever the box holds; an empty box becomes
        // null, which lists the popular topics.
        viewModel.lastQuery?.let { searchView.setText(it) }
        search(searchView.query().toString().ifEmpty { null })
        searchView.requestFocusForSearch()
    }

    private fun search(query: String?) {
        // Stored before searching so the query survives recreation of the view.
        viewModel.lastQuery = query
        viewModel.searchFor(query)
    }

    private fun onItemClicked(item: Any) {
        when (item) {
            is SearchCourseItem -> {
                // Remembering the id is what lets the course observer tell a tap-triggered load
                // from any other emission.
                pendingCourseId = item.course.id
                viewModel.getCourse(item.course.id)
            }
            is SearchTopicItem -> findNavController().navigateSafe(
                SearchFragmentDirections.actionSearchFragmentToSeeAllListNavigationGraph(
                    SeeAllCategoryHeader(item.topic.name, item.topic.relationships.courseVersions.links.self, SeeAllType.TOPIC)
                )
            )
        }
    }

    override fun onDestroyView() {
        // Reverses the toolbar change made in onViewCreated and hides the keyboard opened for the
        // search box, while the view and context are still available.
        hideSoftKeyboard(searchView, requireContext())
        showCustomToolbarView(false)
        super.onDestroyView()
    }
}
