/*
 * Shows one video quality setting. The type read from the navigation arguments decides which
 * setting that is. The type is stored in the view model first, because the title, description and
 * rows all depend on it. Rows come from metaData, and a tap passes the row's id together with the
 * type to switchTapped.
 */
package com.lannetor.account.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lannetor.R
import com.lannetor.account.adapters.AccountSettingsAdapterFactory
import com.lannetor.account.viewmodels.VideoQualityViewModel
import com.lannetor.base.ToolbarFragment
import com.lannetor.data.models.bo.account.GenericButton
import com.lannetor.utils.setTitle
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Picks the playback (type 1) or offline video quality among auto, high, standard and low.
 */
class VideoQualityFragment : ToolbarFragment() {

    private val viewModel: VideoQualityViewModel by viewModel()
    private lateinit var adapter: ListDelegationAdapter<List<Any>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video_quality, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before getToolBarTitle, getDescription and fetchData, which all read the
        // type.
        viewModel.type = VideoQualityFragmentArgs.fromBundle(requireArguments()).type
        setTitle(viewModel.getToolBarTitle())
        initPermittedToolbar()
        view.findViewById<TextView>(R.id.description).text = viewModel.getDescription()
        adapter = AccountSettingsAdapterFactory.createSettingsAdapter(::onButtonClicked)
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter
        viewModel.metaData.observe(viewLifecycleOwner) {
            // filterNotNull drops null entries before they reach the adapter.
            adapter.items = it.filterNotNull()
            adapter.notifyDataSetChanged()
        }
        viewModel.fetchData()
    }

    internal fun onButtonClicked(button: GenericButton) {
        // The type is passed along so the view model changes the matching setting.
        viewModel.switchTapped(button.what, viewModel.type)
    }
}
