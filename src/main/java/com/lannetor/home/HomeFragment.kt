/*
 * Shows the home tab as one RecyclerView whose rows come from HomeViewModel.homeData. A delegation
 * adapter built by CatalogAdapterFactory renders the rows with the shared image loader. Course,
 * "see all" and library clicks are turned into navigation directions and go through a single
 * navigate helper. Each time the view is created, the view model is asked to fetch again, and a
 * failed fetch is reported as a message.
 */
package com.lannetor.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lannetor.R
import com.lannetor.base.BaseFragment
import com.lannetor.data.models.SeeAllType
import com.lannetor.data.models.bo.SeeAllCategoryHeader
import com.lannetor.data.models.bo.courses.CourseLibraryItem
import com.lannetor.data.models.bo.courses.GroupItem
import com.lannetor.data.models.bo.toSeeAllCategoryHeader
import com.lannetor.explore.adapters.CatalogAdapterFactory
import com.lannetor.extensions.navigateSafe
import com.lannetor.glide.ImageLoaderContract
import com.lannetor.utils.setTitle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Start of the home tab: the user's groups (courses in progress, bookmarks, ...) and libraries.
 */
class HomeFragment : BaseFragment() {

    private val imageLoader: ImageLoaderContract by inject()
    /**
     * The tablet flag is handed to the view model when it is created. There it decides whether
     * course rows are paired.
     */
    private val viewModel by viewModel<HomeViewModel> { parametersOf(isTablet()) }
    /**
     * Assigned in onViewCreated before the observer that uses it is registered.
     */
    private lateinit var adapter: ListDelegationAdapter<List<Any>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.tab_home)
        adapter = CatalogAdapterFactory.createAdapter(
            imageLoader,
            CatalogAdapterFactory.Callbacks(
                onCourseClicked = { navigate(HomeFragmentDirections.actionHomeFragmentToCourseNavigationGraph(it.courseId)) },
                onGroupSeeAll = ::onSeeAll,
                onLibraryClicked = ::onLibraryClicked
            )
        )
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter
        // Every emission replaces the whole list and redraws all rows. No diffing is done, so
        // scroll-position effects come from the full refresh.
        viewModel.homeData.observe(getOwner()) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        // A null value means the fetch succeeded and nothing is shown. An error without a message
        // falls back to the generic string.
        viewModel.loadedEvent.observe(getOwner()) { error ->
            error?.let { showMessage(it.message ?: getString(R.string.home_loading_failed)) }
        }
        // This runs every time the view is recreated, for example when returning to the tab, so
        // each return refreshes the feed.
        viewModel.fetch()
    }

    private fun onSeeAll(group: GroupItem) {
        // isCourseLibrary is nullable, and == true treats null like false. Library groups get a
        // header with empty links and type LIBRARY_GROUP; all other groups build their header from
        // the group itself.
        val header = if (group.isCourseLibrary == true) {
            SeeAllCategoryHeader(group.title, "", SeeAllType.LIBRARY_GROUP, false, true, false)
        } else {
            group.toSeeAllCategoryHeader()
        }
        navigate(HomeFragmentDirections.actionHomeFragmentToSeeAllListNavigationGraph(header))
    }

    /**
     * The header carries the library's own links, so the see-all screen lists that library's
     * content.
     */
    private fun onLibraryClicked(library: CourseLibraryItem) {
        navigate(
            HomeFragmentDirections.actionHomeFragmentToSeeAllListNavigationGraph(
                SeeAllCategoryHeader(library.name, library.links, SeeAllType.COURSE_LIBRARY)
            )
        )
    }

    private fun navigate(directions: NavDirections) {
        // Every navigation from this screen goes through this helper.
        findNavController().navigateSafe(directions)
    }
}
