/*
 * Shows one author or organisation profile in a list, driven by ProfileViewModel. The view model
 * is built from the navigation arguments. Each ProfileResult it emits either fills the adapter or
 * shows a message line in place of the list. Tapping a course or a topic navigates to that course
 * or to a see-all list. The observer is attached before fetchData is called, so the first state
 * the fetch produces reaches the screen.
 */
package com.lannetor.profile.view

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
import com.lannetor.data.models.bo.courses.CourseItem
import com.lannetor.data.models.bo.courses.Topic
import com.lannetor.explore.adapters.BrowseItemsAdapter
import com.lannetor.extensions.navigateSafe
import com.lannetor.profile.viewmodel.ProfileResult
import com.lannetor.profile.viewmodel.ProfileType
import com.lannetor.profile.viewmodel.ProfileViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * An author's or organisation's profile (profileType AUTHOR, any other value an organisation),
 * its topics and the courses it made.
 */
class ExploreProfileFragment : Fragment() {

    private val args by lazy { ExploreProfileFragmentArgs.fromBundle(requireArguments()) }
    private val viewModel by viewModel<ProfileViewModel> {
        // The match ignores case, so "author" or "AUTHOR" gives AUTHOR, while "organization", an
        // empty string or any other text gives ORGANIZATION.
        val type = if (args.profileType.equals(ProfileType.AUTHOR.name, true)) ProfileType.AUTHOR
        else ProfileType.ORGANIZATION
        parametersOf(args.profileId, type)
    }
    /**
     * The adapter lives as long as the fragment, not its view, so each new view's RecyclerView is
     * given the same adapter and its items.
     */
    private val adapter = BrowseItemsAdapter(::onItemClicked)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_explore_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter
        val message = view.findViewById<TextView>(R.id.message)
        viewModel.profileData.observe(viewLifecycleOwner) { result ->
            message.visibility = if (result is ProfileResult.ProfileFields) View.GONE else View.VISIBLE
            when (result) {
                is ProfileResult.ProfileLoading -> message.setText(R.string.browse_loading)
                is ProfileResult.ProfileError -> message.text = result.error.message
                is ProfileResult.ProfileFields -> adapter.items = result.fields
            }
        }
        // Runs on every view creation, so returning to this screen fetches again.
        viewModel.fetchData()
    }

    private fun onItemClicked(item: Any) {
        // Taps on anything other than a CourseItem or a Topic do nothing.
        when (item) {
            is CourseItem -> findNavController().navigateSafe(
                ExploreProfileFragmentDirections.actionExploreProfileFragmentToCourseNavigationGraph(item.courseId, true)
            )
            is Topic -> findNavController().navigateSafe(
                ExploreProfileFragmentDirections.actionExploreProfileFragmentToSeeAllListNavigationGraph(
                    SeeAllCategoryHeader(item.name, item.link, SeeAllType.TOPIC)
                )
            )
        }
    }
}
