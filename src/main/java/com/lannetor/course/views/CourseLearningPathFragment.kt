/*
 * Shows the lessons tab as one flat list, with each lesson's header in bold followed by its rows.
 * The parent CourseFragment's course is fed into CourseLearningPathViewModel, whose lessonsData is
 * flattened into the adapter. A click on a step or a SCORM row goes back to the parent's openStep,
 * so payment and enrollment checks apply there.
 */
package com.lannetor.course.views

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannetor.R
import com.lannetor.course.viewmodels.CourseLearningPathViewModel
import com.lannetor.data.models.StepLocation
import com.lannetor.data.models.bo.courses.LessonHeader
import com.lannetor.data.models.bo.courses.StepItem
import com.lannetor.data.models.bo.courses.lessons.steps.ScormStep
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The lessons tab: each lesson with its progress, then its steps; a step opens through the
 * course screen, which keeps the paywall.
 */
class CourseLearningPathFragment : Fragment(R.layout.fragment_course_learning_path) {

    private val viewModel: CourseLearningPathViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast needs CourseFragment as the direct parent; any other host throws
        // ClassCastException.
        val courseFragment = requireParentFragment() as CourseFragment
        // A step row builds its location from its lesson and step indexes. A SCORM row opens the
        // course's first step, and a header row does nothing.
        val adapter = RowsAdapter { row ->
            when (row) {
                is StepItem -> courseFragment.openStep(
                    StepLocation(viewModel.courseId, row.lessonIndex, row.stepIndex, row.step.courseStepId)
                )
                is ScormStep -> courseFragment.openStep(StepLocation.firstStep(viewModel.courseId))
            }
        }
        view.findViewById<RecyclerView>(R.id.learning_path_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Every non-null course is passed to update, so the list follows the parent's course
        // changes.
        courseFragment.viewModel.course.observe(viewLifecycleOwner) { course ->
            course?.let { viewModel.update(it) }
        }
        // lessonsData holds one list per lesson, and flatten joins them into one list of mixed row
        // types.
        viewModel.lessonsData.observe(viewLifecycleOwner) { lessons ->
            adapter.rows = lessons.flatten()
        }
    }

    private class RowsAdapter(private val onClick: (Any) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each assignment redraws the whole list.
         */
        var rows: List<Any> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = rows.size

        /**
         * android.R.layout.simple_list_item_1 has a TextView as its root, which onBindViewHolder
         * relies on when it casts the item view.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            val text = holder.itemView as TextView
            // The typeface is set on every bind because recycled views keep their previous style.
            text.setTypeface(null, if (row is LessonHeader) Typeface.BOLD else Typeface.NORMAL)
            text.text = when (row) {
                is LessonHeader -> row.progress?.let { "${row.title} (${(it.progress * 100).toInt()}%)" } ?: row.title
                is StepItem -> if (row.isStepDone) "✓ ${row.step.title}" else row.step.title
                is ScormStep -> row.title
                else -> ""
            }
            // The click listener is replaced on each bind so a recycled view reports its current
            // row.
            holder.itemView.setOnClickListener { onClick(row) }
        }
    }
}
