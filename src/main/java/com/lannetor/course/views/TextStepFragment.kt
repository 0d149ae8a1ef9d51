/*
 * Builds the page of a text step from the TextStep in its nav data, using TextStepViewFactory, and
 * opens the image viewer on image taps. The previous and next buttons take the neighbour step
 * titles from the nav data. Each time the page resumes it marks the step complete in the view
 * model and reports 100 percent progress, so showing a text step counts as finishing it. The
 * factory's players are released when the view is destroyed.
 */
package com.lannetor.course.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import com.lannetor.R
import com.lannetor.course.viewmodels.TextStepViewModel
import com.lannetor.course.views.generatetextstep.TextStepViewFactory
import com.lannetor.data.models.bo.courses.lessons.steps.TextStep
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The page of a text step: its content blocks, one below the other. */
class TextStepFragment : LessonStepBaseFragment() {
    private val viewModel: TextStepViewModel by viewModel()
    private val textStepViewFactory: TextStepViewFactory by inject()

    private val step get() = stepNavData.step as TextStep

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_text_step, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val content = view.findViewById<LinearLayout>(R.id.text_step_content)
        // The click pair is destructured; only the image content is used, and its URL goes to the
        // viewer.
        content.addView(
            textStepViewFactory.createView(this, step, step.index, stepNavData.lessonStepsCount) { (_, image) ->
                findNavController().navigate(TakeLessonFragmentDirections.actionTakeLessonFragmentToImageViewerFragment(image.url))
            }
        )
        // These calls publish state to TakeLessonFragment, which applies it only while this page
        // is the current one.
        setupPreviousLessonButton(stepNavData.previousStepTitle)
        setupNextLessonButton(stepNavData.nextStepTitle)
    }

    override fun onResume() {
        super.onResume()
        initPermittedToolbar()
        // Runs on every resume, so the same step may be completed more than once.
        viewModel.completeStep(step)
        setStepProgress(100f)
    }

    override fun onDestroyView() {
        // Players started by the factory are released before the view goes away.
        textStepViewFactory.release()
        super.onDestroyView()
    }
}
