/*
 * Shows the personal information rows that the view model builds from a UserDto. The rows come
 * first from the user stored in preferences, and later from any UserDto an edit screen puts under
 * "result" in this back stack entry's saved state. Button rows are told apart by their numeric
 * what: 1, 4, 5 and 7 each navigate to their edit or delete screen. Card 6 enters personal
 * verification.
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
import com.lannetor.account.adapters.AccountSettingsAdapterFactory
import com.lannetor.account.viewmodels.PersonalInformationViewModel
import com.lannetor.base.ToolbarFragment
import com.lannetor.data.models.bo.account.GenericButton
import com.lannetor.data.models.bo.account.YouCard
import com.lannetor.data.models.dto.account.UserDto
import com.lannetor.utils.setTitle
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The stored user's name, e-mail and password, the government ID card and account deletion. An
 * edit screen hands the changed user back under "result".
 */
class PersonalInformationFragment : ToolbarFragment() {

    private val viewModel: PersonalInformationViewModel by viewModel()
    private lateinit var list: RecyclerView
    private lateinit var adapter: ListDelegationAdapter<List<Any>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_personal_information, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.personal_information_toolbar_title)
        initPermittedToolbar()
        list = view.findViewById(R.id.list)
        adapter = AccountSettingsAdapterFactory.createSettingsAdapter(::onButtonClicked, ::onCardClicked)
        list.adapter = adapter
        // With no stored user the list stays empty until a result arrives.
        viewModel.preferencesManager.getUser()?.let { showUser(it) }

        // The observation is skipped if there is no current back stack entry or saved state
        // handle.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<UserDto>("result")
            ?.observe(viewLifecycleOwner) { showUser(it) }
    }

    private fun showUser(user: UserDto) {
        // The whole list is rebuilt from the given user each time.
        adapter.items = viewModel.createDataList(user)
        adapter.notifyDataSetChanged()
    }

    internal fun onButtonClicked(button: GenericButton) {
        val navController = findNavController()
        // Any other what value is ignored.
        when (button.what) {
            1 -> navController.navigate(PersonalInformationFragmentDirections.actionPersonalInformationFragmentToEditUserNameFragment())
            // The e-mail screen needs the current user as its argument, so nothing happens when no
            // user is stored.
            4 -> viewModel.preferencesManager.getUser()?.let {
                navController.navigate(PersonalInformationFragmentDirections.actionPersonalInformationFragmentToEditEmailFragment(it))
            }
            5 -> navController.navigate(PersonalInformationFragmentDirections.actionPersonalInformationFragmentToChangePasswordFragment())
            7 -> navController.navigate(PersonalInformationFragmentDirections.actionPersonalInformationFragmentToConfirmDeleteAccountFragment())
        }
    }

    internal fun onCardClicked(card: YouCard) {
        // Only card 6 reacts to a tap.
        if (card.what == 6) {
            // The verification flow returns here when it is done.
            (activity as MainActivity).setPersonalVerificationVariant(javaClass.simpleName)
            findNavController().navigate(R.id.personal_verification_graph)
        }
    }
}
