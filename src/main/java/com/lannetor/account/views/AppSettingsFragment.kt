/*
 * Shows the app settings rows that AccountSettingsAdapterFactory builds from the view model's
 * metaData. A tap on either cellular data row lets the view model toggle that setting and then
 * refetches the list. A tap on either video quality row opens VideoQualityFragment, passing the
 * row's id as the quality type.
 */
package com.lannetor.account.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lannetor.R
import com.lannetor.account.adapters.AccountSettingsAdapterFactory
import com.lannetor.account.viewmodels.AppSettingsViewModel
import com.lannetor.base.ToolbarFragment
import com.lannetor.data.models.bo.account.GenericButton
import com.lannetor.utils.setTitle
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Cellular data toggles for streaming and downloads, and the way to the two video quality choices.
 */
class AppSettingsFragment : ToolbarFragment() {

    private val viewModel: AppSettingsViewModel by viewModel()
    private lateinit var adapter: ListDelegationAdapter<List<Any>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_app_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.app_settings_toolbar_title)
        initPermittedToolbar()
        // The adapter is kept as a field because the metaData observer replaces its items.
        adapter = AccountSettingsAdapterFactory.createSettingsAdapter(::onButtonClicked)
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter
        // Each emission replaces the whole list and redraws every row. Observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.metaData.observe(viewLifecycleOwner) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        // The fetch runs after the observer is registered, so its result reaches the list.
        viewModel.fetchData()
    }

    internal fun onButtonClicked(button: GenericButton) {
        // Rows with any other what value do nothing when tapped.
        when (button.what) {
            AppSettingsViewModel.CELLULAR_DATA_STREAM, AppSettingsViewModel.CELLULAR_DATA_DOWNLOAD -> {
                viewModel.switchTapped(button.what)
                // Refetching after the toggle rebuilds the rows from the changed setting.
                viewModel.fetchData()
            }
            // The quality screen takes the row's id as its type: 1 is playback, 3 offline.
            AppSettingsViewModel.VIDEO_PAYBACK_QUALITY, AppSettingsViewModel.VIDEO_OFFLINE_QUALITY ->
                findNavController().navigate(
                    AppSettingsFragmentDirections.actionAppSettingsFragmentToVideoQualityFragment(button.what)
                )
        }
    }
}
