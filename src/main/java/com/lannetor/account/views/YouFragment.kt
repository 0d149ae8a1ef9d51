/*
 * Shows the account screen as a list and routes its clicks. On view creation it builds the list
 * adapter from YouAdapterFactory with this fragment's button and link handlers, starts observing
 * the view model's metaData, and then calls fetchData, so each emission replaces the list
 * contents. Button clicks are dispatched on their what code to a see-all list, certificates,
 * personal info, app settings or a sign-out confirmation dialog. Links open in a custom tab.
 * Signing out removes the stored session for the current user id and then hands off to
 * MainActivity.
 */
package com.lannetor.account.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.account.adapters.YouAdapterFactory
import com.lannetor.account.viewmodels.YouViewModel
import com.lannetor.base.ToolbarFragment
import com.lannetor.data.models.SeeAllType
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.SeeAllCategoryHeader
import com.lannetor.data.models.bo.account.GenericButton
import com.lannetor.data.models.bo.account.YouLink
import com.lannetor.data.models.dto.account.UserDto
import com.lannetor.extensions.navigateSafe
import com.lannetor.glide.ImageLoaderContract
import com.lannetor.network.startCustomTab
import com.lannetor.utils.setActionBarVisibility
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class YouFragment : ToolbarFragment(), OnSignOutConfirmation {

    private val imageLoader: ImageLoaderContract by inject()
    private lateinit var list: RecyclerView
    private val viewModel by viewModel<YouViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_you, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The action bar is hidden each time the view is created, and navigateToSeeAll turns it
        // back on before leaving this screen.
        setActionBarVisibility(this, false)
        list = view.findViewById(R.id.list)
        list.adapter = YouAdapterFactory.createYouAdapter(
            imageLoader,
            ::onButtonClicked,
            ::onLinkClicked
        )
        // The observer is attached before fetchData starts the load, so the result has a listener
        // waiting for it.
        observe()
        viewModel.fetchData()
    }

    internal fun onButtonClicked(button: GenericButton) {
        // This when is a statement with no else branch, so a code that matches no branch does
        // nothing.
        when (button.what) {
            YouViewModel.IN_PROGRESS -> navigateToSeeAll(
                getString(R.string.your_learning_choices_in_progress_title),
                "/api/v1/course_progresses/course_versions?include_assigned=true",
                SeeAllType.IN_PROGRESS
            )
            YouViewModel.BOOKMARKED -> navigateToSeeAll(
                getString(R.string.your_learning_choices_bookmarked_title),
                "/api/v1/bookmarks/course_versions",
                SeeAllType.BOOKMARKED
            )
            YouViewModel.COMPLETED -> navigateToSeeAll(
                getString(R.string.your_learning_choices_completed_title),
                "/api/v1/completed_courses",
                SeeAllType.COMPLETED
            )
            YouViewModel.LIBRARIES -> navigateToSeeAll(
                getString(R.string.your_learning_choices_libraries_title),
                "",
                SeeAllType.LIBRARY_GROUP
            )
            YouViewModel.CERTIFICATES -> findNavController().navigate(R.id.action_youFragment_to_certificateFragment)
            YouViewModel.PERSONAL_INFORMATION -> {
                // The button must carry the user, although the target screen takes no arguments
                val user = button.data as UserDto
                findNavController().navigate(YouFragmentDirections.actionYouFragmentToPersonalInfoSettingsFragment())
            }
            YouViewModel.SIGN_OUT -> confirmSignOut()
            YouViewModel.APP_SETTINGS -> findNavController().navigate(YouFragmentDirections.actionYouFragmentToAppSettingsFragment())
        }
    }

    /**
     * The three header flags are passed as false, true, false, and the header is the only
     * navigation argument the see-all graph receives.
     */
    private fun navigateToSeeAll(title: String, url: String, type: SeeAllType) {
        setActionBarVisibility(this, true)
        findNavController().navigateSafe(
            YouFragmentDirections.actionYouFragmentToSeeAllListNavigationGraph(
                SeeAllCategoryHeader(title, url, type, false, true, false)
            )
        )
    }

    internal fun onLinkClicked(link: YouLink) {
        // linkRes is a string resource id; its resolved text is the address opened in the custom
        // tab.
        startCustomTab(requireContext(), getString(link.linkRes))
    }

    private fun observe() {
        viewModel.metaData.observe(
            owner,
            {
                (list.adapter as ListDelegationAdapter<List<Any>>).apply {
                    // Null entries from the view model are dropped, and the whole list is
                    // refreshed because every emission replaces all items.
                    setItems(it.filterNotNull())
                    notifyDataSetChanged()
                }
            }
        )
    }

    private fun confirmSignOut() {
        // The request code and this fragment are registered as the dialog's target before it is
        // shown on the parent fragment manager.
        SignOutConfirmationFragment().apply {
            setTargetFragment(this@YouFragment, SIGN_OUT_CONFIRMATION_REQUEST_CODE)
            show(this@YouFragment.parentFragmentManager, SIGN_OUT_CONFIRMATION_TAG)
        }
    }

    override fun signOut() {
        // SessionHolder is resolved from Koin lazily, when signOut runs, not when the fragment is
        // created.
        val userSession by inject<SessionHolder>()
        // The session is removed by the current user id converted to its string form before the
        // activity-level sign-out runs.
        val userId = userSession.getUserId().toString()
        userSession.removeSession(userId)
        (activity as MainActivity).signOut()
    }

    companion object {
        private const val SIGN_OUT_CONFIRMATION_TAG = "logoutConfirmation"
        private const val SIGN_OUT_CONFIRMATION_REQUEST_CODE = 0
    }
}
