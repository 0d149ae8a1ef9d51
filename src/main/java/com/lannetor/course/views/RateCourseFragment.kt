/*
 * Asks RateCourseViewModel to load the course from the "courseId" argument, shows its title, and
 * writes taps on the RatingView into the view model's rating. The submit button is enabled only
 * while the rating is above zero. Submitting passes the feedback text to the view model; a true
 * result shows thanks and returns to the course screen, while skip returns at once.
 */
package com.lannetor.course.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.lannetor.R
import com.lannetor.base.BaseFragment
import com.lannetor.course.viewmodels.RateCourseViewModel
import com.lannetor.views.RatingView
import com.lannetor.views.RatingViewInterface
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Asks the user who finished a course for a star rating and an optional comment.
 */
class RateCourseFragment : BaseFragment() {

    private val viewModel: RateCourseViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_rate_course, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt gives 0 when "courseId" is missing.
        viewModel.init(requireArguments().getInt("courseId"))
        viewModel.courseTitle.observe(owner) { view.findViewById<TextView>(R.id.rate_course_title).text = it }
        val submit = view.findViewById<Button>(R.id.rate_course_submit)
        // The chosen rating goes into the view model's LiveData, whose observer below enables
        // submit.
        view.findViewById<RatingView>(R.id.rate_course_rating).setOnClickListener(RatingViewInterface { viewModel.rating.value = it })
        viewModel.rating.observe(owner) { submit.isEnabled = it > 0 }
        submit.setOnClickListener {
            // A false result keeps the user on this screen with no message.
            if (viewModel.submit(view.findViewById<EditText>(R.id.rate_course_feedback).text.toString())) {
                showMessage(R.string.rate_course_thanks)
                leave()
            }
        }
        view.findViewById<View>(R.id.rate_course_skip).setOnClickListener { leave() }
    }

    private fun leave() {
        // Pops every destination above courseFragment and keeps courseFragment itself, however
        // many screens lie between.
        findNavController().popBackStack(R.id.courseFragment, false)
    }
}
