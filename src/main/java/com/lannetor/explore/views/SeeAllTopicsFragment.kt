/*
 * Lists every topic from SeeAllTopicsViewModel sorted by name, and a tap opens that topic's course
 * list. The empty text is set once up front because this screen observes no error event. The
 * observer is attached before fetch is called.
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
import com.lannetor.data.models.bo.courses.Topic
import com.lannetor.explore.adapters.BrowseItemsAdapter
import com.lannetor.explore.viewmodels.SeeAllTopicsViewModel
import com.lannetor.extensions.navigateSafe
import com.lannetor.utils.setTitle
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Every topic, by name; a topic opens its courses.
 */
class SeeAllTopicsFragment : Fragment() {

    private val viewModel by viewModel<SeeAllTopicsViewModel>()
    private val adapter = BrowseItemsAdapter(::onItemClicked)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_see_all, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTitle(R.string.browse_all_topics)
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter
        val message = view.findViewById<TextView>(R.id.message)
        message.setText(R.string.browse_no_topics)
        viewModel.topics.observe(viewLifecycleOwner) {
            // sortedBy on a String uses case-sensitive ordering, so names starting in lowercase
            // come after all uppercase ones; the empty check uses the unsorted list, which has the
            // same size.
            adapter.items = it.sortedBy { topic -> topic.name }
            message.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.fetch()
    }

    private fun onItemClicked(item: Any) {
        // Builds a TOPIC header from the topic's name and link for the course topic see-all
        // screen; rows that are not Topic are ignored.
        if (item is Topic) findNavController().navigateSafe(
            SeeAllTopicsFragmentDirections.actionSeeAllTopicsFragmentToCourseTopicSeeAllFragment(
                SeeAllCategoryHeader(item.name, item.link, SeeAllType.TOPIC)
            )
        )
    }
}
