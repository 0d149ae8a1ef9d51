/*
 * Builds the explore tab's list from ExploreViewModel data and turns each tap on a row or menu
 * item into a navigation action. onViewCreated first wires the adapter callbacks and attaches the
 * adapter. It then observes the data and the load event, and calls fetch last, once both observers
 * are registered. Most taps go through navigate, which skips an action the current destination
 * lacks. Profile taps repeat that check inline because they pass a bundle instead of
 * NavDirections.
 */
package com.lannetor.explore.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lannetor.R
import com.lannetor.base.BaseFragment
import com.lannetor.data.models.SeeAllType
import com.lannetor.data.models.bo.SeeAllCategoryHeader
import com.lannetor.data.models.bo.explore.ExploreGroupHeader
import com.lannetor.explore.adapters.CatalogAdapterFactory
import com.lannetor.explore.viewmodels.ExploreViewModel
import com.lannetor.extensions.navigateSafe
import com.lannetor.glide.ImageLoaderContract
import com.lannetor.profile.view.ExploreProfileFragmentArgs
import com.lannetor.profile.viewmodel.ProfileType
import com.lannetor.utils.setTitle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Start of the explore tab: the featured course, the explore categories and popular topics.
 */
class ExploreFragment : BaseFragment() {

    private val imageLoader: ImageLoaderContract by inject()
    /**
     * isTablet() is handed to Koin as the view model's parameter; it is read only when the view
     * model is first created, not when an existing one is reused.
     */
    private val viewModel by viewModel<ExploreViewModel> { parametersOf(isTablet()) }
    /**
     * lateinit: the adapter is created in onViewCreated, so it must not be touched before the view
     * exists, and a new one replaces it each time the view is recreated.
     */
    private lateinit var adapter: ListDelegationAdapter<List<Any>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_explore, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.tab_explore)
        setHasOptionsMenu(true)
        // Each callback maps one kind of row to a destination; topic rows and group see-all rows
        // both open the see-all list graph, differing only in the SeeAllType they pass (TOPIC
        // versus GROUP).
        adapter = CatalogAdapterFactory.createAdapter(
            imageLoader,
            CatalogAdapterFactory.Callbacks(
                onCourseClicked = { navigate(ExploreFragmentDirections.actionExploreFragmentToCourseNavigationGraph(it.courseId)) },
                onExploreSeeAll = ::onSeeAll,
                onTopicClicked = {
                    navigate(
                        ExploreFragmentDirections.actionExploreFragmentToSeeAllListNavigationGraph(
                            SeeAllCategoryHeader(it.name, it.link, SeeAllType.TOPIC)
                        )
                    )
                },
                onAllTopics = {
                    navigate(ActionOnlyNavDirections(R.id.action_exploreFragment_to_see_all_topics_navigation_graph))
                },
                onProfileClicked = ::openProfile
            )
        )
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter
        // Items are replaced wholesale and notifyDataSetChanged redraws every row, since
        // ListDelegationAdapter does not notify on its own when items are set.
        viewModel.exploreData.observe(getOwner()) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        // A null error means the load worked and nothing is shown; an error without a message
        // falls back to the home_loading_failed text.
        viewModel.loadedEvent.observe(getOwner()) { error ->
            error?.let { showMessage(it.message ?: getString(R.string.home_loading_failed)) }
        }
        viewModel.fetch()
    }

    /**
     * The group's isPrivate flag travels in the header; SeeAllViewModel uses it to pick which
     * repository call fetches the list.
     */
    private fun onSeeAll(header: ExploreGroupHeader) {
        navigate(
            ExploreFragmentDirections.actionExploreFragmentToSeeAllListNavigationGraph(
                SeeAllCategoryHeader(header.title, header.link, SeeAllType.GROUP, header.isPrivate)
            )
        )
    }

    /**
     * Navigates by raw action id with a bundle from ExploreProfileFragmentArgs, so it repeats
     * navigateSafe's guard itself: without it a second tap after leaving this screen would throw.
     * The ProfileType is passed by its enum name.
     */
    private fun openProfile(profileId: Int, type: ProfileType) {
        val navController = findNavController()
        if (navController.currentDestination?.getAction(R.id.action_exploreFragment_to_profile_navigation_graph) != null) {
            navController.navigate(
                R.id.action_exploreFragment_to_profile_navigation_graph,
                ExploreProfileFragmentArgs(profileId, type.name).toBundle()
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.explore_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the search item is handled here; any other item falls through to the default
        // handling and its result.
        if (item.itemId != R.id.explore_search) return super.onOptionsItemSelected(item)
        navigate(ActionOnlyNavDirections(R.id.action_exploreFragment_to_search_navigation_graph))
        return true
    }

    /**
     * Every NavDirections tap passes through navigateSafe, so a repeated tap after navigation has
     * started is ignored.
     */
    private fun navigate(directions: NavDirections) {
        findNavController().navigateSafe(directions)
    }
}
