/*
 * Shows the title of the course to enrol in and a confirm button that enrols the user through
 * EnrollCourseViewModel, which is created with the course id from the navigation location. The
 * button is enabled only while a course is loaded and disables itself on tap so one visit sends
 * one request. When the enrolled result arrives the screen pops back, showing a toast first if
 * enrolling failed.
 */
package com.lannetor.course.views

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannetor.R
import com.lannetor.course.viewmodels.EnrollCourseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Asks the user to start the course; once enrolled it returns to the course screen, which then
 * shows the lessons.
 */
class EnrollCourseFragment : Fragment(R.layout.fragment_enroll_course) {

    private val args: EnrollCourseFragmentArgs by navArgs()
    /**
     * The view model is created with args.location.courseId, so the navigation arguments must be
     * readable when the view model is first accessed.
     */
    private val viewModel: EnrollCourseViewModel by viewModel { parametersOf(args.location.courseId) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = view.findViewById<TextView>(R.id.enroll_course_title)
        val confirm = view.findViewById<Button>(R.id.enroll_confirm)
        viewModel.course.observe(viewLifecycleOwner) { course ->
            title.text = course?.title
            confirm.isEnabled = course != null
            // The listener is set again on each course emission, so a tap enrols the latest
            // course; with a null course the tap does nothing.
            confirm.setOnClickListener {
                confirm.isEnabled = false
                course?.let(viewModel::enroll)
            }
        }
        viewModel.enrolled.observe(viewLifecycleOwner) { enrolled ->
            if (!enrolled) Toast.makeText(requireContext(), R.string.course_enroll_failed, Toast.LENGTH_LONG).show()
            // Both outcomes leave the screen.
            findNavController().popBackStack()
        }
    }
}
